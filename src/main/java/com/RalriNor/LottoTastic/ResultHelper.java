/*
 * Holds one ball of a drawing as a plain mutable value: a reserved flag, the reserved number and
 * the chosen number, all set by the constructor and changeable through setters. When the sharing
 * code formats a row of balls, it reads only the chosen number.
 */
package com.RalriNor.LottoTastic;

public class ResultHelper
{
   //if this ball is reserved
   boolean isReserved;
   
   //the reserved ball number
   int reservedBallNumber;
   
   //the chosen ball number
   int chosenBallNumber;

   public ResultHelper(boolean isReserved, int reservedBallNumber, int chosenBallNumber)
   {
      super();
      this.isReserved = isReserved;
      this.reservedBallNumber = reservedBallNumber;
      this.chosenBallNumber = chosenBallNumber;
   }
   
   public boolean isReserved()
   {
      return isReserved;
   }

   public void setReserved(boolean isReserved)
   {
      this.isReserved = isReserved;
   }   
   
   public int getReservedBallNumber()
   {
      return reservedBallNumber;
   }
   
   public void setReservedBallNumber(int reservedBallNumber)
   {
      this.reservedBallNumber = reservedBallNumber;
   }
   
   public int getChosenBallNumber()
   {
      return chosenBallNumber;
   }
   
   public void setChosenBallNumber(int chosenBallNumber)
   {
      this.chosenBallNumber = chosenBallNumber;
   }
}
