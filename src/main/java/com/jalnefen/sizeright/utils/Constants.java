/*
 * Holds app-wide settings and shared mutable state as static fields: media file names, gender
 * labels, the current user's details and service addresses, read directly by other classes such as
 * Utility.
 */
package com.jalnefen.sizeright.utils;

public class Constants {

    public static  int reqWidth = 2160;
    public static  int reqHeight = 3840;

    public static final String VIDEO_FOUR_MUTED_NEW = "sizeright_instructions.mp4";
    public static final String VIDEO_FOUR_MUTED = "Sentence_four_muted.mp4";
    public static final String PRELOADER = "Preloader.mp4";

    public static String KIDS = "Kids";
    public static String MALE = "Male";
    public static String FEMALE = "Female";

    /**
     * These are plain statics with no persistence, so they reset when the process dies; SharedPref
     * keeps its own saved copies of the name, gender, age and axes.
     */
    public static String name;
    public static boolean isMale = true;
    public static int ageGroup;
    public static String email;

    public static int xAxis;
    public static int yAxis;

    public static String RAW_PATH = "android.resource://com.jalnefen.sizeright/";

    /**
     * Address of the measuring service; it points at the stand-in service of stubs/ on this machine.
     */
    public static String BASE_URL = "http://localhost:8080/";

    public static final String JALNEFEN_URL = "https://www.shoefitter.example/size-guide/size-guide.html?lang=en_US";

}
