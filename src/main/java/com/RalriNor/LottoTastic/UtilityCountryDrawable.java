package com.RalriNor.LottoTastic;

/**
 * Country and features lookup data for flag image assets
 */
public class UtilityCountryDrawable
{
    /**
     * The array position is the country id, so entries must stay in this order and new countries
     * go at the end. Index 0 (All) holds -1 rather than a drawable id.
     */
    static int countryDrawable[]=
    {
        -1, //All
        R.drawable.flag_us,  //US
        R.drawable.flag_spain,  //Spain
        R.drawable.flag_uk, //UK
        R.drawable.flag_europe, //Europe
        R.drawable.flag_israel, //Israel
        R.drawable.flag_australia,      //Australia
        R.drawable.flag_france, //France
        R.drawable.flag_germany,   //Germany
        R.drawable.flag_india,  //India
        R.drawable.flag_ireland, //Ireland
        R.drawable.flag_italy, //Italy
        R.drawable.flag_japan,  //Japan
        R.drawable.flag_canada, //Canada
        R.drawable.flag_philippine,   //Philippine
        R.drawable.flag_south_korea, //Korea
        R.drawable.flag_brazil, //Brazil
        R.drawable.flag_hungry,  //Hungry
        R.drawable.flag_austria, //Austria
        R.drawable.flag_belgium, //Belgium
        R.drawable.flag_denmark,  //Denmark
        R.drawable.flag_finland,  //Finland
        R.drawable.flag_estonia,   //Estonia
        R.drawable.flag_south_africa,   //South Africa
        R.drawable.flag_slovenia,       //Slovenia
        R.drawable.flag_romania,        //Romania
        R.drawable.flag_chile,          //Chile
        R.drawable.flag_russia,         //Russia
        R.drawable.flag_china,          //China
        R.drawable.flag_guyana,         //Guyana
        R.drawable.flag_turkey,         //Turkey
        R.drawable.flag_switzerland,    //Switzerland
        R.drawable.flag_ukraine,        //Ukraine
        R.drawable.flag_kazakhstan,     //Kazakhstan
        R.drawable.flag_norway,         //Norway
        R.drawable.flag_sweden,         //Sweden
        R.drawable.flag_iceland,        //Iceland
        R.drawable.flag_latvia,         //Latvia
        R.drawable.flag_lithuania,      //Lithuania
        R.drawable.flag_croatia,        //Croatia
        R.drawable.flag_czech,          //Czech
        R.drawable.flag_netherland,     //Netherland
        R.drawable.flag_malaysia        //Malaysia
    };


    private UtilityCountryDrawable()
    {

    }

    /**
     * Get drawable id for a country
     * @param countryId id for a country
     * @return Drawable id
     */
    public static int getCountryDrawable(int countryId)
    {
        // There is no bounds check: ids outside 0 to 42 throw ArrayIndexOutOfBoundsException. Id 0
        // returns -1, which is not a drawable id and needs handling by the caller.
        return countryDrawable[countryId];
    }

}
