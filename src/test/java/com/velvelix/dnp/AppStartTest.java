/*
 * Checks under Robolectric that the manifest's application is a ZKApplication and is the same
 * instance ZKBaseApplication hands out as its static context. It also checks that a StateLayout
 * built with no setup of its own already uses the app-wide error layout set while the application
 * started.
 */
package com.velvelix.dnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.drake.statelayout.StateConfig;
import com.drake.statelayout.StateLayout;
import com.dranerio.common.base.application.ZKBaseApplication;
import com.velvelix.phonelive.app.ZKApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestApplicationStartsItsModuleApps() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZKApplication);
        assertSame(app, ZKBaseApplication.getContext());

        // HomeAppLocation set the page states every StateLayout starts from.
        StateLayout state = new StateLayout(app);
        state.addView(new TextView(app));
        // showError with a null tag switches to the configured error page. The reload view is
        // looked up only after this call, because it belongs to the inflated error layout. The
        // TextView added as child 0 is the content view, which the error page hides.
        state.showError(null);
        assertEquals(R.layout.layout_error, StateConfig.INSTANCE.getErrorLayout());
        View retry = state.findViewById(R.id.ll_reload);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, state.getChildAt(0).getVisibility());
    }
}
