/*
 * Draws two blood-pressure value series as a line chart over category labels, using the XCL-Charts
 * LineChart. Callers supply labels and two value lists through the four-argument constructor or
 * steLaels. initView then builds the two LineData series, configures axes and formatters, and
 * starts a background thread that reveals the series one at a time. The series list is shared
 * between that thread and the builder under a lock on chartData. Drawing happens in render
 * whenever the view is invalidated.
 */
package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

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

public class BloodPressureLineChartView extends DemoView implements Runnable{
    private String TAG = "BloodPressureLineChartView";
    /**
     * Single chart instance reused across steLaels calls; its drawing range comes from
     * onSizeChanged and its data source is set only by the animation thread.
     */
    private LineChart chart= new LineChart();
	private LinkedList<String> labels = new LinkedList<String>();
	private LinkedList<LineData> chartData = new LinkedList<LineData>();
	private Context mContext;
	
	private List<CustomLineData> mCustomLineDataset = new LinkedList<CustomLineData>();
	List<AnchorDataPoint> mAnchorSet = new ArrayList<AnchorDataPoint>();
	LinkedList<Double> dataSeries1 = new LinkedList<Double>();
	LinkedList<Double> dataSeries2 = new LinkedList<Double>();
	
	
    public BloodPressureLineChartView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }
    
	 /**
	  * These inflation constructors do not call initView, so mContext, the labels and the series
	  * stay unset and nothing is plotted until steLaels is called.
	  */
	 public BloodPressureLineChartView(Context context,AttributeSet attrs){
		 super(context, attrs);  
	 }

	 public BloodPressureLineChartView(Context context, AttributeSet attrs,int defStyle){
		 super(context, attrs, defStyle);  
	 }

	public BloodPressureLineChartView(Context context, LinkedList<String> label, LinkedList<Double> dataSeries1, LinkedList<Double> dataSeries2) {
		super(context);
		this.mContext = context;
		this.labels = label;
		this.dataSeries1 = dataSeries1;
		this.dataSeries2 = dataSeries2;
		initView();
	}

	/**
	 * Replaces the labels, context and both series, then rebuilds the chart. mContext must be
	 * assigned before initView because chartDataSet and chartRender size text with it. Each call
	 * starts another animation thread, and postInvalidate lets this be called off the UI thread.
	 */
	public void steLaels(Context mContext, LinkedList<String> labels, LinkedList<Double> dataSeries1, LinkedList<Double> dataSeries2){
		this.labels = labels;
		this.mContext = mContext;
		this.dataSeries1 = dataSeries1;
		this.dataSeries2 = dataSeries2;
		initView();
		postInvalidate();
	}

	private void setDataSeries1(LinkedList<Double> dataSeries1) {
		this.dataSeries1 = dataSeries1;
	}

	private void setDataSeries2(LinkedList<Double> dataSeries2) {
		this.dataSeries2 = dataSeries2;
	}
	 
	/**
	 * Order matters: the series are built before chartRender, and the thread is started last so it
	 * reads the freshly built chartData.
	 */
	private void initView()    
	{                            
		chartDataSet();
		chartDesireLines();
		chartRender();

    	new Thread(this).start();
	}
	 
	/**
	 * 图所占范围大小
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {        
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the chart's drawing area equal to the view size, so the chart has a range to lay
		// out in.
		chart.setChartRange(w,h);
	}
		 
	
	private void chartRender() 
	{
		try 
		{
			int [] ltrb = getBarLnDefaultSpadding();
			// Left padding is fixed at 45dp converted to pixels, leaving room for the data-axis
			// labels; the other three sides use the base class defaults.
			chart.setPadding(DensityUtil.dip2px(getContext(), 45),ltrb[1],ltrb[2], ltrb[3]);		 
			
			//标签轴
			chart.setCategories(labels); 
					
			 	
			chart.setXCoordFirstTickmarksBegin(true);

			//数据轴
	    	
	    	chart.getDataAxis().setAxisMax(330d);
	    	//数据轴标签字体大小
	    	chart.getDataAxis().getTickLabelPaint().setTextSize(DensityUtil.dip2px(mContext, 14));
	    	// Major ticks fall every 10 units up to the maximum of 330.
	    	chart.getDataAxis().setAxisSteps(10d);
	    	//数据轴刻度间隔
	    	chart.getDataAxis().setDetailModeSteps(5d);
	    	chart.getDataAxis().hideFirstTick();
	    	
	        chart.setLineAxisIntersectVisible(false);
	    	chart.getDataAxis().getAxisPaint().setStrokeWidth(2);
	        chart.getDataAxis().getTickMarksPaint().setStrokeWidth(2);
	        //可见数据轴标签
	        chart.getDataAxis().showAxisLabels();
	    	
	    	//定义标签轴线条的粗细
	    	chart.getCategoryAxis().getAxisPaint().setStrokeWidth(2);
	    	
	        //定义格式化类
	        chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack(){                
	        	public String textFormatter(String value){
	        		// Axis labels arrive as text, so they are parsed to double and rounded with
	        		// the pattern #0; for example "120.0" becomes "120".
	        		Double tmp = Double.parseDouble(value);
	        		DecimalFormat df = new DecimalFormat("#0");
	        		String label = df.format(tmp);
	        		return( label );
	        	}	
	        });
	        //点图标签自定义格式化
	        chart.setItemLabelFormatter(new IFormatterDoubleCallBack(){  
	        	public String doubleFormatter(Double value){
	        	// Point labels drop decimals the same way, so 118.6 shows as 119.
	        	DecimalFormat df = new DecimalFormat("#0");
	        	String label = df.format(value);
	        	return label;			
	        	}    
	        });                 
	        
	        
	        chart.setLineAxisIntersectVisible(false);
	    	chart.setAxesClosed(false);
	     
	        //标签换行
	        chart.getCategoryAxis().setLabelLineFeed(XEnum.LabelLineFeed.NORMAL);
	        chart.setPlotPanMode(XEnum.PanMode.FREE);
	        
		}
		catch(Exception e )
		{
			// A configuration error is only logged, leaving the chart configured up to the failing
			// step.
			Log.e(TAG, e.toString());
		}
	}
	
	
	private void chartDataSet()
	{
		// Each series takes its values straight from the supplied list and uses one colour for
		// line, dots and labels: teal for dataSeries1, blue for dataSeries2.
		LineData lineData = new LineData("舒张压",dataSeries1,Color.rgb(75, 204, 188 ));
		lineData.setDotStyle(XEnum.DotStyle.DOT);
		lineData.getDotPaint().setTextSize(DensityUtil.dip2px(mContext, 25));
		lineData.getPlotLine().getDotPaint().setColor(Color.rgb(75, 204, 188 ));
		lineData.getDotLabelPaint().setColor(Color.rgb(75, 204, 188 ));
		
		// 是否显示点图标签
        lineData.setLabelVisible(true);
        lineData.getDotLabelPaint().setTextSize(DensityUtil.dip2px(mContext, 13));
        //点标签框消失
        lineData.getLabelOptions().hideBorder();
        
		LineData lineData1 = new LineData("舒张压",dataSeries2,Color.rgb(75, 157, 204 ));
		lineData1.setDotStyle(XEnum.DotStyle.DOT);
		lineData1.getDotPaint().setTextSize(DensityUtil.dip2px(mContext, 25));
		lineData1.getPlotLine().getDotPaint().setColor(Color.rgb(75, 157, 204 ));
		lineData1.getDotLabelPaint().setColor(Color.rgb(75, 157, 204 ));
		
		// 是否显示点图标签
		lineData1.setLabelVisible(true);
		lineData1.getDotLabelPaint().setTextSize(DensityUtil.dip2px(mContext, 13));
        //点标签框消失
		lineData1.getLabelOptions().hideBorder();
		// The list is swapped under the same lock the animation thread holds, so that thread never
		// reads a half-filled list.
		synchronized (chartData) {
			chartData.clear();

			chartData.add(lineData);
			chartData.add(lineData1);
		}
	}
	
	private void chartLabels()
	{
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
	
	
	private void chartDesireLines()
	{
	}
	
	
	private double calcAvg() 
	{
		return 692.2222222222222;
	}  
	
	@Override
	public void render(Canvas canvas) {
		try{
			chart.render(canvas);
		} catch (Exception e){
			 Log.e(TAG, e.toString());
		}
	}
	
	@Override
	public void run() {
		try {
			// Runs on the thread started by initView; any failure only marks the thread as
			// interrupted.
			chartAnimation();
		} catch (Exception e) {
			Thread.currentThread().interrupt();
		}
	}

	private void chartAnimation(){
		try {
			int SLEEPTIME = 150;
			int count;
			// The count is read once, so with two series the loop runs twice. After 150 ms only
			// the first series is shown; after 300 ms both are, and the data axis is shown on that
			// last pass.
			synchronized (chartData) {
				count = chartData.size();
			}
			for (int i = 0; i < count; i++ ) {
				Thread.sleep(SLEEPTIME);
				//在子线程中，更新图表需要调用以下
				LinkedList<LineData> lns = new LinkedList<LineData>();

				synchronized (chartData) {
					for (int j = 0; j <= i && j < chartData.size(); j++) {
						lns.add(chartData.get(j));
					}
					// A fresh list is built on each step, so the chart never holds chartData
					// itself and a later chartDataSet clear does not alter what is drawn.
					chart.setDataSource(lns);
					if (i == count - 1) {
						chart.getDataAxis().show();
						chart.getDataAxis().showAxisLabels();
					}
				}
				// postInvalidate is needed because this runs on a worker thread; it schedules a
				// redraw on the UI thread.
				postInvalidate();
			}
		} catch (Exception e) {
			Thread.currentThread().interrupt();
		}
	
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) 
    {  
		     // Returning true claims every touch event, so later events of the same gesture keep
		     // arriving here.
		     super.onTouchEvent(event);
        return true;
    }
}
