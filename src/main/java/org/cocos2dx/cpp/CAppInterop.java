package org.cocos2dx.cpp;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Locale;

public class CAppInterop
{
   protected CAppInterop()
   {
   }
   
   /**
    * msg is ignored; only payid is used, for RunLogic.
    */
   public static void ReqToJava(int msg, int payid)
   {
      AppActivity.Instance().ServiceLogic().RunLogic(payid);
   }
   
   public static void ReqToExit()
   {
      AppActivity.Instance().ExitAPP();
   }

   public static boolean SendSoundLogo()
   {
      return false;
   }

   public static long SendUserID()
   {
      return 0;
   }
   
   static public void ReqToLevelMessage(int levelID , int param)
   {
	   // 0 starts, 1 finishes, and 2 and 3 fail the level; other values do nothing. The name is
	   // zero-padded to three digits, e.g. 7 -> "L007", 1234 -> "L1234".
	   switch(param)
	   {
	   case 0 :
		   UMGameAgent.startLevel(String.format(Locale.getDefault(), "L%03d", levelID));break;
	   case 1 : 
		   UMGameAgent.finishLevel(String.format(Locale.getDefault(),"L%03d",levelID));break;
	   case 2 : 
		   UMGameAgent.failLevel(String.format(Locale.getDefault(),"L%03d",levelID));break;
	   case 3 : 
		   UMGameAgent.failLevel(String.format(Locale.getDefault(),"L%03d",levelID));break;
	   	   
	   }
   }
   
   //notice the cpp machine the result of the pay, paid or not , succeed or failed
   public static native void nativeRspToCPP(int requestNum, int Result);
}
