/*
 * Exposes the views of the fragment_mian_mvvm layout as final fields and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin, which ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_mian_mvvm. Every creation path therefore yields a binding for this one layout.
 * The views are handed in by a subclass constructor that reads them from the mapped view array.
 */
package com.cydatra.freelyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;

public abstract class FragmentMianMvvmBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and never reassigned; the layout's root
   * RelativeLayout has no public field here, so appbar is a child view rather than the root.
   */
  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView headTitleTv;

  @NonNull
  public final ImageView leftIv;

  /**
   * The subclass casts slot 10 of its view array to XRecyclerView, so the layout must declare that
   * type at the mRecyclerView id.
   */
  @NonNull
  public final XRecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout netErrorLayout;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final View toplineview;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected FragmentMianMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appbar, RelativeLayout headLayout, TextView headTitleTv, ImageView leftIv,
      XRecyclerView mRecyclerView, LinearLayout netErrorLayout, ImageView rightIv, TextView rightTv,
      ImageView topIv, FrameLayout topLayout, View toplineview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.headLayout = headLayout;
    this.headTitleTv = headTitleTv;
    this.leftIv = leftIv;
    this.mRecyclerView = mRecyclerView;
    this.netErrorLayout = netErrorLayout;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.topIv = topIv;
    this.topLayout = topLayout;
    this.toplineview = toplineview;
  }

  @NonNull
  public static FragmentMianMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMianMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding cast to this type.
    return ViewDataBinding.<FragmentMianMvvmBinding>inflateInternal(inflater, R.layout.fragment_mian_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMianMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMianMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is created detached and its layout_
    // attributes are not resolved against any parent.
    return ViewDataBinding.<FragmentMianMvvmBinding>inflateInternal(inflater, R.layout.fragment_mian_mvvm, null, false, component);
  }

  public static FragmentMianMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMianMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view should be the root of a fragment_mian_mvvm
    // inflation.
    return (FragmentMianMvvmBinding)bind(component, view, R.layout.fragment_mian_mvvm);
  }
}
