/*
 * Home header screen. It inflates fragment_main, shows a fixed title and opens SearchActivity when
 * the right icon is tapped. As the AppBarLayout collapses, the header background fades from
 * transparent to opaque white, and the title appears only at full collapse. The Unbinder returned
 * by ButterKnife.bind is released in onDestroyView.
 */
package com.cydatra.freelyhealth.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.ui.find.activity.SearchActivity;
import com.cydatra.medicallib.view.OnDelayClickListener;

public class ImageFragment extends Fragment {

    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.headTitleTv)
    TextView headTitleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, null);
        unbinder = ButterKnife.bind(this, view);
        // The toolbar's own title is blanked so that only headTitleTv shows a title.
        toolbar.setTitle("");
        headTitleTv.setText("首页");
        init(view);
        rightIv.setOnClickListener(new OnDelayClickListener(){
            @Override
            protected void onDelayClickListener(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }


    private void init(View contentView) {

        //注册AppBarLayout的OffsetChangeListner监听器
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //AppBarLayout滑动的百分比
                float alphaP = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                final int normalColor = appBarLayout.getTotalScrollRange();
                //verticalOffset表示当前折叠状态时的高度
                final int verticalHeight = Math.abs(verticalOffset);
                if (verticalHeight <= normalColor) {
                    // Alpha grows with the offset. With a scroll range of 200 and an offset of
                    // -100, 100/200*255 = 127.5, which casts to 127, giving half-transparent
                    // white.
                    headLayout.setBackgroundColor(Color.argb((int) ((float) verticalHeight / normalColor * 255), 255, 255, 255));
                    // Exact equality means the title shows only when the offset magnitude equals
                    // the whole scroll range.
                    if (alphaP == 1) {
                        headTitleTv.setVisibility(View.VISIBLE);
                    } else {
                        headTitleTv.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes repeat calls harmless. Unbinding drops the fragment's references to
        // views that are being destroyed.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


}
