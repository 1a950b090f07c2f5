package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the chart views: each draw hands the canvas to render, and getBarLnDefaultSpadding gives
 * the default plot padding (left, top, right, bottom, in px) that leaves room for the axes.
 */
public abstract class DemoView extends View {

    public DemoView(Context context) {
        super(context);
    }

    public DemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DemoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void render(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }

    protected int[] getBarLnDefaultSpadding() {
        float density = getResources().getDisplayMetrics().density;
        return new int[]{(int) (40 * density), (int) (20 * density), (int) (20 * density), (int) (30 * density)};
    }
}
