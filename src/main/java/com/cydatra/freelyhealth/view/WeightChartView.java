/*
 * Shows one teal line series of values against category labels, using an XCL-Charts LineChart held
 * in a field. Labels and values arrive through the four-argument constructor or steLaels. initView
 * then wraps the values in a series, sets padding and axes, and picks the y-axis maximum and
 * detail step from the chart type cached in UserCache. It also starts a worker thread that hands
 * the series to the chart and requests a redraw. onSizeChanged passes the view size to the chart,
 * and render draws it; the attribute-set constructors skip initView, so an inflated view has no
 * data until steLaels is called.
 */
package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.cydatra.freelyhealth.cache.UserCache;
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

public class WeightChartView extends DemoView implements Runnable {

    private String TAG = "LineChart02View";
    private LineChart chart = new LineChart();
    /**
     * Category labels for the x-axis; the four-argument constructor and steLaels store the
     * caller's list itself.
     */
    private LinkedList<String> labels = new LinkedList<String>();
    private LinkedList<LineData> chartData = new LinkedList<LineData>();

    private List<CustomLineData> mCustomLineDataset = new LinkedList<CustomLineData>();
    List<AnchorDataPoint> mAnchorSet = new ArrayList<AnchorDataPoint>();

    /**
     * Values of the single series, paired by position with labels.
     */
    LinkedList<Double> dataSeries1 = new LinkedList<Double>();

    private Context mContext;
    String chartviewType = "";//点击图标获取图标类型

