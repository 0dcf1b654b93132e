/*
 * Builds an activity under Robolectric as the context and goes through every field of R.layout. It
 * keeps only the layouts that DataBinderMapperImpl gives a nonzero id for under "layout/<name>_0".
 * Each of these is inflated through DataBindingUtil into a FrameLayout without being attached. The
 * test then reflects over the binding's declared fields: each public instance field without
 * @Nullable must be set. The names of empty fields are collected, so one run reports all of them.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evvitia.iousave.www.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the data-binding mapper inflates through its binding class with every view it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyMapperLayoutBindsEveryField() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        FrameLayout parent = new FrameLayout(activity);
        List<String> missing = new ArrayList<>();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            // A zero from the mapper means the layout is skipped as not bound.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) continue;
            layouts++;
            // The parent only supplies layout params, because attach is false.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout.getInt(null), parent, false);
            for (Field field : binding.getClass().getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || field.isAnnotationPresent(Nullable.class)) continue;
                if (field.get(binding) == null) missing.add(layout.getName() + "." + field.getName());
            }
        }
        // Pins the number of mapper layouts, so adding a layout to the mapper or dropping one from
        // it fails here.
        assertEquals(75, layouts);
        assertTrue("unbound: " + missing, missing.isEmpty());
    }
}
