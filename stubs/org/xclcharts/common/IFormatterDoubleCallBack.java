package org.xclcharts.common;

/**
 * Part of the chart replacement (see org.xclcharts.chart.LineChart): turns a point's value into
 * the label drawn by its dot.
 */
public interface IFormatterDoubleCallBack {

    String doubleFormatter(Double value);
}
