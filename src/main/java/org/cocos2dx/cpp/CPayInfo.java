/*
 * Holds an immutable catalog of purchasable items keyed by pay ID, built lazily on first lookup;
 * GetPayInfo is the only way in, and unknown IDs yield null.
 */
package org.cocos2dx.cpp;

import java.util.HashMap;

public class CPayInfo
{
   protected CPayInfo(final int payid, final String payfee, final String payvalue, final int paynum, final String paydescript)
   {
      PayID = payid;
      PayFee= payfee;
      PayVal= payvalue;
      PayNum= paynum;
      PayDescribe = paydescript;
   }
   
   public final int    PayID;    
   public final String PayFee;
   public final String PayVal;
   public final int PayNum;
   public final String PayDescribe;
  
   
   /**
    * Null until the first GetPayInfo call, then reused for every later lookup.
    */
   private static HashMap<Integer, CPayInfo> payInfos;
   private static HashMap<Integer, CPayInfo> InitPayInfos()
   {
      final HashMap<Integer, CPayInfo> infos = new HashMap<Integer, CPayInfo>();
      CPayInfo info;
      
      // Each entry is stored under its own PayID, so IDs run from 101 to 112 and a repeated ID
      // would overwrite the earlier entry; PayDescribe becomes the payment alias and PayNum feeds
      // the analytics amount in CServiceLogic.
      info = new CPayInfo(101, "100",  "0",200,"TOOL13" ); infos.put(info.PayID, info);
      info = new CPayInfo(102, "200",  "1",400,"TOOL14" ); infos.put(info.PayID, info);
      info = new CPayInfo(103, "300",  "2",600,"TOOL15" ); infos.put(info.PayID, info);
      info = new CPayInfo(104, "400",  "17",800,"TOOL16"); infos.put(info.PayID, info);
      info = new CPayInfo(105, "500",  "18",1000,"TOOL17" ); infos.put(info.PayID, info);
      info = new CPayInfo(106, "600",  "19",2000,"TOOL18"); infos.put(info.PayID, info);
      info = new CPayInfo(107, "700",  "20",3000,"TOOL19"); infos.put(info.PayID, info);
      info = new CPayInfo(108, "800",  "3" ,2000,"TOOL8"); infos.put(info.PayID, info);
      info = new CPayInfo(109, "700",  "4" ,3000,"TOOL9"); infos.put(info.PayID, info);
      info = new CPayInfo(110, "700",  "5" ,500,"TOOL10"); infos.put(info.PayID, info);
      info = new CPayInfo(111, "700",  "6" ,1000,"TOOL11"); infos.put(info.PayID, info);
      info = new CPayInfo(112, "700",  "7" ,100,"TOOL20"); infos.put(info.PayID, info);
      
      return infos;
   }
   
   public static CPayInfo GetPayInfo(final int payid)
   {
      if(payInfos==null){payInfos = InitPayInfos();}
      // Returns null for any ID outside 101..112, e.g. 100; callers must handle that.
      return payInfos.get(payid);
   }
}
