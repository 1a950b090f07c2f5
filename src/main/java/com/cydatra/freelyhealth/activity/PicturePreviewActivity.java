/*
 * Shows a horizontally scrolling, auto-advancing picture pager with a dot indicator. initData
 * builds the image list from the "imagePath" extra when it starts with "http". Otherwise it uses
 * the built-in imageArray, hands the list to UltraPagerAdapter and then configures the indicator
 * and scrolling. Page tracking for Umeng is paired across onResume and onPause.
 */
package com.cydatra.freelyhealth.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tmall.ultraviewpager.UltraViewPager;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.UltraPagerAdapter;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    UltraViewPager ultraViewPager;

    private UltraPagerAdapter adapter;
    private String TAG = "PicturePreviewActivity";
    /**
     * Filled in initView with five strings. For i = 0 the concatenation is "0" + "" + 1, giving
     * "01", so the list reads "01", "11", "21", "31", "41".
     */
    List<String> datas = new ArrayList<>();
    private String imagePath = "";
    /**
     * The adapter is built over this list. Its order is the page order.
     */
    private List<String> imagelist = new ArrayList<>();
    String[] imageArray = {
            "http://s10.sinaimg.cn/middle/70209272gc75c71dedf49&690",
            "http://www.wed114.cn/jiehun/uploads/allimg/160908/39_160908094405_1.jpg",
            "http://f.hiphotos.baidu.com/zhidao/pic/item/241f95cad1c8a786a47c38756109c93d70cf5072.jpg",
            "http://iiyi2.120askimages.com/day_121109/121109235098b229d7aed02ca3.jpg",
            "http://h.hiphotos.baidu.com/zhidao/wh%3D600%2C800/sign=1aea9895b0fb43161a4a727c10946a1b/faedab64034f78f0d0b162ad7b310a55b3191c31.jpg",
            "http://img4.imgtn.bdimg.com/it/u=2001544259,2708930701&fm=214&gp=0.jpg",
            "http://pic30.nipic.com/20130613/11526388_133939143180_2.jpg",
            "http://img.taopic.com/uploads/allimg/130822/240480-130R211412493.jpg",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        for (int i = 0; i < 5; i++) {
            datas.add(i + "" + 1);
        }
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

    }

    private void initData() {
        setHeadTitle("图片预览");
        setHeadleftBackgraud(R.drawable.icon_returned);

        imagePath = getIntent().getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
            String[] split = imagePath.split(",");
            for (int i = 0; i < split.length; i++) {
                String path = split[i];
                imagelist.add(path);
            }
        } else {
            for (int i = 0; i < imageArray.length; i++) {
                imagelist.add(imageArray[i]);
            }
        }
        LogUtil.d(TAG, "  imagelist.size()===" + imagelist.size());
        // The adapter is set before the indicator is created, and the indicator settings below
        // take effect when build() is called.
        adapter = new UltraPagerAdapter(mContext,imagelist);
        ultraViewPager.setAdapter(adapter);

        ultraViewPager.initIndicator();
        ultraViewPager.getIndicator().setFocusResId(0).setNormalResId(0);
        // The dot radius is 5 dp converted to pixels for the current screen density. For example,
        // at density 2.0 it becomes 10 px.
        ultraViewPager.getIndicator().setFocusColor(0xff00ff00).setNormalColor(0xffffffff)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))
                .setIndicatorPadding(55).setMargin(0, 0, 0, 50);
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultraViewPager.getIndicator().build();

        // Looping is off, and auto scroll advances every 2000 ms.
        ultraViewPager.setInfiniteLoop(false);
        ultraViewPager.setAutoScroll(2000);
    }

    /**
     * Umeng page tracking, paired with the calls in onPause under the same simple class name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
