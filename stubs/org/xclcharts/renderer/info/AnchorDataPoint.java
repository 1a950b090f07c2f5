package org.xclcharts.renderer.info;

/**
 * Part of the chart replacement (see org.xclcharts.chart.LineChart): a marked point of a chart.
 * The app only keeps an (empty) list of them, so it has no members.
 */
public class AnchorDataPoint {
}
