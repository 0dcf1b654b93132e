/*
 * Shows the splash layout and, when UtilToken reports an existing login, forwards to ActivityMain.
 */
package com.evvitia.iousave.www.activity

import android.os.Bundle
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.FriendsFragmentBinding
import com.evvitia.iousave.www.util.UtilToken

class ActivitySplash : BaseActivity<FriendsFragmentBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        setContentLayout(R.layout.activity_splash_2, "")
        // Only a true result navigates; false, or a null UtilToken instance, leaves the splash
        // shown.
        UtilToken.instance?.ensureLoggedIn(this,{},true)?.also {
            if (it){
                navigateTo(ActivityMain::class.java,null,-1)
                // Finishing keeps Back from returning to the splash.
                finish()
            }
        }

    }

    enum class Req{

        _1
    }

    companion object
}
