/*
 * Wraps one private SharedPreferences file holding email and name strings plus per-city maximum
 * days and hotel values. It has one save method per group and one getter per key. Each save method
 * writes through an editor created once in the constructor and commits synchronously. Every getter
 * returns "0" when its key is missing.
 */
package com.weltaria.haramain_hajj_umrah;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSession {

    private SharedPreferences sharedPreferences;
    /**
     * This single editor is reused by both save methods, so each commit also writes any puts still
     * pending on it.
     */
    private SharedPreferences.Editor editor;
    private Context context;

    /**
     * Name of the preferences file. Changing it points to a different file, and values saved under
     * the old name would no longer be read.
     */
    private static final String PREFERNCE_NAME = "U_02_08_0_i";

    private static final String EMAIL = "EMAIL";
    private static final String NAME = "NAME";
    private static final String EMAIL_ID = "EMAIL_ID";




    private static final String MAKKAH_MAX_DAY = "MAKKAH_MAX_DAY";
    private static final String MADINA_MAX_DAY = "MADINA_MAX_DAY";



    private static final String MAKKAH_STAR_5 = "MAKKAH_STAR_5";
    private static final String MAKKAH_STAR_3 = "MAKKAH_STAR_3";
    private static final String MAKKAH_STANDARD = "MAKKAH_STANDARD";
    private static final String MAKKAH_ECONOMY = "MAKKAH_ECONOMY";

    private static final String MADINA_STAR_5 = "MADINA_STAR_5";
    private static final String MADINA_STAR_3 = "MADINA_STAR_3";
    private static final String MADINA_STANDARD = "MADINA_STANDARD";
    private static final String MADINA_ECONOMY = "MADINA_ECONOMY";


    /**
     * Returned by every getter for a missing key. Main_transport parses the max-day values, so
     * this becomes the number 0 there.
     */
    private static final String DEFAULT = "0";


    public UserSession(Context context) {
        this.context = context;
        // Private mode, so only this app can read the file.
        sharedPreferences = context.getSharedPreferences(PREFERNCE_NAME,Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }


    public  void save_userinfo (String StEmail,String St_Name, String St_Email_ID)
    {
        editor.putString(EMAIL,StEmail);
        editor.putString(NAME,St_Name);
        editor.putString(EMAIL_ID,St_Email_ID);



        // commit writes to disk synchronously and returns a success flag, which this method does
        // not check.
        editor.commit();
    }



    public String getEMAIL() {
        return sharedPreferences.getString(EMAIL,DEFAULT);
    }
    public String getEMAIL_NAME() {
        return sharedPreferences.getString(NAME,DEFAULT);
    }
    public String getEMAIL_ID() {
        return sharedPreferences.getString(EMAIL_ID,DEFAULT);
    }




    /**
     * Stores all ten values as strings in one commit. Main_transport reads the two max-day values
     * back and parses them as integers, so they need to be numeric text to be used as limits.
     */
    public  void save_stay_and_hotels (String St_MAKKAH_MAX_DAY,String St_MADINA_MAX_DAY,

                         String St_MAKKAH_STAR_5,String St_MAKKAH_STAR_3,
                         String St_MAKKAH_STANDARD, String St_MAKKAH_ECONOMY,

                         String St_MADINA_STAR_5,String St_MADINA_STAR_3,
                         String St_MADINA_STANDARD, String St_MADINA_ECONOMY
                         )
    {
        editor.putString(MAKKAH_MAX_DAY,St_MAKKAH_MAX_DAY);
        editor.putString(MADINA_MAX_DAY,St_MADINA_MAX_DAY);



        editor.putString(MAKKAH_STAR_5,St_MAKKAH_STAR_5);
        editor.putString(MAKKAH_STAR_3,St_MAKKAH_STAR_3);
        editor.putString(MAKKAH_STANDARD,St_MAKKAH_STANDARD);
        editor.putString(MAKKAH_ECONOMY,St_MAKKAH_ECONOMY);

        editor.putString(MADINA_STAR_5,St_MADINA_STAR_5);
        editor.putString(MADINA_STAR_3,St_MADINA_STAR_3);
        editor.putString(MADINA_STANDARD,St_MADINA_STANDARD);
        editor.putString(MADINA_ECONOMY,St_MADINA_ECONOMY);





        editor.commit();
    }




    /**
     * Returns the raw stored text; callers do their own parsing.
     */
    public String getMAKKAH_MAX_DAY() {
        return sharedPreferences.getString(MAKKAH_MAX_DAY,DEFAULT);
    }

    public String getMADINA_MAX_DAY() {
        return sharedPreferences.getString(MADINA_MAX_DAY,DEFAULT);
    }

    public String getMAKKAH_STAR_5() {
        return sharedPreferences.getString(MAKKAH_STAR_5,DEFAULT);
    }

    public String getMAKKAH_STAR_3() {
        return sharedPreferences.getString(MAKKAH_STAR_3,DEFAULT);
    }

    public String getMAKKAH_STANDARD() {
        return sharedPreferences.getString(MAKKAH_STANDARD,DEFAULT);
    }

    public String getMAKKAH_ECONOMY() {
        return sharedPreferences.getString(MAKKAH_ECONOMY,DEFAULT);
    }



    public String getMADINA_STAR_5() {
        return sharedPreferences.getString(MADINA_STAR_5,DEFAULT);
    }

    public String getMADINA_STAR_3() {
        return sharedPreferences.getString(MADINA_STAR_3,DEFAULT);
    }

    public String getMADINA_STANDARD() {
        return sharedPreferences.getString(MADINA_STANDARD,DEFAULT);
    }

    public String getMADINA_ECONOMY() {
        return sharedPreferences.getString(MADINA_ECONOMY,DEFAULT);
    }

}
