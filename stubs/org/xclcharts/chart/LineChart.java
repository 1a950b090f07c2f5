/*
 * Setters only store options in fields and in the nested axis and title objects; render(Canvas)
 * reads them all on each call and returns false, drawing nothing, until setChartRange gives a
 * positive width and height. Drawing goes background, titles, value axis, category axis, closing
 * lines, then each series in list order, so later series paint over earlier ones. Values map
 * linearly from the padded bottom (0) to the top (axisMax), an axisMax of 0 or less being taken as
 * 1: with top 20, bottom 220 and max 100, a value of 50 lands at y 120. Categories spread across
 * the padded width, and a series with more values than categories is cut to the category count.
 * setDataSource copies the list into a volatile field, so a later set swaps the list render walks
 * instead of changing it.
 */
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Replacement of the XCL-Charts line chart (org.xclcharts), which no registry serves: only the
 * members the app calls, written from its callers. render() draws, within the chart range less the
 * padding, a value axis on the left from 0 to its maximum (a labelled tick every axis step, a
 * short mark every detail step), the categories along the bottom, and each series of the data
 * source as a line through its values with a dot, and its value as a label, at each category; the
 * title and subtitles go above. The data source may be set from another thread.
 */
public class LineChart {

    private final PlotTitle plotTitle = new PlotTitle();
    private final DataAxis dataAxis = new DataAxis();
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final Paint backgroundPaint = new Paint();
    private final List<String> subtitles = new ArrayList<>();
    private volatile List<LineData> dataSource = Collections.emptyList();
    private List<String> categories = Collections.emptyList();
    private String title;
    private float width;
    private float height;
    private final float[] padding = new float[4];
    private boolean backgroundSet;
    private boolean firstTickmarksBegin;
    private boolean lineAxisIntersectVisible = true;
    private boolean axesClosed = true;
    private IFormatterDoubleCallBack itemLabelFormatter;
    private XEnum.PanMode panMode;

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        backgroundSet = true;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public PlotTitle getPlotTitle() {
        return plotTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addSubtitle(String subtitle) {
        subtitles.add(subtitle);
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    /** True: the first category sits on the value axis; false: half a step in. */
    public void setXCoordFirstTickmarksBegin(boolean begin) {
        firstTickmarksBegin = begin;
    }

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    /** Whether dashed lines drop from each dot to the category axis. */
    public void setLineAxisIntersectVisible(boolean visible) {
        lineAxisIntersectVisible = visible;
    }

    /** Whether the plot area is closed by a top and a right line. */
    public void setAxesClosed(boolean closed) {
        axesClosed = closed;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        itemLabelFormatter = formatter;
    }

    public void setPlotPanMode(XEnum.PanMode panMode) {
        this.panMode = panMode;
    }

    public void setDataSource(List<LineData> dataSource) {
        this.dataSource = new ArrayList<>(dataSource);
    }

    public boolean render(Canvas canvas) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (backgroundSet) {
            canvas.drawRect(0, 0, width, height, backgroundPaint);
        }
        float left = padding[0];
        float top = padding[1];
        float right = width - padding[2];
        float bottom = height - padding[3];
        drawTitles(canvas);
        if (dataAxis.visible) {
            drawDataAxis(canvas, left, top, bottom);
        }
        drawCategoryAxis(canvas, left, right, bottom);
        if (axesClosed) {
            canvas.drawLine(left, top, right, top, categoryAxis.axisPaint);
            canvas.drawLine(right, top, right, bottom, dataAxis.axisPaint);
        }
        for (LineData line : dataSource) {
            drawLine(canvas, line, left, right, top, bottom);
        }
        return true;
    }

    private void drawTitles(Canvas canvas) {
        float y = 0;
        if (title != null) {
            y += plotTitle.titlePaint.getTextSize();
            canvas.drawText(title, width / 2, y, plotTitle.titlePaint);
        }
        for (String subtitle : subtitles) {
            y += plotTitle.subtitlePaint.getTextSize() * 1.2f;
            canvas.drawText(subtitle, width / 2, y, plotTitle.subtitlePaint);
        }
    }

    private float yOf(double value, float top, float bottom) {
        double max = dataAxis.axisMax > 0 ? dataAxis.axisMax : 1;
        return (float) (bottom - value / max * (bottom - top));
    }

    private float xOf(int index, float left, float right) {
        int count = categories.size();
        if (firstTickmarksBegin) {
            return count > 1 ? left + index * (right - left) / (count - 1) : left;
        }
        return left + (index + 0.5f) * (right - left) / Math.max(count, 1);
    }

    private void drawDataAxis(Canvas canvas, float left, float top, float bottom) {
        canvas.drawLine(left, top, left, bottom, dataAxis.axisPaint);
        float mark = dataAxis.tickLabelPaint.getTextSize() / 3;
        if (dataAxis.detailModeSteps > 0) {
            for (double v = dataAxis.hideFirstTick ? dataAxis.detailModeSteps : 0; v <= dataAxis.axisMax;
                 v += dataAxis.detailModeSteps) {
                float y = yOf(v, top, bottom);
                canvas.drawLine(left - mark, y, left, y, dataAxis.tickMarksPaint);
            }
        }
        if (!dataAxis.labelsVisible || dataAxis.axisSteps <= 0) {
            return;
        }
        dataAxis.tickLabelPaint.setTextAlign(Paint.Align.RIGHT);
        for (double v = dataAxis.hideFirstTick ? dataAxis.axisSteps : 0; v <= dataAxis.axisMax; v += dataAxis.axisSteps) {
            String label = String.valueOf(v);
            if (dataAxis.labelFormatter != null) {
                label = dataAxis.labelFormatter.textFormatter(label);
            }
            float y = yOf(v, top, bottom) + dataAxis.tickLabelPaint.getTextSize() / 3;
            canvas.drawText(label, left - mark * 1.5f, y, dataAxis.tickLabelPaint);
        }
    }

    private void drawCategoryAxis(Canvas canvas, float left, float right, float bottom) {
        canvas.drawLine(left, bottom, right, bottom, categoryAxis.axisPaint);
        categoryAxis.tickLabelPaint.setTextAlign(Paint.Align.CENTER);
        float y = bottom + categoryAxis.tickLabelPaint.getTextSize() * 1.2f;
        for (int i = 0; i < categories.size(); i++) {
            canvas.drawText(categories.get(i), xOf(i, left, right), y, categoryAxis.tickLabelPaint);
        }
    }

    private void drawLine(Canvas canvas, LineData line, float left, float right, float top, float bottom) {
        List<Double> values = line.getValues();
        int count = Math.min(values.size(), categories.size());
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float x = xOf(i, left, right);
            float y = yOf(values.get(i), top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, line.getLinePaint());
        float radius = line.getDotPaint().getTextSize() / 4;
        Paint dash = new Paint(line.getLinePaint());
        dash.setStrokeWidth(1);
        dash.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
        Paint labelPaint = line.getDotLabelPaint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float x = xOf(i, left, right);
            float y = yOf(values.get(i), top, bottom);
            if (lineAxisIntersectVisible) {
                canvas.drawLine(x, y, x, bottom, dash);
            }
            if (line.getDotStyle() == XEnum.DotStyle.DOT) {
                canvas.drawCircle(x, y, radius, line.getPlotLine().dotPaint);
            }
            if (line.isLabelVisible()) {
                String label = itemLabelFormatter != null ? itemLabelFormatter.doubleFormatter(values.get(i))
                        : String.valueOf(values.get(i));
                float baseline = y - radius - labelPaint.getTextSize() / 3;
                canvas.drawText(label, x, baseline, labelPaint);
                if (line.getLabelOptions().border) {
                    float half = labelPaint.measureText(label) / 2 + 4;
                    Paint border = new Paint(line.getLinePaint());
                    border.setStrokeWidth(1);
                    canvas.drawRect(new RectF(x - half, baseline - labelPaint.getTextSize(), x + half, baseline + 6), border);
                }
            }
        }
    }

