/*
 * Persists the measurement result, the user profile and app flags in one private preferences file
 * through a lazily created singleton. The preferences and the single editor are static and shared
 * by every caller, so writes from anywhere go through the same editor. The setters commit
 * synchronously, while clearSharedPref applies asynchronously. The getters return fixed defaults
 * for keys that were never written.
 */
package com.jalnefen.sizeright.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    
    private static final String PREF_NAME = "SizeRight";
    private static SharedPref sharePref;
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;
    private static final String RESCAN = "Rescan";
    private static final String SHOE_SIZE = "shoeSize";
    private static final String RF_WIDTH = "rfWidth";
    private static final String LF_WIDTH = "lfWidth";
    private static final String WIDTH_CODE = "widthCode";
    private static final String RF_LENGTH = "rfLength";
    private static final String LF_LENGTH = "lfLength";
    private static final String IS_MUTED = "IS_MUTED";
    private static final String GENDER = "GENDER";
    private static final String AGE_GROUP = "AGE";
    private static final String NAME = "NAME";
    private static final String X_AXIS = "xAxis";
    private static final String Y_AXIS = "yAxis";

    private SharedPref(Context context) {
        // Uses the application context so the singleton does not hold on to the activity that was
        // passed in.
        pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.apply();
    }

    public static SharedPref getInstance(Context context) {
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (sharePref == null) {
            sharePref = new SharedPref(context);
        }
        return sharePref;
    }

    /**
     * Removes every key, including the muted and rescan flags, not just the result.
     */
    public void clearSharedPref() {
        editor.clear();
        editor.apply();
    }

    /**
     * Writes all eleven values in a single commit; the widths, lengths and axes are stored as
     * strings exactly as given.
     */
    public void setResultDetails(
            String shoeSize, String lfWidth, String rfWidth, String widthCode,
            String rfLength,String lfLength,int ageGroup,String name,boolean isMale,String xAxis,String yAxis
    )
    {
        editor.putString(SHOE_SIZE, shoeSize);
        editor.putString(RF_WIDTH, rfWidth);
        editor.putString(LF_WIDTH, lfWidth);
        editor.putString(WIDTH_CODE, widthCode);
        editor.putString(RF_LENGTH, rfLength);
        editor.putString(LF_LENGTH, lfLength);
        editor.putInt(AGE_GROUP, ageGroup);
        editor.putString(NAME, name);
        editor.putBoolean(GENDER, isMale);
        editor.putString(X_AXIS, xAxis);
        editor.putString(Y_AXIS, yAxis);

        editor.commit();
    }


    public void setIsFromRescan(boolean fromRescan)
    {
        editor.putBoolean(RESCAN,fromRescan);
        editor.commit();
    }

    public boolean isFromRescan()
    {
        return pref.getBoolean(RESCAN,false);
    }

    public String getShoeSize(){
        return pref.getString(SHOE_SIZE,"");
    }

    public String getLfWidth(){
        return pref.getString(LF_WIDTH,"");
    }

    public String getRfWidth(){
        return pref.getString(RF_WIDTH,"");
    }

    public String getWidthCode(){
        return pref.getString(WIDTH_CODE,"");
    }

    public String getRfLength(){
        // Lengths default to "0" while the other measurement strings default to empty, so a length
        // always parses as a number even before any result is saved.
        return pref.getString(RF_LENGTH,"0");
    }

    public String getLfLength(){
        return pref.getString(LF_LENGTH,"0");
    }

    public void setIsMuted(boolean val)
    {
        editor.putBoolean(IS_MUTED,val);
        editor.commit();
    }

    public boolean isMuted()
    {
        return pref.getBoolean(IS_MUTED,false);
    }

    public void setIsMale(boolean val)
    {
        editor.putBoolean(GENDER,val);
        editor.commit();
    }

    public boolean isMale()
    {
        return pref.getBoolean(GENDER,true); //Default Male true
    }


    public int getAgeGroup()
    {
        // 0 matches neither AgeGroup id, so AgeGroup.getNameByCode turns an unset age into an
        // empty string.
        return pref.getInt(AGE_GROUP,0);
    }


    public void setName(String name)
    {
        editor.putString(NAME,name);
        editor.commit();
    }

    public String getName()
    {
        return pref.getString(NAME,"");
    }


    public String getXAxis(){
        return pref.getString(X_AXIS,"");
    }

    public String getYAxis(){
        return pref.getString(Y_AXIS,"");
    }


}
