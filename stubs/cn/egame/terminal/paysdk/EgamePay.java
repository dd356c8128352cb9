// Stand-in for the carrier billing SDK, which no registry serves: it always answers unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay
{
    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener)
    {
        // No payment is taken here, so every purchase fails with code -1.
        listener.payFailed(params, -1);
    }
}
