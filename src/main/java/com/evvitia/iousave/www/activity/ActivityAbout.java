/*
 * Shows the app's About screen, with the action bar shown. The title view holds the app version,
 * one row opens ActivityFee and the other opens ActivityIntro. Each binding view is null-checked,
 * so a missing view skips only its own setup.
 */
package com.evvitia.iousave.www.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.binding.MainItemBinding;
import com.evvitia.iousave.www.util.UtilVersion;

public final class ActivityAbout extends BaseActivity<MainItemBinding>{

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.act_about, "关于");

        // The version name gets a "V " prefix, so a version name of 1.2.0 shows as "V 1.2.0".
        if (getBinding()!=null && getBinding().title!=null) getBinding().title.setText("V "+ UtilVersion.Companion.getAppVersionName(this));
        if (getBinding()!=null && getBinding().leftLayout!=null) getBinding().leftLayout.setOnClickListener((view)->{
            navigateTo(ActivityFee.class, null,  -1);
        });
        if (getBinding()!=null && getBinding().rightLayout!=null) getBinding().rightLayout.setOnClickListener((view)->{
            navigateTo(ActivityIntro.class, null,  -1);
        });
    }

    @Override
    protected void setupStatusBarView (View statusBarView, RelativeLayout actionBarRoot) {
        // The base setup runs first, then the action bar root is forced visible. A null root is
        // left alone.
        super.setupStatusBarView(statusBarView, actionBarRoot);
        if (actionBarRoot!=null) actionBarRoot.setVisibility(View.VISIBLE);
    }

}
