/*
 * Tests call CAppInterop's static entry points the way the native game would. Robolectric shadows
 * replace the native reply callback and the UMGameAgent analytics calls, and each call they catch
 * is stored as a string in the static replies and analytics lists. Before each test the recorders
 * are cleared and the app is launched. By default purchases go to EgamePay as shown, which answers
 * payFailed with code -1 straight away. Tests configured with HeldPay keep the listener instead,
 * so the test can answer with success or cancel later.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.umeng.analytics.game.UMGameAgent;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Plays the native game: calls CAppInterop as it would and records what reaches it and analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CAppInteropTest.Native.class, CAppInteropTest.Analytics.class})
public class CAppInteropTest
{
    // These are static because the shadow methods are static and have no way to reach the test
    // instance, and they persist across tests until start() clears them.
    static final List<String> replies = new ArrayList<>();
    static final List<String> analytics = new ArrayList<>();

    @Implements(CAppInterop.class)
    public static class Native
    {
        @Implementation
        public static void nativeRspToCPP(int requestNum, int result)
        {
            // For example, a purchase of request 105 that succeeds is recorded as "105,1".
            replies.add(requestNum + "," + result);
        }
    }

    @Implements(UMGameAgent.class)
    public static class Analytics
    {
        @Implementation
        public static void startLevel(String level) { analytics.add("start " + level); }

        @Implementation
        public static void finishLevel(String level) { analytics.add("finish " + level); }

        @Implementation
        public static void failLevel(String level) { analytics.add("fail " + level); }

        @Implementation
        public static void pay(double money, String item, int number, double price, int source)
        {
            // Doubles print with ".0", so pay(10, "S105", 1, 0, 22) is recorded as "pay 10.0 S105
            // 1 0.0 22".
            analytics.add("pay " + money + " " + item + " " + number + " " + price + " " + source);
        }
    }

    /** Billing that holds each purchase open until the test answers it. */
    @Implements(EgamePay.class)
    public static class HeldPay
    {
        static final List<Map<String, String>> requests = new ArrayList<>();
        /**
         * Only the latest listener is kept, so an answer always goes to the most recent purchase.
         */
        static EgamePayListener listener;

        @Implementation
        public static void pay(Activity activity, Map<String, String> params, EgamePayListener payListener)
        {
            requests.add(params);
            listener = payListener;
        }
    }

    private Activity activity;

    @Before
    public void start() throws Exception
    {
        replies.clear();
        analytics.clear();
        HeldPay.requests.clear();
        activity = AppActivityTest.launch();
    }

    private static String dialogMessage()
    {
        // This reads the last alert dialog Robolectric has tracked and throws a
        // NullPointerException if no dialog has been shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void purchaseIsRefusedUnpaidAndTheNextOneIsTaken()
    {
        // The default billing fails at once with -1, and that code appears in the dialog. The
        // reply is 0, and purchase 112 is still accepted after it.
        CAppInterop.ReqToJava(0, 101);
        assertEquals("支付失败 错误代码:-1", dialogMessage());
        CAppInterop.ReqToJava(0, 112);
        assertEquals(Arrays.asList("101,0", "112,0"), replies);
        assertTrue(analytics.isEmpty());
    }

    @Test
    @Config(shadows = HeldPay.class)
    public void paidCancelledAndPendingPurchases()
    {
        CAppInterop.ReqToJava(0, 105);
        assertEquals("TOOL17", HeldPay.requests.get(0).get("toolsAlias"));
        assertEquals("sms", HeldPay.requests.get(0).get("priority"));
        // While 105 has no answer, a second purchase is expected to stay away from billing, and no
        // reply is sent for either one.
        CAppInterop.ReqToJava(0, 106);
        assertEquals(1, HeldPay.requests.size());
        assertTrue(replies.isEmpty());

        HeldPay.listener.paySuccess(HeldPay.requests.get(0));
        assertEquals("支付成功", dialogMessage());
        assertEquals(Arrays.asList("105,1"), replies);
        assertEquals(Arrays.asList("pay 10.0 S105 1 0.0 22"), analytics);

        CAppInterop.ReqToJava(0, 108);
        assertEquals("TOOL8", HeldPay.requests.get(1).get("toolsAlias"));
        HeldPay.listener.payCancel(HeldPay.requests.get(1));
        assertEquals("支付取消", dialogMessage());
        assertEquals(Arrays.asList("105,1", "108,0"), replies);
        // Once the cancel has answered 108, a new purchase reaches billing again and becomes the
        // third request.
        CAppInterop.ReqToJava(0, 101);
        assertEquals(3, HeldPay.requests.size());
    }

    @Test
    @Config(shadows = HeldPay.class)
    public void unknownPayIdFailsAtOnceWithoutBilling()
    {
        // An id with no matching item is expected to reply 0 and show a toast without calling
        // billing.
        CAppInterop.ReqToJava(0, 999);
        assertEquals(Arrays.asList("999,0"), replies);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(HeldPay.requests.isEmpty());
    }

    @Test
    public void levelMessagesReachAnalytics()
    {
        CAppInterop.ReqToLevelMessage(7, 0);
        CAppInterop.ReqToLevelMessage(7, 1);
        CAppInterop.ReqToLevelMessage(7, 2);
        // The expected records show levels padded to three digits (7 becomes L007, 1234 stays
        // L1234). Kind 0 starts a level, 1 finishes it, 2 and 3 both fail it, and 4 records
        // nothing.
        CAppInterop.ReqToLevelMessage(1234, 3);
        CAppInterop.ReqToLevelMessage(7, 4);
        assertEquals(Arrays.asList("start L007", "finish L007", "fail L007", "fail L1234"), analytics);
    }

    @Test
    public void exitClosesTheActivity()
    {
        CAppInterop.ReqToExit();
        // isFinishing() becomes true once finish() has been called on the activity.
        assertTrue(activity.isFinishing());
    }
}
