/*
 * WrapAdapter places the refresh header at position 0 (only while pull refresh is on), then the
 * added header views, the app's items and one footer, and shifts the app adapter's change notices
 * by the header count. For example, with pull refresh on, one header view and five items, app item
 * 0 sits at position 2 and the footer at 7. Touch moves drive RefreshHeader from NORMAL to
 * RELEASE_TO_REFRESH once it is pulled past 60dp, at half the finger's travel. The next action
 * that is neither a down nor a move, such as lifting the finger, turns that into REFRESHING.
 * refreshComplete shows DONE before the header shrinks back to NORMAL. The loadingData flag keeps
 * onLoadMore from firing again until loadMoreComplete or setNoMore.
 */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the XRecyclerView library (com.jcodecraeer.xrecyclerview), which no registry
 * serves: only the members the app calls, written from its callers. A RecyclerView that puts a
 * pull-to-refresh header, the added header views and a load-more footer around the app's adapter.
 * Pulling the list down past the header's height and letting go calls onRefresh; scrolling to the
 * end calls onLoadMore, until setNoMore(true). refreshComplete starts over from a first page, so
 * it also clears "no more".
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = -5000;
    private static final int TYPE_FOOTER = -5001;
    private static final int TYPE_HEADER_BASE = -4000;

    private final RefreshHeader refreshHeader;
    private final List<View> headerViews = new ArrayList<>();
    private final LinearLayout loadingFooter;
    private final TextView loadingFooterText;
    private View footView;
    private CustomFooterViewCallBack footerCallBack;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new RefreshHeader(context);
        loadingFooter = new LinearLayout(context);
        loadingFooter.setGravity(Gravity.CENTER);
        int padding = dp(12);
        loadingFooter.setPadding(0, padding, 0, padding);
        loadingFooter.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        loadingFooterText = new TextView(context);
        loadingFooterText.setPadding(padding, 0, 0, 0);
        loadingFooter.addView(loadingFooterText);
        loadingFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingFooter.setVisibility(GONE);
        footView = loadingFooter;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** The replacement shows one progress look for every style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The replacement shows one progress look for every style. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Puts the app's own footer in place of the load-more footer; the callback follows its states. */
    public void setFootView(View view, CustomFooterViewCallBack callBack) {
        footView = view;
        footerCallBack = callBack;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the refreshing header and calls onRefresh, as a pull would. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            scrollToPosition(0);
            refreshHeader.setState(RefreshHeader.REFRESHING);
            refreshHeader.animateHeight(refreshHeader.fullHeight());
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.complete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingData = false;
        if (footView == loadingFooter) {
            loadingFooter.setVisibility(GONE);
        } else if (footerCallBack != null) {
            footerCallBack.onLoadMoreComplete(footView);
        }
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        if (footView == loadingFooter) {
            loadingFooter.setVisibility(noMore ? VISIBLE : GONE);
            loadingFooterText.setText("没有更多了");
            loadingFooter.getChildAt(0).setVisibility(GONE);
        } else if (footerCallBack != null) {
            footerCallBack.onSetNoMore(footView, noMore);
        }
    }

    /**
     * getAdapter is not overridden in this stub, so it returns the wrapping adapter, whose item
     * count includes the headers and the footer, whereas the library's XRecyclerView returns the
     * app's own adapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        spanWholeRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanWholeRows();
    }

    /** In a grid, the header and footer rows take the full width. */
    private void spanWholeRows() {
        // Only GridLayoutManager is handled here. In a StaggeredGridLayoutManager this stub does
        // not make the header and footer rows full-span as the library does, so they take a single
        // column.
        if (!(getLayoutManager() instanceof GridLayoutManager) || wrapAdapter == null) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
        if (inner instanceof WholeRowLookup) {
            return;
        }
        grid.setSpanSizeLookup(new WholeRowLookup() {
            @Override
            public int getSpanSize(int position) {
                int innerPosition = wrapAdapter.innerPosition(position);
                return innerPosition < 0 ? grid.getSpanCount() : inner.getSpanSize(innerPosition);
            }
        });
    }

    private abstract static class WholeRowLookup extends GridLayoutManager.SpanSizeLookup {
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && loadingListener != null && isOnTop()
                        && refreshHeader.state != RefreshHeader.REFRESHING) {
                    refreshHeader.pull(deltaY / 2);
                    if (refreshHeader.visibleHeight() > 0) {
                        return true;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && refreshHeader.release() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layout = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || noMore || layout == null
                || refreshHeader.state == RefreshHeader.REFRESHING) {
            return;
        }
        int lastVisible;
        if (layout instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        } else if (layout instanceof StaggeredGridLayoutManager) {
            lastVisible = -1;
            for (int position : ((StaggeredGridLayoutManager) layout).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return;
        }
        if (layout.getChildCount() > 0 && lastVisible >= layout.getItemCount() - 1
                && layout.getItemCount() > layout.getChildCount()) {
            loadingData = true;
            if (footView == loadingFooter) {
                loadingFooter.getChildAt(0).setVisibility(VISIBLE);
                loadingFooterText.setText("正在加载...");
                loadingFooter.setVisibility(VISIBLE);
            } else if (footerCallBack != null) {
                footerCallBack.onLoadingMore(footView);
            }
            loadingListener.onLoadMore();
        }
    }

    /** The pull-to-refresh header: a spinner and a line of text whose height follows the pull. */
    private static class RefreshHeader extends LinearLayout {
        static final int NORMAL = 0;
        static final int RELEASE_TO_REFRESH = 1;
        static final int REFRESHING = 2;
        static final int DONE = 3;

        final ProgressBar progress;
        final TextView text;
        int state = NORMAL;
        private ValueAnimator animator;

        /**
         * This header holds only a spinner and a status line, whereas the library's own pull
         * header also shows an arrow and the time of the last refresh.
         */
        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(progress);
            text = new TextView(context);
            text.setPadding(Math.round(12 * getResources().getDisplayMetrics().density), 0, 0, 0);
            addView(text);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(NORMAL);
        }

        int fullHeight() {
            return Math.round(60 * getResources().getDisplayMetrics().density);
        }

        int visibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        void setState(int state) {
            this.state = state;
            progress.setVisibility(state == REFRESHING ? VISIBLE : GONE);
            switch (state) {
                case RELEASE_TO_REFRESH:
                    text.setText("释放立即刷新");
                    break;
                case REFRESHING:
                    text.setText("正在刷新...");
                    break;
                case DONE:
                    text.setText("刷新完成");
                    break;
                default:
                    text.setText("下拉刷新");
                    break;
            }
        }

        void pull(float delta) {
            if (visibleHeight() > 0 || delta > 0) {
                setVisibleHeight(visibleHeight() + (int) delta);
                if (state <= RELEASE_TO_REFRESH) {
                    setState(visibleHeight() > fullHeight() ? RELEASE_TO_REFRESH : NORMAL);
                }
            }
        }

        /** Ends a pull; true when it starts a refresh. */
        boolean release() {
            boolean refresh = state == RELEASE_TO_REFRESH;
            if (refresh) {
                setState(REFRESHING);
            }
            animateHeight(state == REFRESHING ? fullHeight() : 0);
            return refresh;
        }

        void complete() {
            if (state == REFRESHING) {
                setState(DONE);
                postDelayed(() -> animateHeight(0), 200);
            }
        }

        void animateHeight(final int target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(visibleHeight(), target).setDuration(300);
            animator.addUpdateListener(animation -> setVisibleHeight((Integer) animation.getAnimatedValue()));
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (target == 0 && state == DONE) {
                        setState(NORMAL);
                    }
                }
            });
            animator.start();
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Lays the refresh header, the header views, the app's items and the footer out in one list. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + headerCount(), toPosition + headerCount());
                }
            });
        }

        int headerCount() {
            return (pullRefreshEnabled ? 1 : 0) + headerViews.size();
        }

        /** The position in the app's adapter, or -1 for a header or the footer. */
        int innerPosition(int position) {
            int inner = position - headerCount();
            return inner >= 0 && inner < adapter.getItemCount() ? inner : -1;
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int inner = innerPosition(position);
            if (inner >= 0) {
                return adapter.getItemViewType(inner);
            }
            if (position >= headerCount()) {
                return TYPE_FOOTER;
            }
            if (pullRefreshEnabled && position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            return TYPE_HEADER_BASE - (position - (pullRefreshEnabled ? 1 : 0));
        }

        @Override
        public long getItemId(int position) {
            int inner = innerPosition(position);
            return inner >= 0 ? adapter.getItemId(inner) : NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(footView);
            }
            if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_HEADER_BASE - headerViews.size()) {
                return new SimpleViewHolder(headerViews.get(TYPE_HEADER_BASE - viewType));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int inner = innerPosition(position);
            if (inner >= 0) {
                adapter.onBindViewHolder(holder, inner);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int inner = innerPosition(position);
            if (inner >= 0) {
                adapter.onBindViewHolder(holder, inner, payloads);
            }
        }
    }
}
