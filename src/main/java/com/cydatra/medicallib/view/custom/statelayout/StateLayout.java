/*
 * The first child found after inflation is the content; the loading, empty and no-network views
 * are inflated on first request, added as children and reused afterwards. Every show call makes
 * the requested child visible and sets every other child GONE, so one state shows at a time. The
 * empty and no-network views call the refresh listener's refreshClick on tap, looked up at tap
 * time.
 */
package com.cydatra.medicallib.view.custom.statelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydatra.medicallib.R;

import java.util.List;

/**
 * Shows one of: its content (the child given in the layout), loading, empty, no network, or a
 * custom view. Tapping the empty or no-network view asks the listener to refresh. The texts and
 * images of the states come from the emptyText/emptyImg, loadingText and noNetworkText/noNetworkImg
 * attributes.
 */
public class StateLayout extends FrameLayout {

    /**
     * Null when the layout has no child; showContentView then hides every child, since none equals
     * null.
     */
    private View contentView;
    private View emptyView;
    private View loadingView;
    private View noNetworkView;
    private View customView;
    /**
     * A null text keeps the text in the inflated layout, and an image id of 0 keeps its image.
     */
    private final String emptyText;
    private final int emptyImg;
    private final String loadingText;
    private final String noNetworkText;
    private final int noNetworkImg;
    private OnViewRefreshListener refreshListener;

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout);
        emptyText = a.getString(R.styleable.StateLayout_emptyText);
        emptyImg = a.getResourceId(R.styleable.StateLayout_emptyImg, 0);
        loadingText = a.getString(R.styleable.StateLayout_loadingText);
        noNetworkText = a.getString(R.styleable.StateLayout_noNetworkText);
        noNetworkImg = a.getResourceId(R.styleable.StateLayout_noNetworkImg, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 0 is content; any other children from the layout are hidden by every show
        // call.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        refreshListener = listener;
    }

    /** Shows the empty view for a null or empty list, else the content. */
    public void checkData(List<?> list) {
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    public void showContentView() {
        show(contentView);
    }

    public void showLoadingView() {
        if (loadingView == null) {
            loadingView = inflateState(R.layout.layout_loading, loadingText, 0, false);
        }
        show(loadingView);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = inflateState(R.layout.layout_empty, emptyText, emptyImg, true);
        }
        show(emptyView);
    }

    public void showNoNetworkView() {
        if (noNetworkView == null) {
            noNetworkView = inflateState(R.layout.layout_no_network, noNetworkText, noNetworkImg, true);
        }
        show(noNetworkView);
    }

    /** Shows the given view in place of the content. */
    public void showCustomView(View view) {
        // Showing the same view again does not re-add it; a different view replaces and removes
        // the previous custom view.
        if (customView != view) {
            if (customView != null) {
                removeView(customView);
            }
            customView = view;
            addView(view);
        }
        show(view);
    }

    private View inflateState(int layout, String text, int image, boolean refreshOnTap) {
        // Not attached here, so it gets FrameLayout params from this parent and is added once at
        // the end.
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        TextView message = view.findViewById(R.id.tv_message);
        // The message view is touched only when a text is given.
        if (text != null) {
            message.setText(text);
        }
        ImageView img = view.findViewById(R.id.iv_img);
        if (img != null && image != 0) {
            img.setImageResource(image);
        }
        // The loading view is built without a tap action, so it never asks for a refresh.
        if (refreshOnTap) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refreshListener != null) {
                        refreshListener.refreshClick();
                    }
                }
            });
        }
        addView(view);
        return view;
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
