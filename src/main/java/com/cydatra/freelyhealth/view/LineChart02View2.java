/*
 * Draws two blood-pressure series as an animated line chart with the XCL-Charts LineChart. Callers
 * supply category labels and two value lists through the four-argument constructor or steLaels.
 * initView then builds the two LineData series, applies axis, title and label settings, and starts
 * a background thread whose run method adds the series one at a time, asking for a redraw after
 * each. The chartData list is the lock shared by initView, the animation thread and render, so a
 * frame is never drawn while the data source changes. onSizeChanged passes each new view size to
 * the chart as its drawing range.
 */
package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.cydatra.medicallib.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.CustomLineData;
import org.xclcharts.chart.LineChart;
import org.xclcharts.chart.LineData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;

public class LineChart02View2 extends DemoView implements Runnable{
	private String TAG = "LineChart02View";
	/**
	 * Holds every chart setting and the current data source; chartRender configures it and the
	 * animation thread updates it.
	 */
	private LineChart chart = new LineChart();	
	//标签集合
	private LinkedList<String> labels = new LinkedList<String>();
	//数据集合
	private LinkedList<LineData> chartData = new LinkedList<LineData>();
	private List<CustomLineData> mCustomLineDataset = new LinkedList<CustomLineData>();
	List<AnchorDataPoint> mAnchorSet = new ArrayList<AnchorDataPoint>();
	LinkedList<Double> dataSeries1 = new LinkedList<Double>();
	LinkedList<Double> dataSeries2 = new LinkedList<Double>();
	private Context mContext;
	private Thread mAnimThread;
	
	public LineChart02View2(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	
    /**
     * Unlike the one-argument constructor, this one does not call initView, so the chart stays
     * unconfigured until steLaels supplies data.
     */
    public LineChart02View2(Context context, AttributeSet a) {
        super(context, a);
        mContext = context;
    }
    
    public LineChart02View2(Context context, AttributeSet a , int defstyle) {
    	super(context,a,defstyle);
    	mContext = context;
    }
    
    public LineChart02View2(Context context, LinkedList<String> label , LinkedList<Double> dataseries1,LinkedList<Double> dataseries2){
    	super(context);
    	mContext = context;
    	labels = label;
    	dataSeries1 = dataseries1;
    	dataSeries2 = dataseries2;
		initView();
    }
    
    /**
     * Swaps in the given list references, then rebuilds the chart and restarts the animation;
     * postInvalidate queues a redraw and may be called off the UI thread.
     */
    public void steLaels(Context context, LinkedList<String> label , LinkedList<Double> dataseries1,LinkedList<Double> dataseries2){
    	labels = label;
    	dataSeries1 = dataseries1;
    	dataSeries2 = dataseries2;
    	mContext = context;
		initView();
		this.postInvalidate();

    }
    /**
     * Only swaps the list reference; the chart keeps the old series until initView runs again.
     */
    private void setDataSeries1( LinkedList<Double> datas){
    	this.dataSeries1 = datas;
    }
    
    private void setDataSeries2( LinkedList<Double> datas){
    	this.dataSeries2 = datas;
    }   
	 
	private void initView()
	{    		
		// Holding the chartData lock keeps render and the animation thread from seeing the series
		// list while it is cleared and refilled.
		synchronized (chartData) {
		// An interrupted old thread either throws from its sleep or breaks at its isInterrupted
		// check, so two animations don't keep replacing the data source.
		if (mAnimThread != null) {
			mAnimThread.interrupt();
		}
		chartDataSet();
		
		//定义辅助线
		chartDesireLines();
		
		chartRender();
		
		mAnimThread = new Thread(this);
		mAnimThread.start();
		}
	}
	 	
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //图所占范围大小
        chart.setChartRange(w,h);	
    }
	
