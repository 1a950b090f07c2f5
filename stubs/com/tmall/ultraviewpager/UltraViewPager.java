package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Replacement of the UltraViewPager library (com.tmall.ultraviewpager), which no registry serves:
 * only the members the app calls, written from its callers. A ViewPager with an endless loop of
 * the app's pages (setInfiniteLoop), timed paging (setAutoScroll; without the loop it stops at the
 * last page), a height cap (setMaxHeight) and a row of dots for the current page (initIndicator,
 * getIndicator()..., build()). Page listeners and setCurrentItem use the app's page positions.
 */
public class UltraViewPager extends RelativeLayout {

    /**
     * Only HORIZONTAL exists here, unlike UltraViewPager, which also offers VERTICAL and can
     * scroll vertically.
     */
    public enum ScrollMode {
        HORIZONTAL
    }

    /**
     * Only HORIZONTAL exists here, unlike UltraViewPager, whose indicator can also be laid out
     * vertically.
     */
    public enum Orientation {
        HORIZONTAL
    }

    /** Pages the loop offers on each side of the first one. */
    private static final int LOOP_ROUNDS = 500;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoopAdapter loopAdapter;
    private Indicator indicator;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean infiniteLoop;
    private int autoScrollInterval;
    private int maxHeight;
    private float multiScreen = 1f;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (loopAdapter == null || loopAdapter.realCount() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next < loopAdapter.getCount()) {
                viewPager.setCurrentItem(next, true);
                handler.postDelayed(this, autoScrollInterval);
            }
        }
    };

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && loopAdapter != null && loopAdapter.realCount() > 0) {
                    pageChangeListener.onPageScrolled(loopAdapter.real(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
                if (pageChangeListener != null && loopAdapter != null && loopAdapter.realCount() > 0) {
                    pageChangeListener.onPageSelected(loopAdapter.real(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** The pager scrolls horizontally, its only mode. */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new LoopAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        viewPager.setCurrentItem(loopAdapter.start(), false);
        if (indicator != null) {
            indicator.requestLayout();
        }
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        if (loopAdapter != null) {
            int current = loopAdapter.realCount() > 0 ? loopAdapter.real(viewPager.getCurrentItem()) : 0;
            loopAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(loopAdapter.start() + current, false);
        }
    }

    /** Moves on one page every intervalMillis, and pauses while the pager is touched. */
    public void setAutoScroll(int intervalMillis) {
        autoScrollInterval = intervalMillis;
        handler.removeCallbacks(autoScroll);
        if (intervalMillis > 0) {
            handler.postDelayed(autoScroll, intervalMillis);
        }
    }

    public void setCurrentItem(int item) {
        if (loopAdapter != null && loopAdapter.realCount() > 0) {
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(current - loopAdapter.real(current) + item);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Each page takes this share of the pager's width (1 = one page per screen). */
    public void setMultiScreen(float ratio) {
        multiScreen = ratio;
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void initIndicator() {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = new Indicator(getContext());
    }

    public Indicator getIndicator() {
        return indicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScrollInterval > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(autoScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.postDelayed(autoScroll, autoScrollInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            handler.removeCallbacks(autoScroll);
            handler.postDelayed(autoScroll, autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    /** Repeats the app's pages LOOP_ROUNDS times each way while the loop is on. */
    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    if (indicator != null) {
                        indicator.requestLayout();
                        indicator.invalidate();
                    }
                }
            });
        }

        int realCount() {
            return adapter.getCount();
        }

        boolean looping() {
            return infiniteLoop && realCount() > 1;
        }

        int real(int position) {
            return position % realCount();
        }

        /** The pager position of the app's first page. */
        int start() {
            return looping() ? realCount() * LOOP_ROUNDS : 0;
        }

        @Override
        public int getCount() {
            return looping() ? realCount() * LOOP_ROUNDS * 2 : realCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, realCount() > 0 ? real(position) : position, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return adapter.getItemPosition(object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, real(position), object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public float getPageWidth(int position) {
            return multiScreen;
        }
    }

    /** The row of dots, one per page of the app, the current one in the focus look. */
    public class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int focusResId;
        private int normalResId;
        private int focusColor = 0xffffffff;
        private int normalColor = 0x88ffffff;
        private int radius;
        private int indicatorPadding;
        private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        private final int[] margin = new int[4];

        Indicator(Context context) {
            super(context);
            radius = Math.round(4 * getResources().getDisplayMetrics().density);
            indicatorPadding = radius;
        }

        /** The dots run horizontally, the only orientation. */
        public Indicator setOrientation(Orientation orientation) {
            // The orientation argument is ignored and the dots are always laid out in a row,
            // unlike UltraViewPager, where VERTICAL stacks them.
            return this;
        }

        public Indicator setFocusResId(int focusResId) {
            this.focusResId = focusResId;
            return this;
        }

        public Indicator setNormalResId(int normalResId) {
            this.normalResId = normalResId;
            return this;
        }

        public Indicator setFocusColor(int focusColor) {
            this.focusColor = focusColor;
            return this;
        }

        public Indicator setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        public Indicator setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Indicator setIndicatorPadding(int indicatorPadding) {
            this.indicatorPadding = indicatorPadding;
            return this;
        }

        public Indicator setMargin(int left, int top, int right, int bottom) {
            margin[0] = left;
            margin[1] = top;
            margin[2] = right;
            margin[3] = bottom;
            return this;
        }

        public Indicator setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Places the dots over the pager with the gravity and margins set. */
        public void build() {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case Gravity.CENTER_VERTICAL:
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    break;
                default:
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
            }
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case Gravity.RIGHT:
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                default:
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    break;
            }
            params.setMargins(margin[0], margin[1], margin[2], margin[3]);
            if (getParent() == null) {
                UltraViewPager.this.addView(this, params);
            } else {
                setLayoutParams(params);
            }
        }

        private Drawable drawable(int resId) {
            return resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        }

        private int count() {
            return loopAdapter == null ? 0 : loopAdapter.realCount();
        }

        private int itemWidth() {
            Drawable focus = drawable(focusResId);
            return focus != null ? Math.max(focus.getIntrinsicWidth(), 0) : radius * 2;
        }

        private int itemHeight() {
            Drawable focus = drawable(focusResId);
            return focus != null ? Math.max(focus.getIntrinsicHeight(), 0) : radius * 2;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = count();
            int width = count == 0 ? 0 : count * itemWidth() + (count - 1) * indicatorPadding;
            setMeasuredDimension(width, count == 0 ? 0 : itemHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = count();
            if (count == 0) {
                return;
            }
            int current = loopAdapter.real(viewPager.getCurrentItem());
            Drawable focus = drawable(focusResId);
            Drawable normal = drawable(normalResId);
            int width = itemWidth();
            int height = itemHeight();
            for (int i = 0; i < count; i++) {
                int left = i * (width + indicatorPadding);
                Drawable image = i == current ? focus : normal;
                if (image != null) {
                    image.setBounds(left, 0, left + width, height);
                    image.draw(canvas);
                } else {
                    paint.setColor(i == current ? focusColor : normalColor);
                    canvas.drawCircle(left + width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
                }
            }
        }
    }
}
