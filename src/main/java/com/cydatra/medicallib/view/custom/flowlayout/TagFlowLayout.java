/*
 * setAdapter registers changeAdapter as the adapter's data-changed callback and runs it once; each
 * run throws away all children and rebuilds them, wrapping every adapter view in a checkable
 * TagView container. The container holds the checked state and the tag view mirrors it through
 * duplicated parent state. Selected positions live in mSelectedView, seeded from the adapter's
 * pre-checked set on each rebuild and then changed by taps in doSelect before the click listener
 * runs.
 */
package com.cydatra.medicallib.view.custom.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.cydatra.medicallib.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of the adapter's tags that can be selected by tapping: max_select limits how many
 * (-1, the default, no limit; 1 makes a tap move the selection). Selected tags are shown in the
 * checked state, which each tag view takes from its container.
 */
public class TagFlowLayout extends FlowLayout {

    private final int mSelectedMax;
    private TagAdapter mTagAdapter;
    /**
     * Positions double as child indices, since changeAdapter adds exactly one container per item,
     * in order.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * The adapter must not be null; its later setSelectedList calls rebuild this layout.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * Returns a copy, so callers cannot change the selection directly.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Tapped selections are dropped on rebuild: if tag 2 was tapped and setSelectedList({0})
        // is then called, only 0 is selected.
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView container = new TagView(getContext());
            // Lets the tag view's drawables show the container's checked state.
            tagView.setDuplicateParentStateEnabled(true);
            // The tag's own params are converted to margin params on the container, so margins
            // given by the adapter space the tags in the flow.
            container.setLayoutParams(tagView.getLayoutParams() != null
                    ? generateLayoutParams(tagView.getLayoutParams()) : generateDefaultLayoutParams());
            container.addView(tagView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            addView(container);
            if (preChecked.contains(i)) {
                container.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated first, so the listener sees the new state through
                    // getSelectedList.
                    doSelect((TagView) v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        // A checked tag is always unchecked on tap, whatever the limit.
        if (child.isChecked()) {
            child.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            // Single choice: the previous position, found by child index, is unchecked; with 2
            // selected, tapping 4 leaves {4}.
            Integer pre = mSelectedView.iterator().next();
            ((TagView) getChildAt(pre)).setChecked(false);
            mSelectedView.clear();
            child.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            child.setChecked(true);
            mSelectedView.add(position);
        }
    }

    /** The container of one tag; its checked state is what the tag view shows. */
    static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved so state_checked can be merged into the array.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
