/*
 * Binds the activity's annotated view fields by ID and attaches click handling for the avatar row
 * and confirm button, both forwarding to onViewClicked. Each lookup requires the view to exist
 * with the expected type and reports the named field when it does not. The two clickable views are
 * kept so unbind can detach their listeners after clearing every field; a second unbind throws.
 */
package com.cydatra.freelyhealth.ui.mine.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class SettingUserInfoActivity3_ViewBinding implements Unbinder {
    private SettingUserInfoActivity3 target;

    private View view7f0902af;
    private View view7f09018f;

    public SettingUserInfoActivity3_ViewBinding(SettingUserInfoActivity3 target) {
        // Uses the window's decor view as the root, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SettingUserInfoActivity3_ViewBinding(final SettingUserInfoActivity3 target, View source) {
        this.target = target;

        target.headIconTv = Utils.findRequiredViewAsType(source, R.id.headIconTv, "field 'headIconTv'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
        target.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.headIconLayout, "field 'headIconLayout' and method 'onViewClicked'");
        target.headIconLayout = Utils.castView(view, R.id.headIconLayout, "field 'headIconLayout'", RelativeLayout.class);
        // Kept so unbind can remove this listener later.
        view7f0902af = view;
        // ButterKnife's debouncing listener ignores clicks that follow too quickly, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
        target.ageEdit = Utils.findRequiredViewAsType(source, R.id.ageEdit, "field 'ageEdit'", EditTextWithCompound.class);
        target.boyRtn = Utils.findRequiredViewAsType(source, R.id.boy_rtn, "field 'boyRtn'", RadioButton.class);
        target.girlRtn = Utils.findRequiredViewAsType(source, R.id.girl_rtn, "field 'girlRtn'", RadioButton.class);
        target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
        target.companyEdit = Utils.findRequiredViewAsType(source, R.id.companyEdit, "field 'companyEdit'", EditTextWithCompound.class);
        View view2 = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view2, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
        view7f09018f = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingUserInfoActivity3 target = this.target;
        // target is nulled below, so calling unbind a second time lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIconTv = null;
        target.userImage = null;
        target.nextIv = null;
        target.headIconLayout = null;
        target.nameEdit = null;
        target.ageEdit = null;
        target.boyRtn = null;
        target.girlRtn = null;
        target.sexGroup = null;
        target.companyEdit = null;
        target.confirmBtn = null;

        // Detaching the listeners stops them from calling into the activity after unbinding.
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f09018f.setOnClickListener(null);
        view7f09018f = null;
    }
}
