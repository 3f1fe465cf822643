package com.RalriNor.LottoTastic;

import android.content.Context;
import android.content.Intent;

import com.RalriNor.Share.ShareDataSocial;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

//share the drawing with family and friends
public class ShareDrawing
{
   DBAdapter mDBAdapter;

   //share a single lottery drawing
   public void shareLottery(LotteryHelper lottery, Context context, ArrayList<ResultHelper> results, ArrayList<ResultHelper> resultsMega)
   {
      String              subjectText = context.getString(R.string.subject_lottery_results);
      String              messageText = getCurrentDate() + "\n\n" + lottery.getName() + context.getString(R.string.share_lottery_results) + "\n\n";
      
      //invoke the ShareDataSocial intent
      Intent shareIntent = new Intent(context, ShareDataSocial.class);
      shareIntent.putExtra("facebookAppId", context.getString(R.string.facebook_app_id));
      if (context.getString(R.string.app_store).equalsIgnoreCase("Amazon") == true)
         shareIntent.putExtra("facebookURL", context.getString(R.string.url_amazon));
      else
         shareIntent.putExtra("facebookURL", context.getString(R.string.url_android));
      shareIntent.putExtra("facebookDescription", context.getString(R.string.facebook_available_on));
      shareIntent.putExtra("appName", context.getString(R.string.app_name));
      shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectText);
      shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, formatLotteryData(1, messageText, lottery, results, resultsMega));
      
      //invoke the intent
      context.startActivity(shareIntent);
   }

   
   //share the drawing info in the email
   public void shareLottery(LotteryHelper lottery, Context context, ArrayList<QuickPick.QuickPickHelper> quickPickHelper)
   {
      String subjectText = context.getString(R.string.subject_lottery_results);
      String messageText = getCurrentDate() + "\n\n" + lottery.getName() + context.getString(R.string.share_lottery_results) + "\n\n";
      
      //invoke the ShareDataSocial intent
      Intent shareIntent = new Intent(context, ShareDataSocial.class);
      shareIntent.putExtra("facebookAppId", context.getString(R.string.facebook_app_id));
      if (context.getString(R.string.app_store).equalsIgnoreCase("Amazon") == true)
         shareIntent.putExtra("facebookURL", context.getString(R.string.url_amazon));
      else
         shareIntent.putExtra("facebookURL", context.getString(R.string.url_android));
      shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectText);

      //format the message information
      if (quickPickHelper != null)
      {
         //loop through the quick picks and format the data
         for (int i = 0; i < quickPickHelper.size(); i++)
            messageText = formatLotteryData(i + 1, messageText, lottery, quickPickHelper.get(i).getResults(), quickPickHelper.get(i).getResultsMega());
      }
      
      //add the message
      shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, messageText);
      
      //invoke the intent
      context.startActivity(shareIntent);
   }
   
   //share the history drawing
   public void shareHistory(Context context, ArrayList<HistoryHelper> history)
   {
      String subjectText = context.getString(R.string.subject_lottery_history);
      String messageText = getCurrentDate() + "\n\n";
      
      //invoke the ShareDataSocial intent
      Intent shareIntent = new Intent(context, ShareDataSocial.class);
      shareIntent.putExtra("facebookAppId", context.getString(R.string.facebook_app_id));
      if (context.getString(R.string.app_store).equalsIgnoreCase("Amazon") == true)
         shareIntent.putExtra("facebookURL", context.getString(R.string.url_amazon));
      else
         shareIntent.putExtra("facebookURL", context.getString(R.string.url_android));
      shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectText);

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
      Calendar cal = Calendar.getInstance();

      //loop through the history
      for (int i = 0; i < history.size(); i++)
      {
         //set the calendar to the history date
         cal.setTimeInMillis(history.get(i).getDateTime());
         
         //add the history data
         messageText += sdf.format(cal.getTime()) + "\n" +
               history.get(i).getLotteryName() + "\n" + 
               history.get(i).getBalls() + " " + history.get(i).getMegaBallText() + " " + history.get(i).getMegaBalls() + "\n\n";
      }       
      
      //add the message
      shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, messageText);
      
      //invoke the intent
      context.startActivity(shareIntent);
   }
   
   
   //append one numbered row of balls and mega balls to the message
   private String formatLotteryData(int rowNumber, String messageText, LotteryHelper lottery, ArrayList<ResultHelper> results, ArrayList<ResultHelper> resultsMega)
   {
      String newMessageText = messageText;
      
      //add the sequence number of the row
      newMessageText += String.format("% 2d. ", rowNumber);

      //add the balls
      for (int i = 0; i < results.size(); i++)
         newMessageText += String.format(" % 3d", results.get(i).getChosenBallNumber());

      //add the mega ball number
      newMessageText += " ";
      if (lottery.getMegaBallText() != null)
         newMessageText += lottery.getMegaBallText();
      
      //loop through and get the mega balls
      for (int i = 0; i < resultsMega.size(); i++)
         newMessageText += String.format(" % 3d", resultsMega.get(i).getChosenBallNumber());
      
      //format the message text
      newMessageText += "\n";      
      
      return newMessageText;
   }
   
   
   //get current date
   private String getCurrentDate()
   {
      final String myDateFormat = "MMM d yyyy h:mm a";
      DateFormat formatter = new SimpleDateFormat(myDateFormat);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(System.currentTimeMillis());
      String strDate = formatter.format(calendar.getTime());
      if (strDate == null || strDate.length() <= 0)
         strDate = "";
        
      return strDate;
   }
}
