/*
 * Connects SettingsActivity to its layout. The constructor looks up each required view under the
 * given root, casts it and stores it in the matching field of the activity. Seven of those views
 * also get click listeners that forward each click to the activity's onViewClicked, and each of
 * these views is kept in a field of this class so unbind can later detach its listener. unbind may
 * be called only once after construction; it nulls the activity's view fields and this class's
 * listener fields together.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.SwitchButton;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it, so a null value means the
     * bindings have already been released.
     */
    private SettingsActivity target;

    /**
     * Each of these seven fields holds one clickable view, so unbind can still remove that view's
     * listener after the activity's own fields are nulled.
     */
    private View view2131297161;
    private View view2131297257;
    private View view2131297263;
    private View view2131296360;
    private View view2131297040;
    private View view2131296434;
    private View view2131297333;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this constructor is called.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // If a view is missing or has the wrong type, ButterKnife throws right away, and the
        // quoted text names the field in the error message.
        target.setPasswdLayout = Utils.findRequiredViewAsType(source, R.id.set_passwd_layout, "field 'setPasswdLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'onViewClicked'");
        target.clearCacheLayout = Utils.castView(view, R.id.clear_cache_layout, "field 'clearCacheLayout'", LinearLayout.class);
        view2131297161 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled. It passes the clicked view on, so onViewClicked can tell the rows apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.score_layout, "field 'scoreLayout' and method 'onViewClicked'");
        target.scoreLayout = Utils.castView(view, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
        view2131297257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.updateLayout, "field 'updateLayout' and method 'onViewClicked'");
        target.updateLayout = Utils.castView(view, R.id.updateLayout, "field 'updateLayout'", RelativeLayout.class);
        view2131297263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aboutTv = Utils.findRequiredViewAsType(source, R.id.aboutTv, "field 'aboutTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aboutLayot, "field 'aboutLayot' and method 'onViewClicked'");
        target.aboutLayot = Utils.castView(view, R.id.aboutLayot, "field 'aboutLayot'", LinearLayout.class);
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onViewClicked'");
        target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", Button.class);
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.setting_pwd_tv, "field 'settingPwdTv', method 'onViewClicked', and method 'onViewClicked'");
        target.settingPwdTv = Utils.castView(view, R.id.setting_pwd_tv, "field 'settingPwdTv'", TextView.class);
        view2131297333 = view;
        // A click on this view runs both onViewClicked overloads in order: first the one that
        // takes the view, then the one with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.test_tv, "field 'testTv' and method 'onViewClicked'");
        target.testTv = Utils.castView(view, R.id.test_tv, "field 'testTv'", TextView.class);
        view2131296434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // line1 is looked up only as a plain View and gets no listener.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call to unbind finds target already null and throws, without touching the
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setPasswdLayout = null;
        target.clearCacheLayout = null;
        target.scoreLayout = null;
        target.versionTv = null;
        target.updateLayout = null;
        target.aboutTv = null;
        target.aboutLayot = null;
        target.logoutBtn = null;
        target.switchButton = null;
        target.settingPwdTv = null;
        target.testTv = null;
        target.line1 = null;

        // Clearing each listener drops that anonymous listener's reference to the activity before
        // the view field itself is released.
        view2131297161.setOnClickListener(null);
        view2131297161 = null;
        view2131297257.setOnClickListener(null);
        view2131297257 = null;
        view2131297263.setOnClickListener(null);
        view2131297263 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
    }
}
