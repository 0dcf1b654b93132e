/*
 * Shows the platform introduction page and gives its binding this activity as context, with the
 * action bar visible.
 */
package com.evvitia.iousave.www.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.binding.FileTextBinding;

public final class ActivityIntro extends BaseActivity<FileTextBinding>{
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_intro, "平台介绍");

        // The activity is passed to the binding so its layout can reach a Context. A null binding
        // skips this.
        if (getBinding()!=null) getBinding().setContext(this);
    }

    @Override
    protected void setupStatusBarView (View statusBarView, RelativeLayout actionBarRoot) {
        super.setupStatusBarView(statusBarView, actionBarRoot);
        if (actionBarRoot!=null) actionBarRoot.setVisibility(View.VISIBLE);
    }
}
