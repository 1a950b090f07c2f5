/*
 * Fills MyCouponFragment's four annotated view fields from the inflated layout and clears them
 * again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails if the id is
 * missing or has the wrong type.
 */
package com.cydatra.freelyhealth.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;

public class MyCouponFragment_ViewBinding implements Unbinder {
	private MyCouponFragment target;

	public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myOrderRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
		target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
		target.noUseBtn = Utils.findRequiredViewAsType(source, R.id.no_use_btn, "field 'noUseBtn'", Button.class);
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		MyCouponFragment target = this.target;
		// unbind may run only once: the first call clears target, so any later call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mStateLayout = null;
		target.noUseBtn = null;
		target.bottomLayout = null;
	}
}
