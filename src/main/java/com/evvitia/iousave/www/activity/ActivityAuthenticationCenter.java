/*
 * Shows an authentication hub whose three rows each open one verification page: identity
 * information, mobile operator or emergency contact. The action bar is kept visible, and each
 * click listener is attached only if its view exists.
 */
package com.evvitia.iousave.www.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.binding.ProfileBinding;

public final class ActivityAuthenticationCenter extends BaseActivity<ProfileBinding>{
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_authentication_center, "认证中心");
        // The binding names do not match the page order. bodyLayout opens identity information,
        // bottomLayout opens the operator page, and headerLayout opens the emergency contact page.
        if (getBinding()!=null && getBinding().bodyLayout!=null) getBinding().bodyLayout.setOnClickListener((view)->{
            navigateTo(ActivityIdentityInformation.class, null,  -1);
        });
        if (getBinding()!=null && getBinding().bottomLayout!=null) getBinding().bottomLayout.setOnClickListener((view)->{
            navigateTo(ActivityOperator.class, null,  -1);
        });
        if (getBinding()!=null && getBinding().headerLayout!=null) getBinding().headerLayout.setOnClickListener((view)->{
            navigateTo(ActivityEmergencyContact.class, null,  -1);
        });
    }

    @Override
    protected void setupStatusBarView (View statusBarView, RelativeLayout actionBarRoot) {
        // The base status bar setup runs before the action bar is made visible, so this visibility
        // is applied last.
        super.setupStatusBarView(statusBarView, actionBarRoot);
        if (actionBarRoot!=null) actionBarRoot.setVisibility(View.VISIBLE);
    }
}
