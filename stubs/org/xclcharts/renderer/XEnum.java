package org.xclcharts.renderer;

/**
 * Part of the chart replacement (see org.xclcharts.chart.LineChart): the options the app sets.
 */
public class XEnum {

    /** Category labels are drawn on one line each. */
    public enum LabelLineFeed {
        NORMAL
    }

    /** The chart may be moved freely (kept; the chart is drawn whole within its range). */
    public enum PanMode {
        FREE
    }

    /** Each point is drawn as a filled dot. */
    public enum DotStyle {
        DOT
    }
}
