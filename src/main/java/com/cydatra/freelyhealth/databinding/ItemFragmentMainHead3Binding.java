/*
 * Exposes the thirty-five views of the item_fragment_main_head3 layout as final fields, including
 * its root, infoLayout. It also offers the same inflate and bind factories as the other bindings,
 * keyed to R.layout.item_fragment_main_head3. Fields and constructor parameters are both in name
 * order, while the subclass pulls each one from a numbered slot of its view array. The comments
 * below give those slot numbers, so a field can be traced back to its id in the subclass's static
 * table.
 */
package com.cydatra.freelyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.cydatra.freelyhealth.R;

public abstract class ItemFragmentMainHead3Binding extends ViewDataBinding {
  /**
   * The four appointmentDoctor fields come from slots 25 to 28: the layout from 25, the
   * SimpleDraweeView from 26, the name text from 27 and the info text from 28.
   */
  @NonNull
  public final TextView appointmentDoctorInfoTv;

  /**
   * SimpleDraweeView is the Fresco image view; the subclass casts slot 26 to it, so the layout
   * must declare that type at appointment_doctor_iv.
   */
  @NonNull
  public final SimpleDraweeView appointmentDoctorIv;

  @NonNull
  public final RelativeLayout appointmentDoctorLayout;

  @NonNull
  public final TextView appointmentDoctorNameTv;

  /**
   * checkAppointmentStr is slot 34, the last id in the table; greetingsTv is slot 2.
   */
  @NonNull
  public final TextView checkAppointmentStr;

  @NonNull
  public final TextView greetingsTv;

  /**
   * healthConsultationLayout is slot 6 and healthRecordsLayout slot 12.
   */
  @NonNull
  public final LinearLayout healthConsultationLayout;

  @NonNull
  public final LinearLayout healthRecordsLayout;

  /**
   * infoLayout is the root LinearLayout (slot 0), the same view the binding reports as its root.
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The insurance fields come from slots 20 to 23: the layout from 20, the image from 21, the name
   * from 22 and the info from 23.
   */
  @NonNull
  public final TextView insuranceInfoTv;

  @NonNull
  public final SimpleDraweeView insuranceIv;

  @NonNull
  public final RelativeLayout insuranceLayout;

  @NonNull
  public final TextView insuranceNameTv;

  /**
   * The numbered LinearLayouts come from slots that do not follow their names: layout1 from 5,
   * layout2 from 8, layout3 from 24 and layout6 from 15.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout6;

  /**
   * The plain Views come from line1 at slot 3, lineView1 at 13 and lineView2 at 33.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  /**
   * The managerService fields come from slots 16 to 19: the layout from 16, the image from 17, the
   * name from 18 and the info from 19.
   */
  @NonNull
  public final TextView managerServiceInfoTv;

  @NonNull
  public final SimpleDraweeView managerServiceIv;

  @NonNull
  public final RelativeLayout managerServiceLayout;

  @NonNull
  public final TextView managerServiceNameTv;

  /**
   * oncologyKnowledgeLayout is slot 7, physicalExaminationLayout 9, teamLayout 10 and reportLayout
   * 11.
   */
  @NonNull
  public final LinearLayout oncologyKnowledgeLayout;

  @NonNull
  public final LinearLayout physicalExaminationLayout;

  @NonNull
  public final LinearLayout reportLayout;

  /**
   * serviceStr is slot 14 and timeTv slot 1.
   */
  @NonNull
  public final TextView serviceStr;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * topViewpager is slot 4, cast to the UltraViewPager library type, so the layout must declare
   * that class at topViewpager.
   */
  @NonNull
  public final UltraViewPager topViewpager;

  /**
   * The videoConsultation fields come from slots 29 to 32: the layout from 29, the image from 30,
   * the name from 31 and the info from 32.
   */
  @NonNull
  public final TextView videoConsultationInfoTv;

