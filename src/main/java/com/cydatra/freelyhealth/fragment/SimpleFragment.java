package com.cydatra.freelyhealth.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A plain page of the home tabs, a title bar alone; the tabs colour its background when the page
 * is selected.
 */
public class SimpleFragment extends Fragment {
    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvTitle = new TextView(inflater.getContext());
        tvTitle.setGravity(Gravity.CENTER);
        return tvTitle;
    }

    public void setTvTitleBackgroundColor(int color) {
        if (tvTitle != null) {
            tvTitle.setBackgroundColor(color);
        }
    }
}
