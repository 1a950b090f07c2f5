/*
 * Builds ItemFragmentMainBottom2Binding from an inflated item_fragment_main_bottom2 tree.
 * mapBindings fills a three-slot array using sViewsWithIds, and the private constructor casts the
 * slots into the superclass fields. A dirty flag drives a rebind cycle that only clears itself,
 * because the layout has no binding expressions.
 */
package com.cydatra.freelyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatra.freelyhealth.R;

public class ItemFragmentMainBottom2BindingImpl extends ItemFragmentMainBottom2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // lineView3 takes slot 1 and feedback_btn slot 2, while slot 0 is the root, hence the
        // array size 3 below.
        sViewsWithIds.put(R.id.lineView3, 1);
        sViewsWithIds.put(R.id.feedback_btn, 2);
    }

    public ItemFragmentMainBottom2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFragmentMainBottom2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root slot 0 becomes infoLayout, so infoLayout and the binding root are the same view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Clears the root's plain tag after mapping; setRootTag then links this binding to the
        // root.
        this.infoLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests the first rebind.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
