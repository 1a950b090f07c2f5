/*
 * Looks up each view of the personal-data edit screen inside a source view and stores it in the
 * matching field of the activity. ButterKnife's Utils throws if a required view is absent or has
 * the wrong type. The birthday and submit views also get a debounced click listener that forwards
 * to the activity's onViewClicked. Both views are kept in fields so that unbind can detach those
 * listeners. unbind comes after construction, runs once, and nulls every bound field and the
 * target.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class EditPersonalDataActivity_ViewBinding implements Unbinder {
    private EditPersonalDataActivity target;

    private View view7f0900ec;
    private View view7f090720;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs, or the lookups fail.
     */
    public EditPersonalDataActivity_ViewBinding(EditPersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPersonalDataActivity_ViewBinding(final EditPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
        view = Utils.findRequiredView(source, R.id.birthdayTv, "field 'birthdayTv' and method 'onViewClicked'");
        target.birthdayTv = Utils.castView(view, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
        // The view is kept here as well as in the target field, because unbind nulls the target
        // fields before it removes this listener.
        view7f0900ec = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idNumberEdit = Utils.findRequiredViewAsType(source, R.id.idNumberEdit, "field 'idNumberEdit'", EditTextWithCompound.class);
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
        view7f090720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.boyBtn1 = Utils.findRequiredViewAsType(source, R.id.boyBtn1, "field 'boyBtn1'", RadioButton.class);
        target.girlBtn1 = Utils.findRequiredViewAsType(source, R.id.girlBtn1, "field 'girlBtn1'", RadioButton.class);
        target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
        target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.id_number_tv, "field 'idNumberTv'", TextView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", RelativeLayout.class);
        target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", CheckBox.class);
    }

    @Override
    public void unbind() {
        EditPersonalDataActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEdit = null;
        target.birthdayTv = null;
        target.idNumberEdit = null;
        target.submitBtn = null;
        target.boyBtn1 = null;
        target.girlBtn1 = null;
        target.sexGroup = null;
        target.phoneEdit = null;
        target.idNumberTv = null;
        target.defaultLayout = null;
        target.choiceIv = null;

        // The saved views are used here because the activity's own references were cleared just
        // above.
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f090720.setOnClickListener(null);
        view7f090720 = null;
    }
}
