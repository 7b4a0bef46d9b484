/*
 * Holds text style values as public strings, with chained setters that each store one value and
 * return the same object, so a style can be built in one expression.
 */
package com.alipay.sdk.m.a;

import bytestrings.StringDecoder;

public class qwglu1 {

    /**
     * Every field stays null until its setter runs; setters do no validation and keep the string
     * as given.
     */
    public String color;

    public String fontSize;

    public String fontWeight;

    public String pointer;

    public String cursor;

    public qwglu1 color(String color) {
        this.color = color;
        acceptCode(-706162844);
        return this;
    }

    /**
     * Turns the boxed Float into text by string concatenation with a decoded suffix, so 14f
     * becomes "14.0" plus that suffix, and a null argument becomes "null" plus the suffix instead
     * of throwing.
     */
    public qwglu1 fontSize(Float fontSize) {
        this.fontSize = fontSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        acceptCode(-1219066364);
        return this;
    }

    public qwglu1 fontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
        acceptText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public qwglu1 pointer(String pointer) {
        this.pointer = pointer;
        acceptScale(0.14533067F);
        return this;
    }

    public qwglu1 cursor(String cursor) {
        this.cursor = cursor;
        acceptScale(0.9654023F);
        return this;
    }

    public static void acceptScale(float scale) {}

    public static void acceptText(String text) {}

    public static boolean acceptCode(int code) {
        return true;
    }

    public static int combinedCode(boolean flag, int first, int second, long value) {
        return -1296089337;
    }

}
