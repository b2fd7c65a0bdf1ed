/*
 * Shared string settings: the API base address, with login and product-image addresses built from
 * it once when the class loads, an OK reply text, trade point types and question type codes.
 */
package com.torvavia.amis;

public class Constants {
    public static String BASE_URL = "https://api.market-info.example/mobile-app/appApiv2/";
    public static String OK_MESSAGE = "OK";
    public static String LOGIN_URL = BASE_URL + "login/";
    public static String IMAGES_URL = BASE_URL + "images/products/";
    public static String TRADE_POINT_TYPE_BORDER = "Border";
    public static String TRADE_POINT_TYPE_MARKET = "Market";
    public static String QUESTION_TYPE_CHOICES = "1";
    public static String QUESTION_TYPE_BOOLEAN = "2";
    public static String QUESTION_TYPE_TEXT = "3";
}
