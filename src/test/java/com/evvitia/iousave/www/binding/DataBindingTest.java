package com.evvitia.iousave.www.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.entity.Agent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens' way of binding: activity_base set as content view, a screen layout inflated into
 * its content frame, a layout with an included layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void baseLayoutAndScreenLayoutBindTheirViewsAndVariables() {
        StatusBarLayoutBinding base = DataBindingUtil.setContentView(activity, R.layout.activity_base);

        assertSame(base.coordinatorLayout, base.getRoot());
        assertSame(base.statusBarView, base.getRoot().findViewById(R.id.status_bar));
        assertSame(base.contentFrame, base.getRoot().findViewById(R.id.contentId));
        assertSame(base.rootLayout, base.backText.getParent());
        assertSame(base.rootLayout, base.titleText.getParent());
        assertSame(base, DataBindingUtil.getBinding(base.getRoot()));

        // As BaseActivity.setContentLayout does: the screen layout is attached to the content frame.
        AgentItemBinding screen = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.proxy_bound,
                base.contentFrame, true);
        assertSame(base.contentFrame, screen.getRoot().getParent());
        Agent agent = new Agent();
        agent.setIousAmount(12);
        screen.setAgent(agent);
        screen.executePendingBindings();
        assertEquals("12 张", screen.ticketCountText.getText().toString());

        // Without executePendingBindings the change is bound on the next turn of the main loop.
        agent.setIousAmount(3);
        screen.setAgent(agent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 张", screen.ticketCountText.getText().toString());
        assertFalse(screen.hasPendingBindings());
    }

    @Test
    public void includedLayoutComesBackAsItsOwnBinding() {
        ProtocolFormBinding login = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_login,
                null, false);

        CheckItemBinding2 protocol = login.protocolBinding;
        assertNotNull(protocol);
        View protocolRoot = protocol.getRoot();
        assertSame(protocol, DataBindingUtil.getBinding(protocolRoot));
        assertTrue(isWithin(protocolRoot, login.getRoot()));
        // The included layout's tagged views belong to its binding, the others to the including one.
        assertTrue(isWithin(protocol.titleView, protocolRoot));
        assertTrue(isWithin(protocol.checkBox, protocolRoot));
        assertFalse(isWithin(login.loginButton, protocolRoot));
    }

    private static boolean isWithin(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }
}
