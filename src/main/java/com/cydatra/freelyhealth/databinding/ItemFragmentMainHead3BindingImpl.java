/*
 * Builds ItemFragmentMainHead3Binding from an inflated item_fragment_main_head3 tree. The static
 * block gives each of 34 view ids a slot from 1 to 34. mapBindings collects those views plus the
 * root at slot 0 into a 35-entry array, and the private constructor casts each entry to the type
 * its superclass field expects. The only state is a dirty flag: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.cydatra.freelyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatra.freelyhealth.R;

public class ItemFragmentMainHead3BindingImpl extends ItemFragmentMainHead3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of this list, not field order: R.id.time_tv is slot 1, so
        // bindings[1] becomes timeTv, the thirtieth view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_tv, 1);
        sViewsWithIds.put(R.id.greetings_tv, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.topViewpager, 4);
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.health_consultation_layout, 6);
        sViewsWithIds.put(R.id.oncology_knowledge_layout, 7);
        sViewsWithIds.put(R.id.layout2, 8);
        sViewsWithIds.put(R.id.physical_examination_layout, 9);
        sViewsWithIds.put(R.id.team_layout, 10);
        sViewsWithIds.put(R.id.report_layout, 11);
        sViewsWithIds.put(R.id.health_records_layout, 12);
        sViewsWithIds.put(R.id.lineView1, 13);
        sViewsWithIds.put(R.id.service_str, 14);
        sViewsWithIds.put(R.id.layout6, 15);
        sViewsWithIds.put(R.id.manager_service_layout, 16);
        sViewsWithIds.put(R.id.manager_service_iv, 17);
        sViewsWithIds.put(R.id.manager_service_name_tv, 18);
        sViewsWithIds.put(R.id.manager_service_info_tv, 19);
        sViewsWithIds.put(R.id.insurance_layout, 20);
        sViewsWithIds.put(R.id.insurance_iv, 21);
        sViewsWithIds.put(R.id.insurance_name_tv, 22);
        sViewsWithIds.put(R.id.insurance_info_tv, 23);
        sViewsWithIds.put(R.id.layout3, 24);
        sViewsWithIds.put(R.id.appointment_doctor_layout, 25);
        sViewsWithIds.put(R.id.appointment_doctor_iv, 26);
        sViewsWithIds.put(R.id.appointment_doctor_name_tv, 27);
        sViewsWithIds.put(R.id.appointment_doctor_info_tv, 28);
        sViewsWithIds.put(R.id.video_consultation_layout, 29);
        sViewsWithIds.put(R.id.video_consultation_iv, 30);
        sViewsWithIds.put(R.id.video_consultation_name_tv, 31);
        sViewsWithIds.put(R.id.video_consultation_info_tv, 32);
        sViewsWithIds.put(R.id.lineView2, 33);
        sViewsWithIds.put(R.id.check_appointment_str, 34);
    }

    public ItemFragmentMainHead3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the 34 slots listed above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemFragmentMainHead3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout declares at that id, or construction
        // throws ClassCastException; slot 0, the root, becomes infoLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the root's plain tag once mapBindings has read it; setRootTag then attaches this
        // binding to the root.
        this.infoLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 1 and asks for the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings take, so a
        // change made on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass: 1 after invalidateAll becomes
        // 0, and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so this always reports no change.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