    /** The paints of the title and the subtitles. */
    public static class PlotTitle {
        final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint subtitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlotTitle() {
            titlePaint.setTextSize(32);
            titlePaint.setTextAlign(Paint.Align.CENTER);
            subtitlePaint.setTextSize(24);
            subtitlePaint.setTextAlign(Paint.Align.CENTER);
            subtitlePaint.setColor(0xff666666);
        }

        public Paint getTitlePaint() {
            return titlePaint;
        }

        public Paint getSubtitlePaint() {
            return subtitlePaint;
        }
    }

    /** The value axis: its range from 0, label and mark steps, paints and label format. */
    public static class DataAxis {
        final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        double axisMax = 100;
        double axisSteps = 10;
        double detailModeSteps;
        boolean hideFirstTick;
        boolean visible = true;
        boolean labelsVisible = true;
        IFormatterTextCallBack labelFormatter;

        DataAxis() {
            tickLabelPaint.setTextSize(24);
            tickLabelPaint.setColor(0xff666666);
        }

        public void setAxisMax(double axisMax) {
            this.axisMax = axisMax;
        }

        public void setAxisSteps(double axisSteps) {
            this.axisSteps = axisSteps;
        }

        public void setDetailModeSteps(double detailModeSteps) {
            this.detailModeSteps = detailModeSteps;
        }

        public void hideFirstTick() {
            hideFirstTick = true;
        }

        public Paint getAxisPaint() {
            return axisPaint;
        }

        public Paint getTickMarksPaint() {
            return tickMarksPaint;
        }

        public Paint getTickLabelPaint() {
            return tickLabelPaint;
        }

        public void show() {
            visible = true;
        }

        public void showAxisLabels() {
            labelsVisible = true;
        }

        public void setLabelFormatter(IFormatterTextCallBack labelFormatter) {
            this.labelFormatter = labelFormatter;
        }
    }

    /** The category axis along the bottom. */
    public static class CategoryAxis {
        final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CategoryAxis() {
            tickLabelPaint.setTextSize(24);
            tickLabelPaint.setColor(0xff666666);
        }

        public Paint getAxisPaint() {
            return axisPaint;
        }

        public Paint getTickLabelPaint() {
            return tickLabelPaint;
        }

        /** Labels are drawn on one line each, the only way. */
        public void setLabelLineFeed(XEnum.LabelLineFeed labelLineFeed) {
        }
    }
}
