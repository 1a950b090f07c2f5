/*
 * Looks up the views of a MyNewsActivity layout by resource id, stores them in the activity's
 * fields, and sends clicks on the three row layouts to the activity's single onViewClicked
 * handler. The constructor does every lookup at once, so a missing id or a view of the wrong type
 * fails at bind time rather than on first use. unbind reverses this work. It may run only once,
 * and it nulls every field the constructor set and detaches the three click listeners it attached.
 */
package com.cydatra.freelyhealth.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.view.DragPointView;

public class MyNewsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private MyNewsActivity target;

  /**
   * The clickable row views are kept here so that unbind can still remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View imLayoutView;
  private View notifyLayoutView;
  private View udeskLayoutView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MyNewsActivity_ViewBinding(MyNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through the ButterKnife Utils helpers. They throw, naming the quoted field,
   * when the id is absent from the layout or the view cannot be cast to the requested type.
   */
  public MyNewsActivity_ViewBinding(final MyNewsActivity target, View source) {
    this.target = target;

    View view;
    target.usekUnReadCountTv = Utils.findRequiredViewAsType(source, R.id.usekUnReadCountTv, "field 'usekUnReadCountTv'", DragPointView.class);
    target.notifyTimeTv = Utils.findRequiredViewAsType(source, R.id.notify_timeTv, "field 'notifyTimeTv'", TextView.class);
    target.imIv = Utils.findRequiredViewAsType(source, R.id.imIv, "field 'imIv'", ImageView.class);
    target.imUnReadCountTv = Utils.findRequiredViewAsType(source, R.id.imUnReadCountTv, "field 'imUnReadCountTv'", DragPointView.class);
    target.imStr = Utils.findRequiredViewAsType(source, R.id.im_str, "field 'imStr'", TextView.class);
    target.imtimeTv = Utils.findRequiredViewAsType(source, R.id.imtimeTv, "field 'imtimeTv'", TextView.class);
    target.iminfoTv = Utils.findRequiredViewAsType(source, R.id.iminfoTv, "field 'iminfoTv'", TextView.class);
    // The row layout is fetched once as a plain View, so the same instance can be cast into the
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.imLayout, "field 'imLayout' and method 'onViewClicked'");
    target.imLayout = Utils.castView(view, R.id.imLayout, "field 'imLayout'", RelativeLayout.class);
    imLayoutView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, then passes the view to onViewClicked. Because all three rows share that one
    // method, it must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notifyIv = Utils.findRequiredViewAsType(source, R.id.notifyIv, "field 'notifyIv'", ImageView.class);
    target.pointNumberTv = Utils.findRequiredViewAsType(source, R.id.pointNumberTv, "field 'pointNumberTv'", DragPointView.class);
    target.notifyStr = Utils.findRequiredViewAsType(source, R.id.notifyStr, "field 'notifyStr'", TextView.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notifyTv, "field 'notifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notifyLayout, "field 'notifyLayout' and method 'onViewClicked'");
    target.notifyLayout = Utils.castView(view, R.id.notifyLayout, "field 'notifyLayout'", RelativeLayout.class);
    notifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.udeskIv = Utils.findRequiredViewAsType(source, R.id.udeskIv, "field 'udeskIv'", ImageView.class);
    target.customerServiceInformation = Utils.findRequiredViewAsType(source, R.id.customer_service_information, "field 'customerServiceInformation'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    // This is the third and last click target, and it uses the same handler as the other two rows.
    view = Utils.findRequiredView(source, R.id.udeskLayout, "field 'udeskLayout' and method 'onViewClicked'");
    target.udeskLayout = Utils.castView(view, R.id.udeskLayout, "field 'udeskLayout'", RelativeLayout.class);
    udeskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyNewsActivity target = this.target;
    // On a second call target is already null, so this throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usekUnReadCountTv = null;
    target.notifyTimeTv = null;
    target.imIv = null;
    target.imUnReadCountTv = null;
    target.imStr = null;
    target.imtimeTv = null;
    target.iminfoTv = null;
    target.imLayout = null;
    target.notifyIv = null;
    target.pointNumberTv = null;
    target.notifyStr = null;
    target.notifyTv = null;
    target.notifyLayout = null;
    target.udeskIv = null;
    target.customerServiceInformation = null;
    target.infoTv = null;
    target.udeskLayout = null;

    // The listeners are removed explicitly because the views can outlive this binding, and each
    // listener holds a reference to the activity.
    imLayoutView.setOnClickListener(null);
    imLayoutView = null;
    notifyLayoutView.setOnClickListener(null);
    notifyLayoutView = null;
    udeskLayoutView.setOnClickListener(null);
    udeskLayoutView = null;
  }
}
