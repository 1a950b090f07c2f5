/*
 * Connects the health index screen's layout to HealthIndexActivity: it fills the activity's view
 * fields and sends clicks to its onViewClicked, and unbind later undoes both. The constructor
 * looks up each view by id under a source view and casts it to the field's type. For the fourteen
 * add icons and section rows it also attaches a debouncing click listener and keeps that view in a
 * private field here. unbind needs a finished construction and works only once: it clears the
 * activity's fields, then detaches each stored listener and drops the view.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

/**
 * Holds the activity between binding and unbind. A null target marks the bindings as cleared, and
 * unbind relies on that.
 */
public class HealthIndexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind call. Keeping it lets unbind reach the
   * activity's fields without a parameter.
   */
  private HealthIndexActivity target;

  /**
   * Each of the fourteen View fields below keeps a clickable view under its own name, apart from
   * the activity's field. unbind nulls the activity's fields first, so it can only reach the views
   * afterwards through these fields to remove their listeners.
   */
  private View weightAddIvView;

  private View weightLayoutView;

  private View bloodPressureAddIvView;

  private View bloodPressureLayoutView;

  private View bloodSugarAddIvView;

  private View bloodSugarLayoutView;

  private View heightAddIvView;

  private View heightLayoutView;

  private View abdominalCircumferenceAddIvView;

  private View abdominalCircumferenceLayoutView;

  private View fatRateAddIvView;

  private View fatRateLayoutView;

  private View bmiAddIvView;

  private View bmiLayoutView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set, or the first required lookup fails
   * and construction stops with an exception.
   */
  public HealthIndexActivity_ViewBinding(HealthIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form takes any root view, so the same wiring can run against a view other
   * than the decor view. Every lookup is required: an absent id or a view of another type throws,
   * and the quoted text in each call names the field in that exception's message.
   */
  public HealthIndexActivity_ViewBinding(final HealthIndexActivity target, View source) {
    this.target = target;

    // Each section binds four plain views with a single lookup-and-cast call: an ImageView and
    // three TextViews. None of these four gets a listener.
    target.weightImageview = Utils.findRequiredViewAsType(source, R.id.weight_imageview, "field 'weightImageview'", ImageView.class);
    target.weightTypeTv = Utils.findRequiredViewAsType(source, R.id.weight_type_tv, "field 'weightTypeTv'", TextView.class);
    target.weightValueTv = Utils.findRequiredViewAsType(source, R.id.weight_valueTv, "field 'weightValueTv'", TextView.class);
    target.weightTimeTv = Utils.findRequiredViewAsType(source, R.id.weight_timeTv, "field 'weightTimeTv'", TextView.class);
    // Clickable views take two steps, a lookup and then a cast, so the one View reference can
    // serve the activity's field, the private field here and the listener. The description names
    // both the field and onViewClicked because a missing view breaks both.
    View view = Utils.findRequiredView(source, R.id.weight_addIv, "field 'weightAddIv' and method 'onViewClicked'");
    target.weightAddIv = Utils.castView(view, R.id.weight_addIv, "field 'weightAddIv'", ImageView.class);
    // Kept here so unbind can clear the listener after the activity's weightAddIv field has been
    // nulled.
    weightAddIvView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches the activity once. All fourteen clickable views call the same onViewClicked, so
    // that method has to tell them apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable view is reused for each clickable view. Each assignment must be followed
    // by its own cast, store and listener before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.weight_layout, "field 'weightLayout' and method 'onViewClicked'");
    target.weightLayout = Utils.castView(view, R.id.weight_layout, "field 'weightLayout'", RelativeLayout.class);
    weightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The blood pressure section follows the weight pattern: four plain views, then an add icon
    // and a row that both call onViewClicked.
    target.bloodPressureImageview = Utils.findRequiredViewAsType(source, R.id.blood_pressure_imageview, "field 'bloodPressureImageview'", ImageView.class);
    target.bloodPressureTypeTv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_type_tv, "field 'bloodPressureTypeTv'", TextView.class);
    target.bloodPressureValueTv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_value_tv, "field 'bloodPressureValueTv'", TextView.class);
    target.bloodPressureTimeTv = Utils.findRequiredViewAsType(source, R.id.blood_pressure_time_tv, "field 'bloodPressureTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blood_pressure_add_iv, "field 'bloodPressureAddIv' and method 'onViewClicked'");
    target.bloodPressureAddIv = Utils.castView(view, R.id.blood_pressure_add_iv, "field 'bloodPressureAddIv'", ImageView.class);
    bloodPressureAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blood_pressure_layout, "field 'bloodPressureLayout' and method 'onViewClicked'");
    target.bloodPressureLayout = Utils.castView(view, R.id.blood_pressure_layout, "field 'bloodPressureLayout'", RelativeLayout.class);
    bloodPressureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The blood sugar section binds its views the same way. Its middle text field is named
    // bloodSugarTv, so the id, the field name and the quoted name must stay in step if any of them
    // changes.
    target.bloodSugarImageview = Utils.findRequiredViewAsType(source, R.id.blood_sugar_imageview, "field 'bloodSugarImageview'", ImageView.class);
    target.bloodSugarTypeTv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_type_tv, "field 'bloodSugarTypeTv'", TextView.class);
    target.bloodSugarTv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_tv, "field 'bloodSugarTv'", TextView.class);
    target.bloodSugarTimeTv = Utils.findRequiredViewAsType(source, R.id.blood_sugar_time_tv, "field 'bloodSugarTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blood_sugar_add_iv, "field 'bloodSugarAddIv' and method 'onViewClicked'");
    target.bloodSugarAddIv = Utils.castView(view, R.id.blood_sugar_add_iv, "field 'bloodSugarAddIv'", ImageView.class);
    bloodSugarAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blood_sugar_layout, "field 'bloodSugarLayout' and method 'onViewClicked'");
    target.bloodSugarLayout = Utils.castView(view, R.id.blood_sugar_layout, "field 'bloodSugarLayout'", RelativeLayout.class);
    bloodSugarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so no private field keeps them. unbind only nulls the
    // activity's fields for them. freshlayout must be a SwipeRefreshLayout in the layout, or the
    // cast throws.
    target.timesectionTv = Utils.findRequiredViewAsType(source, R.id.timesection_tv, "field 'timesectionTv'", TextView.class);
    target.freshlayout = Utils.findRequiredViewAsType(source, R.id.freshlayout, "field 'freshlayout'", SwipeRefreshLayout.class);
    // The height, abdominal circumference, fat rate and BMI sections below repeat the same
    // six-view pattern. Adding a section means adding a private View field for each clickable view
    // and matching lines in unbind.
    target.heightImageview = Utils.findRequiredViewAsType(source, R.id.height_imageview, "field 'heightImageview'", ImageView.class);
    target.heightTypeTv = Utils.findRequiredViewAsType(source, R.id.height_type_tv, "field 'heightTypeTv'", TextView.class);
    target.heightValueTv = Utils.findRequiredViewAsType(source, R.id.height_valueTv, "field 'heightValueTv'", TextView.class);
    target.heightTimeTv = Utils.findRequiredViewAsType(source, R.id.height_timeTv, "field 'heightTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.height_addIv, "field 'heightAddIv' and method 'onViewClicked'");
    target.heightAddIv = Utils.castView(view, R.id.height_addIv, "field 'heightAddIv'", ImageView.class);
    heightAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_layout, "field 'heightLayout' and method 'onViewClicked'");
    target.heightLayout = Utils.castView(view, R.id.height_layout, "field 'heightLayout'", RelativeLayout.class);
    heightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.abdominalCircumferenceImageview = Utils.findRequiredViewAsType(source, R.id.abdominal_circumference_imageview, "field 'abdominalCircumferenceImageview'", ImageView.class);
    target.abdominalCircumferenceTypeTv = Utils.findRequiredViewAsType(source, R.id.abdominal_circumference_type_tv, "field 'abdominalCircumferenceTypeTv'", TextView.class);
    target.abdominalCircumferenceValueTv = Utils.findRequiredViewAsType(source, R.id.abdominal_circumference_valueTv, "field 'abdominalCircumferenceValueTv'", TextView.class);
    target.abdominalCircumferenceTimeTv = Utils.findRequiredViewAsType(source, R.id.abdominal_circumference_timeTv, "field 'abdominalCircumferenceTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abdominal_circumference_addIv, "field 'abdominalCircumferenceAddIv' and method 'onViewClicked'");
    target.abdominalCircumferenceAddIv = Utils.castView(view, R.id.abdominal_circumference_addIv, "field 'abdominalCircumferenceAddIv'", ImageView.class);
    abdominalCircumferenceAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abdominal_circumference_layout, "field 'abdominalCircumferenceLayout' and method 'onViewClicked'");
    target.abdominalCircumferenceLayout = Utils.castView(view, R.id.abdominal_circumference_layout, "field 'abdominalCircumferenceLayout'", RelativeLayout.class);
    abdominalCircumferenceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fatRateImageview = Utils.findRequiredViewAsType(source, R.id.fat_rate_imageview, "field 'fatRateImageview'", ImageView.class);
    target.fatRateTypeTv = Utils.findRequiredViewAsType(source, R.id.fat_rate_type_tv, "field 'fatRateTypeTv'", TextView.class);
    target.fatRateValueTv = Utils.findRequiredViewAsType(source, R.id.fat_rate_valueTv, "field 'fatRateValueTv'", TextView.class);
    target.fatRateTimeTv = Utils.findRequiredViewAsType(source, R.id.fat_rate_timeTv, "field 'fatRateTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fat_rate_addIv, "field 'fatRateAddIv' and method 'onViewClicked'");
    target.fatRateAddIv = Utils.castView(view, R.id.fat_rate_addIv, "field 'fatRateAddIv'", ImageView.class);
    fatRateAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fat_rate_layout, "field 'fatRateLayout' and method 'onViewClicked'");
    target.fatRateLayout = Utils.castView(view, R.id.fat_rate_layout, "field 'fatRateLayout'", RelativeLayout.class);
    fatRateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bmiImageview = Utils.findRequiredViewAsType(source, R.id.bmi_imageview, "field 'bmiImageview'", ImageView.class);
    target.bmiTypeTv = Utils.findRequiredViewAsType(source, R.id.bmi_type_tv, "field 'bmiTypeTv'", TextView.class);
    target.bmiValueTv = Utils.findRequiredViewAsType(source, R.id.bmi_valueTv, "field 'bmiValueTv'", TextView.class);
    target.bmiTimeTv = Utils.findRequiredViewAsType(source, R.id.bmi_timeTv, "field 'bmiTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bmi_addIv, "field 'bmiAddIv' and method 'onViewClicked'");
    target.bmiAddIv = Utils.castView(view, R.id.bmi_addIv, "field 'bmiAddIv'", ImageView.class);
    bmiAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bmi_layout, "field 'bmiLayout' and method 'onViewClicked'");
    target.bmiLayout = Utils.castView(view, R.id.bmi_layout, "field 'bmiLayout'", RelativeLayout.class);
    bmiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding in a fixed order: mark this binding as cleared, null the activity's view
   * fields, then detach and drop the stored clickable views.
   */
  @Override
  public void unbind() {
    HealthIndexActivity target = this.target;
    // A second call finds target null and throws. Callers must call unbind exactly once, after
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a nested or repeated call sees the cleared state at
    // once.
    this.target = null;

    // After this, activity code that touches any of these fields gets a NullPointerException. Such
    // code must not run after unbind, for example from a late callback.
    target.weightImageview = null;
    target.weightTypeTv = null;
    target.weightValueTv = null;
    target.weightTimeTv = null;
    target.weightAddIv = null;
    target.weightLayout = null;
    target.bloodPressureImageview = null;
    target.bloodPressureTypeTv = null;
    target.bloodPressureValueTv = null;
    target.bloodPressureTimeTv = null;
    target.bloodPressureAddIv = null;
    target.bloodPressureLayout = null;
    target.bloodSugarImageview = null;
    target.bloodSugarTypeTv = null;
    target.bloodSugarTv = null;
    target.bloodSugarTimeTv = null;
    target.bloodSugarAddIv = null;
    target.bloodSugarLayout = null;
    target.timesectionTv = null;
    // freshlayout is cleared like the other views. Any refresh listener the activity set on it is
    // left as it is, because this class did not set one.
    target.freshlayout = null;
    target.heightImageview = null;
    target.heightTypeTv = null;
    target.heightValueTv = null;
    target.heightTimeTv = null;
    target.heightAddIv = null;
    target.heightLayout = null;
    target.abdominalCircumferenceImageview = null;
    target.abdominalCircumferenceTypeTv = null;
    target.abdominalCircumferenceValueTv = null;
    target.abdominalCircumferenceTimeTv = null;
    target.abdominalCircumferenceAddIv = null;
    target.abdominalCircumferenceLayout = null;
    target.fatRateImageview = null;
    target.fatRateTypeTv = null;
    target.fatRateValueTv = null;
    target.fatRateTimeTv = null;
    target.fatRateAddIv = null;
    target.fatRateLayout = null;
    target.bmiImageview = null;
    target.bmiTypeTv = null;
    target.bmiValueTv = null;
    target.bmiTimeTv = null;
    target.bmiAddIv = null;
    target.bmiLayout = null;

    // Each anonymous listener holds the final target captured by the constructor. Clearing the
    // listeners removes those activity references from the view tree, and dropping the fields
    // releases the views from this object.
    weightAddIvView.setOnClickListener(null);
    weightAddIvView = null;
    weightLayoutView.setOnClickListener(null);
    weightLayoutView = null;
    bloodPressureAddIvView.setOnClickListener(null);
    bloodPressureAddIvView = null;
    bloodPressureLayoutView.setOnClickListener(null);
    bloodPressureLayoutView = null;
    bloodSugarAddIvView.setOnClickListener(null);
    bloodSugarAddIvView = null;
    bloodSugarLayoutView.setOnClickListener(null);
    bloodSugarLayoutView = null;
    heightAddIvView.setOnClickListener(null);
    heightAddIvView = null;
    heightLayoutView.setOnClickListener(null);
    heightLayoutView = null;
    abdominalCircumferenceAddIvView.setOnClickListener(null);
    abdominalCircumferenceAddIvView = null;
    abdominalCircumferenceLayoutView.setOnClickListener(null);
    abdominalCircumferenceLayoutView = null;
    fatRateAddIvView.setOnClickListener(null);
    fatRateAddIvView = null;
    fatRateLayoutView.setOnClickListener(null);
    fatRateLayoutView = null;
    bmiAddIvView.setOnClickListener(null);
    bmiAddIvView = null;
    // The last listener pair. Because every private View field is dereferenced here without a null
    // check, unbind relies on the constructor having finished all fourteen assignments.
    bmiLayoutView.setOnClickListener(null);
    bmiLayoutView = null;
  }
}
