package com.evvitia.iousave.www.di

import android.app.Application
import com.evvitia.iousave.www.MyApplication
import com.evvitia.iousave.www.ViewModel.VMAu
import com.evvitia.iousave.www.ViewModel.VMCfg
import com.evvitia.iousave.www.ViewModel.VMCredit
import com.evvitia.iousave.www.ViewModel.VMExtension
import com.evvitia.iousave.www.ViewModel.VMFriend
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.ViewModel.VMIOUList
import com.evvitia.iousave.www.ViewModel.VMLogin
import com.evvitia.iousave.www.ViewModel.VMMobile
import com.evvitia.iousave.www.ViewModel.VMNetwork
import com.evvitia.iousave.www.ViewModel.VMNotice
import com.evvitia.iousave.www.ViewModel.VMRecord
import com.evvitia.iousave.www.ViewModel.VMUser
import com.evvitia.iousave.www.activity.ActivityLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The checked-in graph: an activity injected through the application's injector gets the shared
 * ViewModelFactory, and that factory builds every view model. Each view model's factory casts what
 * its repository factory makes, so a view model paired with the wrong repository fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelGraphTest {

    @Test
    fun theGraphHandsOutEveryViewModelWithItsRepository() {
        val app = MyApplication()
        AppComponentImpl.builder().application(RuntimeEnvironment.getApplication()).build().inject(app)
        assertNotNull(app.vmUser)

        val activity = Robolectric.buildActivity(ActivityLogin::class.java).get()
        app.activityInjector().inject(activity)

        for (type in listOf(VMLogin::class.java, VMUser::class.java, VMIOU::class.java, VMAu::class.java,
                VMIOUList::class.java, VMExtension::class.java, VMCredit::class.java, VMNotice::class.java,
                VMFriend::class.java, VMMobile::class.java, VMCfg::class.java, VMRecord::class.java, VMNetwork::class.java)) {
            assertEquals(type, activity.factory.create(type).javaClass)
        }
    }
}
