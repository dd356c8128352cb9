/*
 * Runs one in-app payment at a time: RunLogic looks up the item, hands its alias to EgamePay on
 * the UI thread, and reports the outcome to native code through nativeRspToCPP, 1 for success and
 * 0 otherwise. A static busy flag, set before the UI-thread hop and cleared in every listener
 * callback, blocks overlapping requests.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CServiceLogic
{
    /**
     * Static, so shared across instances; each constructor call resets it to false.
     */
    private static boolean _isPaying;
    private Activity _activity;
    public static String mPayCode;
    
    public CServiceLogic(Activity activity)
    {
        _activity = activity;
        _isPaying = false;
    }
    
    public void RunLogic(int payid)
    {
        // While a payment is pending the call returns without any response to native code.
        if(!_isPaying)
        {
            final CPayInfo payInfo = CPayInfo.GetPayInfo(payid);
            
            // Unknown pay IDs are reported as failed immediately, without opening the payment SDK.
            if(payInfo==null) 
            {
               CAppInterop.nativeRspToCPP(payid, 0);
               Toast.makeText(_activity, "支付失败", Toast.LENGTH_SHORT).show();
               _isPaying = false;
               return;
            }

            // Set here on the calling thread, before the UI-thread post, so a second RunLogic
            // arriving before the SDK opens is ignored.
            _isPaying = true;
            
            final HashMap<String, String> payParams = new HashMap<String, String>();
            payParams.put("toolsAlias",payInfo.PayDescribe);
            payParams.put("priority", "sms");

            _activity.runOnUiThread(new Runnable() {
               @Override
               public void run()
               {
            	   final AlertDialog.Builder dialog = new AlertDialog.Builder(_activity);	
                  EgamePay.pay(_activity, payParams, new EgamePayListener() {
                     
                     @Override
                     public void paySuccess(Map<String, String> params) {
                    	dialog.setMessage("支付成功");
                        CAppInterop.nativeRspToCPP(payInfo.PayID, 1);
                        // The amount is PayNum divided by 100, e.g. ID 101 with PayNum 200 reports
                        // 2.0; the item label is S plus the ID, e.g. S101.
                        UMGameAgent.pay(payInfo.PayNum/100.0, String.format(Locale.getDefault(), "S%d",payInfo.PayID),1,0,22);
                        _isPaying = false;
                        dialog.show();
                       
                     }
                     
                     @Override
                     public void payFailed(Map<String, String> params, int errorInt) {
                        _isPaying = false;
                    	dialog.setMessage("支付失败 "+"错误代码:" + errorInt );
                        CAppInterop.nativeRspToCPP(payInfo.PayID, 0);
                        _isPaying = false;
                        dialog.show();
                        
                     }
                     
                     @Override
                     public void payCancel(Map<String, String> params) {
                        _isPaying = false;
                    	dialog.setMessage("支付取消");
                        CAppInterop.nativeRspToCPP(payInfo.PayID, 0);
                        _isPaying = false;
                        dialog.show();
                     }
                  });
               }
            });
        }
    }
}
