package org.xclcharts.common;

/**
 * Part of the chart replacement (see org.xclcharts.chart.LineChart): turns an axis value, given
 * as text (e.g. "120.0"), into its label.
 */
public interface IFormatterTextCallBack {

    String textFormatter(String value);
}
