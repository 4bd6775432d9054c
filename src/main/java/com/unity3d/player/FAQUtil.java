/*
 * Holds the static names of a Unity callback object and method, plus two static entry points that
 * take a data string.
 */
package com.unity3d.player;

public class FAQUtil {
    static boolean isInited = false;
    static String TAG ="FAQUtil";
    static String back_obj_name = "FAQSDK";
    static String back_obj_method = "FAQCallback";

    public static void InitFAQ(String data)
    {


    }

    public static void ExcuteFAQ(String data)
    {


    }
}
