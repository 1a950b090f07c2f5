/*
 * Builds the tabs from the titles and icons set before generate, and keeps one selected index that
 * select and onPageSelected both update before recolouring every tab. Badges sit over the top
 * right of each icon and are hidden until showBadge is called.
 */
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Replacement of the JPTabBar library (com.jpeng.jptabbar), which no registry serves: only the
 * members the app calls, written from its callers. A bottom bar of tabs, each an icon over a title,
 * in the selected or normal icon and colour. Tapping a tab selects it, turns the container
 * ViewPager to its page and tells the tab listener; onPageSelected follows the pager. A badge is a
 * red dot (empty text), a text or a count (0 hides it); a draggable badge dragged far away is
 * dismissed and the dismiss listener told.
 */
public class JPTabBar extends LinearLayout {

    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];
    private int selectedColor = 0xff000000;
    private int normalColor = 0xff999999;
    private int iconSize = 24;
    private boolean useScrollAnimate = true;
    private OnTabSelectListener tabListener;
    private BadgeDismissListener dismissListener;
    private ViewPager container;
    private ImageView[] icons = new ImageView[0];
    private TextView[] labels = new TextView[0];
    private TextView[] badges = new TextView[0];
    private int selected;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        updateTabs();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        updateTabs();
    }

    public JPTabBar setTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        normalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        selectedIcons = icons;
        return this;
    }

    /** Builds one tab per title with the icons and colours given so far. */
    public void generate() {
        removeAllViews();
        int count = titles.length;
        icons = new ImageView[count];
        labels = new TextView[count];
        badges = new TextView[count];
        for (int i = 0; i < count; i++) {
            final int index = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            icons[i] = new ImageView(getContext());
            item.addView(icons[i], new LayoutParams(dp(iconSize), dp(iconSize)));
            labels[i] = new TextView(getContext());
            labels[i].setText(titles[i]);
            labels[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.addView(labels[i]);
            tab.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            badges[i] = new TextView(getContext());
            badges[i].setTextColor(0xffffffff);
            badges[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badges[i].setGravity(Gravity.CENTER);
            badges[i].setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(iconSize);
            badgeParams.topMargin = dp(2);
            tab.addView(badges[i], badgeParams);
            tab.setOnClickListener(v -> select(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setUseScrollAnimate(boolean useScrollAnimate) {
        this.useScrollAnimate = useScrollAnimate;
    }

    /** The icons' width and height in dp. */
    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        for (ImageView icon : icons) {
            icon.getLayoutParams().width = dp(iconSize);
            icon.getLayoutParams().height = dp(iconSize);
            icon.requestLayout();
        }
    }

    public void setTabListener(OnTabSelectListener listener) {
        tabListener = listener;
    }

    public void setDismissListener(BadgeDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * This stub only keeps the pager and does not listen to it, so swiping between pages changes
     * the selected tab only if the app itself calls onPageSelected. The library's JPTabBar instead
     * registers itself as the pager's page-change listener here.
     */
    public void setContainer(ViewPager pager) {
        container = pager;
    }

    /** Shows the pager's page as the selected tab. */
    public void onPageSelected(int position) {
        selected = position;
        updateTabs();
    }

    /** A red dot for empty text, else the text. */
    public void showBadge(int position, String text, boolean draggable) {
        TextView badge = badges[position];
        badge.setText(text);
        boolean dot = text == null || text.isEmpty();
        int size = dp(dot ? 8 : 16);
        badge.setMinWidth(size);
        badge.setMinHeight(size);
        badge.setPadding(dot ? 0 : dp(4), 0, dot ? 0 : dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffff3b30);
        background.setCornerRadius(size / 2f);
        badge.setBackground(background);
        badge.setTranslationX(0);
        badge.setTranslationY(0);
        badge.setVisibility(VISIBLE);
        badge.setOnTouchListener(draggable ? new BadgeDrag(position) : null);
    }

    /** The count, "99+" above 99; 0 or less hides the badge. */
    public void showBadge(int position, int count, boolean draggable) {
        if (count <= 0) {
            badges[position].setVisibility(GONE);
        } else {
            showBadge(position, count > 99 ? "99+" : String.valueOf(count), draggable);
        }
    }

    private void select(int index) {
        selected = index;
        updateTabs();
        if (container != null) {
            container.setCurrentItem(index, useScrollAnimate);
        }
        if (tabListener != null) {
            tabListener.onTabSelect(index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < labels.length; i++) {
            boolean isSelected = i == selected;
            labels[i].setTextColor(isSelected ? selectedColor : normalColor);
            int[] iconSet = isSelected ? selectedIcons : normalIcons;
            if (i < iconSet.length) {
                icons[i].setImageResource(iconSet[i]);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Lets the badge follow the finger; let go three badge widths away, it is dismissed. */
    private class BadgeDrag implements OnTouchListener {
        private final int position;
        private float downX;
        private float downY;

        BadgeDrag(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View badge, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    badge.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    badge.setTranslationX(event.getRawX() - downX);
                    badge.setTranslationY(event.getRawY() - downY);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    double distance = Math.hypot(badge.getTranslationX(), badge.getTranslationY());
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && distance > 3 * Math.max(badge.getWidth(), dp(8))) {
                        badge.setVisibility(GONE);
                        if (dismissListener != null) {
                            dismissListener.onDismiss(position);
                        }
                    } else {
                        badge.animate().translationX(0).translationY(0).setDuration(150).start();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
