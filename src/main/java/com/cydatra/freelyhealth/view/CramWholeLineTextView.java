package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose lines are crammed to the whole width: the characters of each full line are
 * spread evenly from edge to edge, so that a block of Chinese text has straight margins. The last
 * line of a paragraph stays as it is.
 */
public class CramWholeLineTextView extends TextView {

    public CramWholeLineTextView(Context context) {
        super(context);
    }

    public CramWholeLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CramWholeLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int lines = Math.min(layout.getLineCount(), getMaxLinesShown(layout));
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        for (int i = 0; i < lines; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float baseline = layout.getLineBaseline(i);
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String shown = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            if (lastOfParagraph || shown.length() < 2) {
                canvas.drawText(shown, 0, baseline, paint);
                continue;
            }
            float gap = (width - paint.measureText(shown)) / (shown.length() - 1);
            float x = 0;
            for (int c = 0; c < shown.length(); c++) {
                String ch = String.valueOf(shown.charAt(c));
                canvas.drawText(ch, x, baseline, paint);
                x += paint.measureText(ch) + gap;
            }
        }
        canvas.restore();
    }

    /**
     * The lines that fit the view's set line count (all lines when none is set).
     */
    private int getMaxLinesShown(Layout layout) {
        int max = getMaxLines();
        return max > 0 ? max : layout.getLineCount();
    }
}
