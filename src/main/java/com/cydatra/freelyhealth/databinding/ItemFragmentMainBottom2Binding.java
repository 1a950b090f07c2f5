/*
 * Holds the views of the item_fragment_main_bottom2 layout: a Button, the root LinearLayout and a
 * plain View. It also provides static factories that inflate that layout or bind to an existing
 * root. Overloads without a component argument supply DataBindingUtil.getDefaultComponent(), and
 * the deprecated ones call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_fragment_main_bottom2.
 */
package com.cydatra.freelyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatra.freelyhealth.R;

public abstract class ItemFragmentMainBottom2Binding extends ViewDataBinding {
  @NonNull
  public final Button feedbackBtn;

  /**
   * infoLayout is the layout's root view (slot 0 in the subclass's array), so it is the same view
   * the binding reports as its root.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final View lineView3;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes nothing.
   */
  protected ItemFragmentMainBottom2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button feedbackBtn, LinearLayout infoLayout, View lineView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBtn = feedbackBtn;
    this.infoLayout = infoLayout;
    this.lineView3 = lineView3;
  }

  @NonNull
  public static ItemFragmentMainBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentMainBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemFragmentMainBottom2Binding>inflateInternal(inflater, R.layout.item_fragment_main_bottom2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentMainBottom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentMainBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes of the item's root view are not resolved.
    return ViewDataBinding.<ItemFragmentMainBottom2Binding>inflateInternal(inflater, R.layout.item_fragment_main_bottom2, null, false, component);
  }

  public static ItemFragmentMainBottom2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentMainBottom2Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view should be a root inflated from
    // item_fragment_main_bottom2.
    return (ItemFragmentMainBottom2Binding)bind(component, view, R.layout.item_fragment_main_bottom2);
  }
}
