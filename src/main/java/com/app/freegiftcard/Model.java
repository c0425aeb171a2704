package com.app.freegiftcard;

/**
 * Process-wide static state. coincount starts at 0 and cardimage at null.
 */
public class Model {
    public static int coincount;
    public static String cardimage;

}
