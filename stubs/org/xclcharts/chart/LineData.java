package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.List;

/**
 * Part of the chart replacement (see LineChart): one series, its key, values (one per category)
 * and colour, how its dots look (the dot paint's text size sets their size: radius a quarter of
 * it) and whether each dot carries its value as a label.
 */
public class LineData {

    private final String key;
    private final List<Double> values;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PlotLine plotLine = new PlotLine();
    private final LabelOptions labelOptions = new LabelOptions();
    private XEnum.DotStyle dotStyle = XEnum.DotStyle.DOT;
    private boolean labelVisible;

    public LineData(String key, List<Double> values, int color) {
        this.key = key;
        this.values = values;
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        dotPaint.setTextSize(24);
        plotLine.dotPaint.setColor(color);
        dotLabelPaint.setColor(color);
        dotLabelPaint.setTextSize(24);
        dotLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDotStyle(XEnum.DotStyle dotStyle) {
        this.dotStyle = dotStyle;
    }

    public Paint getDotPaint() {
        return dotPaint;
    }

    public PlotLine getPlotLine() {
        return plotLine;
    }

    public Paint getDotLabelPaint() {
        return dotLabelPaint;
    }

    public void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }

    public LabelOptions getLabelOptions() {
        return labelOptions;
    }

    List<Double> getValues() {
        return values;
    }

    Paint getLinePaint() {
        return linePaint;
    }

    boolean isLabelVisible() {
        return labelVisible;
    }

    XEnum.DotStyle getDotStyle() {
        return dotStyle;
    }

    /** The paint of the series' dots. */
    public static class PlotLine {
        final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Paint getDotPaint() {
            return dotPaint;
        }
    }

    /** Whether a dot's label sits in a box. */
    public static class LabelOptions {
        boolean border = true;

        public void hideBorder() {
            border = false;
        }
    }
}
