package com.support.tradesafex.Names_and_codes;

public class Names_and_Codes {
    public static final String Login_credentials = "Login_credentials";
    public static final String DEFAULT_UID = "default uid";
    public static final String DEFAULT_PHONE = "default phone";
    /**
     * The app's server. The system property tradesafe.server points the app at another one,
     * such as the local stand-in in stubs/.
     */
    public static final String SERVER_URL = System.getProperty("tradesafe.server", "https://www.tradeapi.example/tradesafe/");
    public static final String BASE_URL = SERVER_URL + "api/";
    // Where the server keeps news and signal images
    public static final String trade_safe_update_img = SERVER_URL + "trade_safe_update_img";
}
