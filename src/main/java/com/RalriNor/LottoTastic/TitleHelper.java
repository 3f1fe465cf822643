/*
 * Bundles a drawing title with its own ID and the ID of the lottery it belongs to. It also nests a
 * small pair of a lottery code and a state code.
 */
package com.RalriNor.LottoTastic;

class TitleHelper
{
   //lottery ID
   long lotteryId;

   //title ID
   long titleId;

   //title of lottery
   String title;

   //constructor
   public TitleHelper(long titleId, String title, long lotteryId)
   {
      this.titleId = titleId;
      this.title = title;
      this.lotteryId = lotteryId;
   }

   //get the lottery ID
   public long getLotteryId()
   {
      return lotteryId;
   }

   public void setLotteryId(long lotteryId)
   {
      this.lotteryId = lotteryId;
   }

   public long getTitleId()
   {
      return titleId;
   }

   /**
    * Takes an int that widens into the long field, so only the constructor can set a title ID
    * outside the int range.
    */
   public void setTitleId(int titleId)
   {
      this.titleId = titleId;
   }

   public String getTitle()
   {
      return title;
   }

   public void setTitle(String title)
   {
      this.title = title;
   }
   
   //states mapping helper class
   class StateMapHelper
   {
      //state code
      long  stateCode;
      
      //lottery code
      long  lotteryCode;

      /**
       * Arguments come lottery code first, then state code. This is a non-static inner class, so
       * creating one needs an enclosing TitleHelper instance.
       */
      public StateMapHelper(long lotteryCode, long stateCode)
      {
         this.lotteryCode = lotteryCode;
         this.stateCode =  stateCode;
      }
      
      public long getLotteryCode()
      {
         return lotteryCode;
      }
      
      public void setLotteryCode(long lotteryCode)
      {
         this.lotteryCode = lotteryCode;
      }      
      
      public long getStateCode()
      {
         return stateCode;
      }
      
      public void setStateCode(long stateCode)
      {
         this.stateCode = stateCode;
      }
      
   }
}
