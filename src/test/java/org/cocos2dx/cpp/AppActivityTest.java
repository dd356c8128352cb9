/*
 * Checks that starting the app the way the launcher does brings up the activity that stores itself
 * as AppActivity.Instance() together with a service logic. launch() finds the activity class
 * through the manifest's launch intent, and CAppInteropTest reuses it to set up each of its tests.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the launch intent of the packaged manifest names the activity. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
    static Activity launch() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity declares the MAIN/LAUNCHER
        // filter, and the next line would then throw a NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> named = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so onCreate has set the static instance before
        // this returns.
        return Robolectric.buildActivity(named, intent).setup().get();
    }

    @Test
    public void launcherStartsAppActivityWithItsServiceLogic() throws Exception
    {
        Activity activity = launch();
        assertSame(activity, AppActivity.Instance());
        assertNotNull(AppActivity.Instance().ServiceLogic());
    }
}
