/*
 * Base fragment for MVP screens. onCreateView inflates the subclass layout, binds its annotated
 * views, creates the presenter and then runs the three init hooks in a fixed order, and
 * onDestroyView undoes the binding and detaches the presenter. Subclasses supply the layout id,
 * the presenter and the hooks. By the time any hook runs, the bound views and the presenter
 * already exist.
 */
package com.cydatra.freelyhealth.ui.find.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydatra.freelyhealth.retrofit_ui.ActivityUtil;
import com.cydatra.freelyhealth.retrofit_ui.common.BaseBean;
import com.cydatra.freelyhealth.retrofit_ui.common.BasePresenter;
import com.cydatra.freelyhealth.retrofit_ui.common.BaseView;

public abstract class BaseFragment<P extends BasePresenter>  extends Fragment implements BaseView {
    protected P presenter;
    private Unbinder unbinder;
    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        //加载layout
        view = inflater.inflate(getLayoutId(), container, false);
        //绑定butterknife
        unbinder = ButterKnife.bind(this, view);
        mContext = ActivityUtil.getCurrentActivity();
        // The presenter is created before initView, initData and initContentView run, so those
        // hooks may call it.
        presenter = createPreseneter();
//        定义一个没有具体逻辑的抽象类初始化控件
        initView();
        initData();
        //根据layout上的view，进行contentview的初始化。
        initContentView(view);
        return view;
    }

    /**
     * 不在view里面的操作，
     */
    private void initListener() {

    }

    @Override
    public void onResume() {
        initListener();
        super.onResume();
    }

    /**
     * 布局资源 id
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initContentView(View contentView);

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onErrorCode(BaseBean baseModel) {

    }

    // 创建Presenter
    protected abstract P createPreseneter();

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields back to null, so subclass code must not touch them
        // afterwards. The presenter is then detached unless createPreseneter returned null.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
