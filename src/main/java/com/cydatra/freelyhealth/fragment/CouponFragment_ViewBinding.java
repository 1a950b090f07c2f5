/*
 * Binds and releases CouponFragment's four views. The constructor looks up no_use_btn,
 * myOrderRecyclerView, statelayout and bottom_layout in the source view and assigns them to the
 * fragment's fields, failing when a required view is absent or of another type. unbind clears
 * those fields.
 */
package com.cydatra.freelyhealth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;

public class CouponFragment_ViewBinding implements Unbinder {
    private CouponFragment target;

    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        // The fragment is kept so that unbind can null the same fields later.
        this.target = target;

        target.noUseBtn = Utils.findRequiredViewAsType(source, R.id.no_use_btn, "field 'noUseBtn'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myOrderRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CouponFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noUseBtn = null;
        target.mRecyclerView = null;
        target.mStateLayout = null;
        target.bottomLayout = null;
    }
}
