package com.jcodecraeer.xrecyclerview;

import android.view.View;

/**
 * Part of the XRecyclerView replacement (see XRecyclerView): told when the list's own footer view
 * (XRecyclerView.setFootView) enters each load-more state.
 */
public interface CustomFooterViewCallBack {

    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
