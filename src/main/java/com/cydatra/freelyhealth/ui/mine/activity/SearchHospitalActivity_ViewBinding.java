/*
 * Butter Knife binding for SearchHospitalActivity. The constructor looks up four required views by
 * id under a root view and stores them in the activity's fields, and unbind sets those fields back
 * to null.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class SearchHospitalActivity_ViewBinding implements Unbinder {
    private SearchHospitalActivity target;

    public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if an id is missing or has the
        // wrong view type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditTextWithCompound.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchHospitalActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStateLayout = null;
        target.searchEdit = null;
        target.headView = null;
    }
}
