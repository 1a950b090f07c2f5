/*
 * Looks up the views of one package-group row by id, stores them in the holder's fields, and nulls
 * them on unbind. Plain lookups keep itemIv and the two divider views as View. Typed lookups cast
 * the title text, the nested list and the container.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class PhysicalExamimationPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhysicalExamimationPackageAdapter.ViewHolder target;

  public PhysicalExamimationPackageAdapter$ViewHolder_ViewBinding(
      PhysicalExamimationPackageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemIv = Utils.findRequiredView(source, R.id.itemIv, "field 'itemIv'");
    target.packageTypeTv = Utils.findRequiredViewAsType(source, R.id.packageTypeTv, "field 'packageTypeTv'", TextView.class);
    target.packageTypeLineView = Utils.findRequiredView(source, R.id.packageTypeLineView, "field 'packageTypeLineView'");
    // This is the nested grid that the package adapter fills with the group's goods on each bind.
    target.packageRecyclerView = Utils.findRequiredViewAsType(source, R.id.packageRecyclerView, "field 'packageRecyclerView'", RecyclerView.class);
    target.packagelistLayout = Utils.findRequiredViewAsType(source, R.id.packagelist_layout, "field 'packagelistLayout'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  public void unbind() {
    PhysicalExamimationPackageAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once, and the second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIv = null;
    target.packageTypeTv = null;
    target.packageTypeLineView = null;
    target.packageRecyclerView = null;
    target.packagelistLayout = null;
    target.lineView = null;
  }
}
