package org.xclcharts.chart;

/**
 * Part of the chart replacement (see LineChart): a guide line of a chart. The app only keeps an
 * (empty) list of them, so it has no members.
 */
public class CustomLineData {
}
