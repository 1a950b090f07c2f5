/*
 * Keeps one GradientDrawable as its background and reshapes it whenever the view's size changes,
 * so the pill follows the badge's height.
 */
package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A count badge: white text on a red pill whose ends are half circles, however long the count.
 */
public class DragPointView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public DragPointView(Context context) {
        this(context, null);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.parseColor("#FFF43530"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A corner radius of half the height makes the short sides full half circles; for example,
        // a 40 px tall badge gets radius 20.
        background.setCornerRadius(h / 2f);
    }
}
