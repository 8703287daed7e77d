package com.support.tradesafex.POJO;

/**
 * Country names for the spinners and, at the same index, their calling codes.
 */
public class CountryDeta {
    public static final String[] countryNames = {"India", "Nepal", "Bangladesh", "Sri Lanka", "United Arab Emirates"};
    public static final String[] countryAreaCodes = {"91", "977", "880", "94", "971"};
}
