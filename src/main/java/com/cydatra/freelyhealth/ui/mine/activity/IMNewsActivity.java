/*
 * Hosts the IM kit's ConversationListFragment in the rong_content frame under a fixed header, and
 * reports page start and end to the analytics agent on each resume and pause.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * 医生消息: the IM kit's list of the user's conversations (with the doctor teams), shown in
 * rongContent.
 */
public class IMNewsActivity extends BaseActivity {

    @BindView(R.id.rong_content)
    FrameLayout rongContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_news);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadTitle("医生消息");
        // After a recreation the fragment manager restores the fragment already there, so adding
        // one only on first creation keeps a duplicate list from appearing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rong_content, new ConversationListFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, which uses the same simple class name as the page key.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
