package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.game.UMGameAgent;

/**
 * The launcher activity: the running instance that CAppInterop reaches, holding its CServiceLogic.
 */
public class AppActivity extends Activity
{
    private static AppActivity _instance;
    private CServiceLogic _serviceLogic;

    public static AppActivity Instance()
    {
        return _instance;
    }

    public CServiceLogic ServiceLogic()
    {
        return _serviceLogic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        _instance = this;
        _serviceLogic = new CServiceLogic(this);
        // The analytics SDK ignores every game call until it is initialised.
        UMGameAgent.init(this);
    }

    public void ExitAPP()
    {
        finish();
    }
}
