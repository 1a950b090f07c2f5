/*
 * ButterKnife binding for IMNewsActivity. It looks up the required rong_content FrameLayout in the
 * given view, or in the window's decor view by default, and stores it in rongContent. unbind
 * clears that field, and a second unbind throws IllegalStateException.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class IMNewsActivity_ViewBinding implements Unbinder {
    private IMNewsActivity target;

    public IMNewsActivity_ViewBinding(IMNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IMNewsActivity_ViewBinding(IMNewsActivity target, View source) {
        this.target = target;

        target.rongContent = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'rongContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        IMNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rongContent = null;
    }
}
