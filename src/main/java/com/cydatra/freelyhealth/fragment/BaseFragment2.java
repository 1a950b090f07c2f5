package com.cydatra.freelyhealth.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of a tab that draws its own status bar: initImmersionBar sets the bar up each time the tab
 * is shown, after the previous tab may have changed it.
 */
public abstract class BaseFragment2 extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            initImmersionBar();
        }
    }

    public abstract void initImmersionBar();
}
