package com.fingdo.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Replacement of the StateLayout library (com.fingdo.statelayout), which no registry serves: only
 * the members the app calls, written from its callers. A frame around the content given in the
 * layout that shows one state at a time: the content, a loading spinner, an empty notice, a
 * no-network notice or a view of the app's own. Tapping the empty or no-network notice calls the
 * refresh listener's refreshClick.
 */
public class StateLayout extends FrameLayout {

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    private OnViewRefreshListener refreshListener;
    private View loadingView;
    private View emptyView;
    private View noNetworkView;
    private View customView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        refreshListener = listener;
    }

    public void showContentView() {
        show(null);
    }

    public void showLoadingView() {
        if (loadingView == null) {
            LinearLayout layout = notice("加载中...");
            layout.addView(new ProgressBar(getContext()), 0);
            loadingView = add(layout);
        }
        show(loadingView);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = add(refreshable(notice("暂无数据，点击刷新")));
        }
        show(emptyView);
    }

    public void showNoNetworkView() {
        if (noNetworkView == null) {
            noNetworkView = add(refreshable(notice("网络连接失败，点击重试")));
        }
        show(noNetworkView);
    }

    public void showCustomView(View view) {
        if (customView != view) {
            if (customView != null) {
                removeView(customView);
            }
            customView = add(view);
        }
        show(customView);
    }

    private LinearLayout notice(String text) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        layout.addView(textView);
        return layout;
    }

    private View refreshable(View view) {
        view.setOnClickListener(v -> {
            if (refreshListener != null) {
                refreshListener.refreshClick();
            }
        });
        return view;
    }

    private View add(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows the given state view, or the content (the layout's own children) for null. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == noNetworkView
                    || child == customView;
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }
}
