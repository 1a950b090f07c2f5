package com.jpeng.jptabbar;

/**
 * Part of the JPTabBar replacement (see JPTabBar): told which tab the user picked.
 */
public interface OnTabSelectListener {

    void onTabSelect(int index);
}
