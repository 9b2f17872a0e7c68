package com.app.kangetakilimo;

/**
 * The shop choice made in ActivityKilimoShop's dialogs, read by the screens it opens.
 */
public class Config {
    public static int DUKAKILIMO_IDD;
    public static String DUKAKILIMO_TITLE;
    public static int DUKAMIFUGO_IDD;
    public static String DUKAMIFUGO_TITLE;
    public static String SUPPORT_TITLE;
}