  @NonNull
  public final SimpleDraweeView videoConsultationIv;

  @NonNull
  public final RelativeLayout videoConsultationLayout;

  @NonNull
  public final TextView videoConsultationNameTv;

  /**
   * Parameters arrive in field name order, and the subclass reorders its slots to match. Adding or
   * removing a view means changing the fields, this list, the subclass's id table, its array size
   * and its argument list together.
   */
  protected ItemFragmentMainHead3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appointmentDoctorInfoTv,
      SimpleDraweeView appointmentDoctorIv, RelativeLayout appointmentDoctorLayout,
      TextView appointmentDoctorNameTv, TextView checkAppointmentStr, TextView greetingsTv,
      LinearLayout healthConsultationLayout, LinearLayout healthRecordsLayout,
      LinearLayout infoLayout, TextView insuranceInfoTv, SimpleDraweeView insuranceIv,
      RelativeLayout insuranceLayout, TextView insuranceNameTv, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, LinearLayout layout6, View line1, View lineView1,
      View lineView2, TextView managerServiceInfoTv, SimpleDraweeView managerServiceIv,
      RelativeLayout managerServiceLayout, TextView managerServiceNameTv,
      LinearLayout oncologyKnowledgeLayout, LinearLayout physicalExaminationLayout,
      LinearLayout reportLayout, TextView serviceStr, LinearLayout teamLayout, TextView timeTv,
      UltraViewPager topViewpager, TextView videoConsultationInfoTv,
      SimpleDraweeView videoConsultationIv, RelativeLayout videoConsultationLayout,
      TextView videoConsultationNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentDoctorInfoTv = appointmentDoctorInfoTv;
    this.appointmentDoctorIv = appointmentDoctorIv;
    this.appointmentDoctorLayout = appointmentDoctorLayout;
    this.appointmentDoctorNameTv = appointmentDoctorNameTv;
    this.checkAppointmentStr = checkAppointmentStr;
    this.greetingsTv = greetingsTv;
    this.healthConsultationLayout = healthConsultationLayout;
    this.healthRecordsLayout = healthRecordsLayout;
    this.infoLayout = infoLayout;
    this.insuranceInfoTv = insuranceInfoTv;
    this.insuranceIv = insuranceIv;
    this.insuranceLayout = insuranceLayout;
    this.insuranceNameTv = insuranceNameTv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout6 = layout6;
    this.line1 = line1;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.managerServiceInfoTv = managerServiceInfoTv;
    this.managerServiceIv = managerServiceIv;
    this.managerServiceLayout = managerServiceLayout;
    this.managerServiceNameTv = managerServiceNameTv;
    this.oncologyKnowledgeLayout = oncologyKnowledgeLayout;
    this.physicalExaminationLayout = physicalExaminationLayout;
    this.reportLayout = reportLayout;
    this.serviceStr = serviceStr;
    this.teamLayout = teamLayout;
    this.timeTv = timeTv;
    this.topViewpager = topViewpager;
    this.videoConsultationInfoTv = videoConsultationInfoTv;
    this.videoConsultationIv = videoConsultationIv;
    this.videoConsultationLayout = videoConsultationLayout;
    this.videoConsultationNameTv = videoConsultationNameTv;
  }

  @NonNull
  public static ItemFragmentMainHead3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentMainHead3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns the binding cast to this type.
    return ViewDataBinding.<ItemFragmentMainHead3Binding>inflateInternal(inflater, R.layout.item_fragment_main_head3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentMainHead3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentMainHead3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the item root is created detached.
    return ViewDataBinding.<ItemFragmentMainHead3Binding>inflateInternal(inflater, R.layout.item_fragment_main_head3, null, false, component);
  }

  public static ItemFragmentMainHead3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentMainHead3Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view should be a root inflated from
    // item_fragment_main_head3.
    return (ItemFragmentMainHead3Binding)bind(component, view, R.layout.item_fragment_main_head3);
  }
}
