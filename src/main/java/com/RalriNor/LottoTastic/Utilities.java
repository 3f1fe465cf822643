package com.RalriNor.LottoTastic;

import android.graphics.Typeface;

/**
 * Memory storage of constants useful for several classes
 */
public final class Utilities
{
    public static final int ACTIVITY_RESULT_PURCHASE = 1;

    //Font Stuff
    private static final int FONT_ANTON = 1;
    private static final int FONT_LATO_BLACK = 2;
    private static final int FONT_BEBAS = 3;

    /**
     * Map a font selection to its typeface style
     * @param iFontFace font selection
     * @return Typeface style
     */
    public static int getFontFace(int iFontFace)
    {
        // Selections without a case here, including 0, map to Typeface.NORMAL. Values 1 to 3 give
        // italic, bold and bold italic; the constants are private, so callers pass the raw ints.
        int nFontType=Typeface.NORMAL;
        switch(iFontFace)
        {
            case Utilities.FONT_ANTON:
                nFontType=Typeface.ITALIC;
                break;
            case Utilities.FONT_LATO_BLACK:
                nFontType=Typeface.BOLD;
                break;
            case Utilities.FONT_BEBAS:
                nFontType=Typeface.BOLD_ITALIC;
                break;
        }
        return nFontType;
    }
}