    private void chartRender() 
	{
		try {			
			// Entries 1 to 3 give the top, right and bottom padding; the left padding is fixed at
			// 45dip instead.
			int [] ltrb = getBarLnDefaultSpadding();	    
		   
			chart.setBackgroundColor(Color.rgb(255, 255, 255));

		   //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
		   chart.setPadding(DensityUtil.dip2px(getContext(), 45), ltrb[1]
				   , ltrb[2], ltrb[3]);
		       
		   chart.getPlotTitle().getTitlePaint().setTextSize(DisplayUtils.dipToPx(mContext,16));
		   chart.getPlotTitle().getSubtitlePaint().setTextSize(DisplayUtils.dipToPx(mContext,14));
		   
		   //轴数据源
		   chart.setCategories(labels);		   
		   
		   chart.setXCoordFirstTickmarksBegin(true);
					  
		   // The value axis ends at 330, with major ticks every 10 and 5 detail steps.
		   chart.getDataAxis().setAxisMax(330);//最大值
		   chart.getDataAxis().getTickLabelPaint().setTextSize(DisplayUtils.dipToPx(mContext, 14));
		   chart.getDataAxis().setAxisSteps(10);
		   chart.getDataAxis().setDetailModeSteps(5);
		   chart.getDataAxis().hideFirstTick(); //去掉开始的的一个
		   chart.setLineAxisIntersectVisible(false);
		   
		   chart.setTitle("血压状况一览表");
		   chart.addSubtitle("(单位：mmHg)");		 
		   
		   chart.getDataAxis().getAxisPaint().setStrokeWidth(1);
		   chart.getDataAxis().getTickMarksPaint().setStrokeWidth(1);
		   // This 13dip size replaces the 14dip set on the same paint above, because both calls
		   // change one Paint.
		   chart.getDataAxis().getTickLabelPaint().setTextSize(DisplayUtils.dipToPx(mContext, 13));
		   chart.getDataAxis().showAxisLabels();
		   chart.getCategoryAxis().getTickLabelPaint().setStrokeWidth(1);
		   chart.getCategoryAxis().getTickLabelPaint().setTextSize(DisplayUtils.dipToPx(mContext, 13));
		   chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack(){

				@Override
				public String textFormatter(String value) {
					// Tick values arrive as strings and are rounded to whole numbers, e.g. "150.0"
					// becomes "150"; a non-numeric string throws NumberFormatException.
					Double d = Double.parseDouble(value);
					return new DecimalFormat("#0").format(d);
				}
		   
		   });
		   
		   chart.setItemLabelFormatter(new IFormatterDoubleCallBack(){

				@Override
				public String doubleFormatter(Double value) {
					// DecimalFormat rounds half-even by default, so 120.5 shows as 120 and 121.5
					// as 122.
					return new DecimalFormat("#0").format(value);
				}
			   
		   });

		   chart.setLineAxisIntersectVisible(false);
		   chart.setAxesClosed(false);
		   chart.getCategoryAxis().setLabelLineFeed(XEnum.LabelLineFeed.NORMAL);
		   
		   	// 设置移动模式为可滚动FREE 和固定FIXED模式
			chart.setPlotPanMode(XEnum.PanMode.FREE);
	} catch (Exception e) {
		// A failure here is only logged, and any settings applied before it stay in place.
		Log.e(TAG, e.toString());
	}
	}
	
    //折线图数据刷新
	@Override
	public void run() {		
		try {
			 chartAnimation();
		} catch (Exception e) {
			// Restores the interrupt flag; run then returns and the thread ends.
			Thread.currentThread().interrupt();
		}

	}	
	
	//===========================
	//chart数据定义
    //===========================
	private void chartDataSet()
	{
	    	LineData lineData = new LineData("舒张压",dataSeries1,Color.rgb(75, 204, 188));
    		lineData.setDotStyle(XEnum.DotStyle.DOT);     	
        	lineData.getDotPaint().setTextSize(DisplayUtils.dipToPx(mContext, 25));
        	//point
        	lineData.getPlotLine().getDotPaint().setColor(Color.rgb(75, 204, 188));
        	//label
        	lineData.getDotLabelPaint().setColor(Color.rgb(75, 204, 188));
        	
        	// Each point's value is drawn beside it at 13dip in the series colour, with no border
        	// box.
        	lineData.setLabelVisible(true);
        	lineData.getDotLabelPaint().setTextSize(DisplayUtils.dipToPx(mContext, 13));
        	lineData.getLabelOptions().hideBorder();
			
		    	LineData lineData2 = new LineData("舒张压",dataSeries2,Color.rgb(75, 157, 204));
	    		lineData2.setDotStyle(XEnum.DotStyle.DOT);     	
	    		lineData2.getDotPaint().setTextSize(DisplayUtils.dipToPx(mContext, 25));
	        	//point
	    		lineData2.getPlotLine().getDotPaint().setColor(Color.rgb(75, 157, 204));
	        	//label
	    		lineData2.getDotLabelPaint().setColor(Color.rgb(75, 157, 204));
	        	
	    		lineData2.setLabelVisible(true);
	    		lineData2.getDotLabelPaint().setTextSize(DisplayUtils.dipToPx(mContext, 13));
	    		lineData2.getLabelOptions().hideBorder();
				
				// Clearing first stops repeated initView calls from stacking extra copies of the
				// series.
				chartData.clear();
				chartData.add(lineData);
				chartData.add(lineData2);
	}
	//标签集合
    private void chartLabels(){
    	
    	// Appends nine fixed date labels after any labels already in the list.
    	labels.add("08/21");
    	labels.add("08/25");	
        labels.add("08/27");
    	labels.add("08/29");
    	labels.add("09/10");
    	labels.add("09/11");
    	labels.add("09/12");
    	labels.add("09/13");	
    	labels.add("09/15");
    }
	
	//辅助线
	private void chartDesireLines()
	{	
		
		
	}
	
	@Override
	public void render(Canvas canvas) {
		try {
			// Takes the chartData lock so a frame is never drawn while the animation thread swaps
			// the data source.
			synchronized (chartData) {
				chart.render(canvas);
			}
			
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}
	// 图表动画
    private void chartAnimation() {

        try {            
            int c;
            synchronized (chartData) {
                // The count is read once; with two series the loop runs twice.
                c = chartData.size();
            }
            for (int i = 0; i < c; i++) {
                // Sleeping first spaces the steps 150 ms apart: with two series the first line
                // appears after about 150 ms and both after about 300 ms. An interrupt during the
                // sleep throws and ends the animation.
                Thread.sleep(150);
                    //动画过程中逐条加入折线，并不断重绘
                	LinkedList<LineData> lineData = new LinkedList<LineData>();
            	  synchronized (chartData) {
            	  // This is checked inside the lock, so a thread that initView interrupted while
            	  // it waited here stops before overwriting the new data source.
            	  if (Thread.currentThread().isInterrupted()) {
            		  break;
            	  }
            	  for (int m = 0; m<=i;m++)
            	  {
            		  lineData.add(chartData.get(m));
            	  }   

            	  chart.setDataSource(lineData);
            	  // The value axis and its labels are switched on only after the last series is in
            	  // place.
            	  if(i==c-1){
            		  chart.getDataAxis().show();
                      chart.getDataAxis().showAxisLabels();
            	  }
            	  }
                  
                  // This runs on the background thread, so postInvalidate is used to schedule
                  // render on the UI thread.
                  this.postInvalidate();
           }
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }
    
    
    @Override 
    public boolean onTouchEvent(MotionEvent event) {
    	
       super.onTouchEvent(event);

       // Returning true claims the whole gesture, so the view keeps receiving the move and up
       // events that follow.
       return true;
     }

    
	//求测试数据的平均线
	private double calcAvg()
	{
		return 692.2222222222222;
	}
	
}
