/*
 * Connects NewHealthRecordActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it. The birth-date label and the submit button each get a debouncing listener that
 * forwards to onViewClicked. Those two views are also kept here so that unbind can remove their
 * listeners after clearing every field on the activity.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class NewHealthRecordActivity_ViewBinding implements Unbinder {
  private NewHealthRecordActivity target;

  private View birthdayTvView;
  private View submitBtnView;

  public NewHealthRecordActivity_ViewBinding(NewHealthRecordActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewHealthRecordActivity_ViewBinding(final NewHealthRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw IllegalStateException naming the described
    // field when the id is absent; castView throws when the view has the wrong type.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
    view = Utils.findRequiredView(source, R.id.birthdayTv, "field 'birthdayTv' and method 'onViewClicked'");
    target.birthdayTv = Utils.castView(view, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    birthdayTvView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idNumberEdit = Utils.findRequiredViewAsType(source, R.id.idNumberEdit, "field 'idNumberEdit'", EditTextWithCompound.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.boyBtn1 = Utils.findRequiredViewAsType(source, R.id.boyBtn1, "field 'boyBtn1'", RadioButton.class);
    target.girlBtn1 = Utils.findRequiredViewAsType(source, R.id.girlBtn1, "field 'girlBtn1'", RadioButton.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewHealthRecordActivity target = this.target;
    // A second unbind fails fast, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.birthdayTv = null;
    target.idNumberEdit = null;
    target.phoneEdit = null;
    target.submitBtn = null;
    target.boyBtn1 = null;
    target.girlBtn1 = null;
    target.sexGroup = null;
    target.choiceIv = null;

    // The stored views drop their listeners so they no longer reach the activity through the
    // anonymous classes.
    birthdayTvView.setOnClickListener(null);
    birthdayTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
