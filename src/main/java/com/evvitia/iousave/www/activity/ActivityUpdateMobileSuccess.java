/*
 * Shows a confirmation screen after a mobile number change, with the action bar visible. Its
 * submit button only closes this activity.
 */
package com.evvitia.iousave.www.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.binding.ItemButtonBinding;

public final class ActivityUpdateMobileSuccess extends BaseActivity<ItemButtonBinding>{
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_update_mobile_success, "更换手机号码");
        if (getBinding()!=null && getBinding().submitButton!=null) getBinding().submitButton.setOnClickListener((view)->{
            // finish() closes this screen and returns to the previous one in the back stack.
            finish();
        });
    }

    @Override
    protected void setupStatusBarView (View statusBarView, RelativeLayout actionBarRoot) {
        // The base setup runs first, then the action bar root is made visible. A null root is
        // skipped.
        super.setupStatusBarView(statusBarView, actionBarRoot);
        if (actionBarRoot!=null) actionBarRoot.setVisibility(View.VISIBLE);
    }
}
