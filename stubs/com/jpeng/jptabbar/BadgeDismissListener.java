package com.jpeng.jptabbar;

/**
 * Part of the JPTabBar replacement (see JPTabBar): told when the user drags a tab's badge away.
 */
public interface BadgeDismissListener {

    void onDismiss(int position);
}
