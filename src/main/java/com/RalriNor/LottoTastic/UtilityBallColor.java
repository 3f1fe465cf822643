package com.RalriNor.LottoTastic;

import android.graphics.Color;

import java.util.Random;

/**
 * Lookup valued to keep track of our different ball colors
 */
public class UtilityBallColor
{
    /**
     * BallColorHelper: Helps hold actual data for ball color
     * Stuff like ball drawable, text color and customization attributes
     */
    public static class BallColorHelper
    {
        /**
         * ballDrawable is a drawable resource id and textColor an ARGB int from Color; the three
         * customize fields hold view ids.
         */
        int ballDrawable;
        int textColor;

        int rlCustomizeId;
        int rbCustomizeId;
        int bCustomizeId;

        public BallColorHelper(int ballDrawable,int textColor,int rlCustomizeId,int rbCustomizeId,int bCustomizeId)
        {
            this.ballDrawable = ballDrawable;
            this.textColor = textColor;
            this.rlCustomizeId = rlCustomizeId;
            this.rbCustomizeId = rbCustomizeId;
            this.bCustomizeId = bCustomizeId;
        }

        public int getBallDrawable()
        {
            return ballDrawable;
        }

        public int getTextColor()
        {
            return textColor;
        }

        public int getRlCustomizeId()
        {
            return rlCustomizeId;
        }

        public int getRbCustomizeId()
        {
            return rbCustomizeId;
        }

        public int getbCustomizeId()
        {
            return bCustomizeId;
        }
    }

    /**
     * The array index is the ball color id, so entries must keep their order. Index 0 is the
     * "Random" choice, drawn as a white ball, with all three ids pointing at rbBallColorRandom.
     */
    static BallColorHelper[] colorData =
    {
        //Ball ImageId, Text Color, CustomizeId
        new BallColorHelper(R.drawable.ball_white,Color.BLACK,R.id.rbBallColorRandom, R.id.rbBallColorRandom, R.id.rbBallColorRandom),
        new BallColorHelper(R.drawable.ball_white,Color.BLACK,R.id.rlBallColor1,R.id.rbBallColor1,R.id.bBallColor1),
        new BallColorHelper(R.drawable.ball_red,Color.WHITE,R.id.rlBallColor2,R.id.rbBallColor2,R.id.bBallColor2),
        new BallColorHelper(R.drawable.ball_green,Color.DKGRAY,R.id.rlBallColor3,R.id.rbBallColor3,R.id.bBallColor3),
        new BallColorHelper(R.drawable.ball_gold,Color.BLACK,R.id.rlBallColor4,R.id.rbBallColor4,R.id.bBallColor4),
        new BallColorHelper(R.drawable.ball_turquoise,Color.BLACK,R.id.rlBallColor5,R.id.rbBallColor5,R.id.bBallColor5),
        new BallColorHelper(R.drawable.ball_maroon,Color.WHITE,R.id.rlBallColor6,R.id.rbBallColor6,R.id.bBallColor6),
        new BallColorHelper(R.drawable.ball_mustard,Color.BLACK,R.id.rlBallColor7,R.id.rbBallColor7,R.id.bBallColor7),
        new BallColorHelper(R.drawable.ball_blue,Color.WHITE,R.id.rlBallColor8,R.id.rbBallColor8,R.id.bBallColor8),
        new BallColorHelper(R.drawable.ball_black,Color.WHITE,R.id.rlBallColor9,R.id.rbBallColor9,R.id.bBallColor9)
    };

    private UtilityBallColor()
    {

    }

    /**
     * Get Data for a particular ball color
     * @param ballIndex index of customized/lookup color
     * @return BallColorHelper with customized values
     */
    public static BallColorHelper getBallColor(int ballIndex)
    {
        // Negative or too-large indexes fall back to entry 0, the Random entry, shown as a white
        // ball with black text.
        if ((ballIndex < 0) || (ballIndex >= colorData.length))
            ballIndex = 0;
        return colorData[ballIndex];
    }

    /**
     * Size of ball color list
     * @return number of colors
     */
    public static int size()
    {
        return colorData.length;
    }

    /**
     * Get the default ball color
     * @return index of default ball color
     */
    public static int getDefaultBallColorIndex()
    {
        // Index 1 is the white ball.
        return 1;   //White
    }

    /**
     * Get the default mega ball color
     * @return index of default mega ball color
     */
    public static int getDefaultMegaBallColorIndex()
    {
        // Index 2 is the red ball with white text.
        return 2;
    }

    /**
     * One Random instance is shared by all callers.
     */
    static Random random = new Random();

    /**
     * Return a random ball color
     * @return A BallColorHelper object with a randomly selected color
     */
    public static BallColorHelper getRandomBallColor()
    {
        // nextInt(length-1) yields 0 to 8 for the 10 entries; adding 1 gives 1 to 9, so entry 0 is
        // never returned.
        return colorData[random.nextInt(colorData.length-1) + 1]; //Skip "Random" button
    }


}
