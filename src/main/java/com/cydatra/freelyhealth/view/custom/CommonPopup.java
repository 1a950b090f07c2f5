package com.cydatra.freelyhealth.view.custom;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of a full-window popup shown over the activity that inflated its content. Subclasses
 * close it through {@link #dismissPopupDelay()}, which leaves time for their exit animation.
 */
public abstract class CommonPopup {

    protected PopupWindow mPopup;

    public abstract void dismissPopupDelay();

    /**
     * Shows contentView over the whole window of the activity it was inflated with. focusable lets
     * the popup take key events (the back key).
     */
    public void show(View contentView, boolean focusable) {
        mPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, focusable);
        View parent = ((Activity) contentView.getContext()).getWindow().getDecorView();
        mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    public void dismiss() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }
}
