/*
 * Measures its visible children into rows in onMeasure, keeping each row's children, width and
 * height in three parallel lists, and onLayout places the children from those lists, so layout
 * relies on a measure pass having run first. Widths and heights include margins, which is why
 * every child must carry MarginLayoutParams; the layout-params overrides make sure added children
 * get them. Each row is then shifted by the gravity read at construction.
 */
package com.cydatra.medicallib.view.custom.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cydatra.medicallib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in rows, starting a new row when the next child would not
 * fit. Rows are aligned by tag_gravity: -1 left (default), 0 centre, 1 right.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Any value above CENTER aligns rows right, not just 1.
     */
    private static final int LEFT = -1;
    private static final int CENTER = 0;

    private final int mGravity;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mGravity = ta.getInt(R.styleable.TagFlowLayout_tag_gravity, LEFT);
        ta.recycle();
    }

    /** The rows of the last measure: their children, widths and heights (with margins). */
    private final List<List<View>> mRows = new ArrayList<>();
    private final List<Integer> mRowWidths = new ArrayList<>();
    private final List<Integer> mRowHeights = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Width left for rows inside the padding; if the spec size is 0, each child with any width
        // ends up alone on its own row.
        int available = sizeWidth - getPaddingLeft() - getPaddingRight();

        // Cleared because measure can run several times per layout; stale rows would otherwise be
        // laid out again.
        mRows.clear();
        mRowWidths.clear();
        mRowHeights.clear();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children join no row, so they take no space and onLayout never positions them.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps when the child would overflow: with available 300, a row of 200 and a child of
            // 120, 320 > 300 starts a new row. The rowWidth > 0 test puts an over-wide child alone
            // on a row instead of leaving an empty one.
            if (rowWidth + childWidth > available && rowWidth > 0) {
                addRow(row, rowWidth, rowHeight);
                row = new ArrayList<>();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row is always added; with no visible children it is one row of 0 by 0, so the
        // height is just the padding.
        addRow(row, rowWidth, rowHeight);

        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < mRows.size(); i++) {
            width = Math.max(width, mRowWidths.get(i));
            height += mRowHeights.get(i);
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    private void addRow(List<View> row, int width, int height) {
        mRows.add(row);
        mRowWidths.add(width);
        mRowHeights.add(height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (int i = 0; i < mRows.size(); i++) {
            int left = getPaddingLeft();
            if (mGravity == CENTER) {
                // Centres the row: available 300 and a row of 200 give an offset of 50; right
                // alignment below gives 100.
                left += (available - mRowWidths.get(i)) / 2;
            } else if (mGravity > CENTER) {
                left += available - mRowWidths.get(i);
            }
            for (View child : mRows.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                // Advances by the margin-inclusive width, the same amount onMeasure summed into
                // the row width.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Rows stack by their tallest child; shorter children sit at the row's top.
            top += mRowHeights.get(i);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(p), which keeps margins when present.
        return p instanceof MarginLayoutParams;
    }
}
