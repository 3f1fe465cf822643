/*
 * Keeps one process-wide toast so that each new message cancels the one still on screen. init must
 * run first with a Context, as PurchaseActivity does in onCreate; until then every static call
 * returns without doing anything.
 */
package com.RalriNor.LottoTastic;

import android.content.Context;
import android.widget.Toast;

public class ToastSingleton
{
   //Singleton instance
   private static ToastSingleton mInstance = null;
   
   private Toast currentToast;
   
   private Context context;
   
   //don't allow default constructor
   private ToastSingleton(Context context)
   {
      this.context = context;
   }

   
   public static void init(Context context)
   {
      // Replaces any earlier instance and drops its toast reference without cancelling it. The
      // given Context is held for as long as this instance lives.
      mInstance = new ToastSingleton(context);
   }
   
   
   public static void toast(String message)
   {
      if (mInstance == null)
         return;

      if (mInstance.currentToast != null)
         mInstance.currentToast.cancel();

      mInstance.currentToast = Toast.makeText(mInstance.context, message, Toast.LENGTH_LONG);
      mInstance.currentToast.show();
   }   
   
   
   public static void toast(int messageId)
   {
      if (mInstance == null)
         return;

      if (mInstance.currentToast != null)
         mInstance.currentToast.cancel();

      mInstance.currentToast = Toast.makeText(mInstance.context, messageId, Toast.LENGTH_LONG);
      mInstance.currentToast.show();
   }

   
   public static void cancel()
   {
      if (mInstance == null)
         return;
      
      if (mInstance.currentToast != null)
         mInstance.currentToast.cancel();
   }
}
