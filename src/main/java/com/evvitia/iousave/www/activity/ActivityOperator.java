/*
 * Shows the mobile operator page under its title, with the action bar visible. It adds no
 * listeners or data.
 */
package com.evvitia.iousave.www.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.binding.CheckFormBinding;

public final class ActivityOperator extends BaseActivity<CheckFormBinding>{
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_operator, "手机运营商");
    }

    @Override
    protected void setupStatusBarView (View statusBarView, RelativeLayout actionBarRoot) {
        // The base setup runs first, then the action bar root is forced visible. A null root is
        // skipped.
        super.setupStatusBarView(statusBarView, actionBarRoot);
        if (actionBarRoot!=null) actionBarRoot.setVisibility(View.VISIBLE);
    }
}
