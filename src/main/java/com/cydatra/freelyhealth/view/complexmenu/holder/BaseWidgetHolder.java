/*
 * Base for holders that build their root view once, then refresh it from data of type T.
 */
package com.cydatra.freelyhealth.view.complexmenu.holder;

import android.content.Context;
import android.view.View;

public abstract class BaseWidgetHolder<T>{

    protected Context mContext;

    protected View mRootView;

    public BaseWidgetHolder(Context context){
        mContext = context;
        // initView runs here, before any subclass field initializers or constructor body.
        mRootView = initView();
        mRootView.setTag(this);
    }

    public abstract View initView();

    public View getRootView(){
        return mRootView;
    }

    public abstract void refreshView(T t);

}