    public WeightChartView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public WeightChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    public WeightChartView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.mContext = context;
    }

    public WeightChartView(Context context, LinkedList<String> labels, LinkedList<Double> dataSeries1) {
        super(context);
        this.mContext = context;
        this.labels = labels;
        this.dataSeries1 = dataSeries1;
        initView();
    }

    /**
     * Replaces the data and reruns the whole setup; each call starts one more animation thread,
     * which sets the data source again after its own 150 ms wait.
     */
    public void steLaels(Context context, LinkedList<String> labels, LinkedList<Double> dataSeries1) {
        this.labels = labels;
        this.dataSeries1 = dataSeries1;
        this.mContext = context;
        initView();
        postInvalidate();
    }

    private void initView() {
        chartDataSet();
        chartDesireLines();
        chartRender();
        // The worker, not this method, gives the series to the chart, so the chart has no data
        // source until the first 150 ms wait ends.
        new Thread(this).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The chart keeps its own size, so it must be given the new bounds each time the view is
        // resized.
        chart.setChartRange(w, h);
    }

    private void chartRender() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,轴
            int[] ltrb = getBarLnDefaultSpadding();
            // Left padding is fixed at 45 dp to leave room for the y-axis labels; the other three
            // sides come from the superclass defaults.
            chart.setPadding(DensityUtil.dip2px(getContext(), 45), ltrb[1],
                    ltrb[2], ltrb[3]);

            chartviewType = UserCache.getChartviewType();//点击后的chart

            // Types "1", "2", "5" and any unmatched value keep max 330 and step 5, while "4", "6"
            // and "7" switch to max 100 and step 3. If getChartviewType returned null, equals
            // would throw, and the catch at the end would log it, leaving every later setting
            // unapplied.
            double maxVlue = 330;
            double DetailModeSteps = 5;//修改y轴刻度为间隔5

            if (chartviewType.equals("2")) {
                DetailModeSteps = 5;
                maxVlue = 330;
            } else if (chartviewType.equals("1")) {
                DetailModeSteps = 5;
                maxVlue = 330;
            } else if (chartviewType.equals("5")) {
                DetailModeSteps = 5;
                maxVlue = 330;
            } else if (chartviewType.equals("6")) {
                DetailModeSteps = 3;
                maxVlue = 100;
            } else if (chartviewType.equals("7")) {
                DetailModeSteps = 3;
                maxVlue = 100;
            } else if (chartviewType.equals("4")) {
                DetailModeSteps = 3;
                maxVlue = 100;
            }

            chart.setCategories(labels);
            //是否从X轴原点评分显示刻度标签
            chart.setXCoordFirstTickmarksBegin(true);
            //y轴最大值
            chart.getDataAxis().setAxisMax(maxVlue);
            //设置Y轴刻度值字体大小
            chart.getDataAxis().getTickLabelPaint().setTextSize(DensityUtil.dip2px(mContext, 14));
            //y轴数据序列Scale显示间隔为10
            chart.getDataAxis().setAxisSteps(10);
            //修改y轴坐标刻度线区间
            chart.getDataAxis().setDetailModeSteps(DetailModeSteps);
            //不显示第一个刻度
            chart.getDataAxis().hideFirstTick();
            //不显示轴
            chart.setLineAxisIntersectVisible(false);

            chart.getDataAxis().getAxisPaint().setStrokeWidth(1);
            chart.getDataAxis().getTickMarksPaint().setStrokeWidth(1);
            chart.getDataAxis().getTickLabelPaint().setTextSize(DisplayUtils.dipToPx(mContext, 11));
            chart.getDataAxis().showAxisLabels();

            chart.getCategoryAxis().getTickLabelPaint().setStrokeWidth(1);
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(DisplayUtils.dipToPx(mContext, 11));
            chart.getCategoryAxis().getAxisPaint().setTextSize(DisplayUtils.dipToPx(mContext, 11));

            chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
                @Override
                public String textFormatter(String value) {
                    // Axis labels are parsed and rewritten with one decimal, e.g. "50" becomes
                    // "50.0"; DecimalFormat uses the default locale, so the separator may be a
                    // comma.
                    Double l = Double.parseDouble(value);
                    DecimalFormat df = new DecimalFormat("0.0");
                    String f = df.format(l);
                    return (f);
                }
            });

            chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
                @Override
                public String doubleFormatter(Double value) {
                    // Point values get the same one-decimal form, e.g. 72.36 becomes "72.4".
                    DecimalFormat df = new DecimalFormat("0.0");
                    String f = df.format(value);
                    return (f);
                }
            });

            chart.setLineAxisIntersectVisible(false);
            chart.setAxesClosed(false);

            chart.getCategoryAxis().setLabelLineFeed(XEnum.LabelLineFeed.NORMAL);

            chart.setPlotPanMode(XEnum.PanMode.FREE);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private void chartDataSet() {
        // The empty name and the teal colour, which is reused below for the dots and dot labels,
        // make one series from the current values.
        LineData lineData = new LineData("", dataSeries1, Color.rgb(75, 204, 188));

        lineData.setDotStyle(XEnum.DotStyle.DOT);
        lineData.getDotPaint().setTextSize(DensityUtil.dip2px(mContext, 20));
        lineData.getPlotLine().getDotPaint().setColor(Color.rgb(75, 204, 188));
        lineData.getDotLabelPaint().setColor(Color.rgb(75, 204, 188));

        lineData.setLabelVisible(false);
        lineData.getDotLabelPaint().setTextSize(DensityUtil.dip2px(mContext, 11));
        lineData.getLabelOptions().hideBorder();

        // A fresh list keeps repeated initView calls from stacking duplicate series.
        LinkedList<LineData> newData = new LinkedList<LineData>();
        newData.add(lineData);
        chartData = newData;
    }

    private void chartLabels() {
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

    @Override
    public void render(Canvas canvas) {
        try {
            // Exceptions from the chart are logged and swallowed, so a failing draw only produces
            // a log line.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void run() {
        try {
            chartAnimation();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reveals the series one at a time: after each 150 ms wait the chart gets the first i+1
     * series, so three series would appear at about 150, 300 and 450 ms. The data axis and its
     * labels are shown only after the last step. An empty list leaves the data source unset.
     */
    private void chartAnimation() {
        try {
            // Reading the field once keeps the loop on the same list even if chartDataSet swaps in
            // a new one meanwhile.
            LinkedList<LineData> data = chartData;
            int count = data.size();
            for (int i = 0; i < count; i++) {
                Thread.sleep(150);
                LinkedList<LineData> animationData = new LinkedList<LineData>();
                for (int j = 0; j <= i; j++) {
                    animationData.add(data.get(j));
                }
                chart.setDataSource(animationData);
                if (i == count - 1) {
                    chart.getDataAxis().show();
                    chart.getDataAxis().showAxisLabels();
                }
                // postInvalidate is the form of invalidation that may be called off the UI thread.
                postInvalidate();
            }
        } catch (Exception e) {
            // Sets the interrupt flag again, since an interrupted sleep clears it before throwing.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every event, so the view keeps getting the move and up events of
        // each gesture; any handling itself is left to the superclass.
        super.onTouchEvent(event);
        return true;
    }

    private double calcAvg() {
        return 692.22222222222222;
    }

    private void chartDesireLines() {
    }
}
