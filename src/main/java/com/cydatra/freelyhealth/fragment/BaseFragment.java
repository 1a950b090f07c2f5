package com.cydatra.freelyhealth.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the list pages shown in a ViewPager: onVisible tells a page, once its view exists, that
 * it came into or left view, so it can reload what it shows.
 */
public class BaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            onVisible(isVisibleToUser);
        }
    }

    /**
     * Called when the page came into view (true) or left it (false).
     */
    public void onVisible(boolean visible) {
    }
}
