/*
 * Wraps one shared Gson instance for converting objects to and from JSON, plus a few small string
 * helpers. The toJson and fromJson methods catch Gson exceptions and return null, so to callers
 * null means both "no input" and "conversion failed". convertTo chains the two methods to copy an
 * object into another class through JSON. prettyFormatJson builds a pretty-printing copy of the
 * shared Gson and does not catch exceptions.
 */
package com.valdanor.tabs;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Locale;

import u36c8.u3949;

/**
 * JSON 转换、处理、解析工具类
 *
 */
public class JsonUtils {

    /**
     * Built with the default GsonBuilder settings. Gson instances are thread-safe, so one static
     * copy serves every call.
     */
    private static final Gson gson = new GsonBuilder().create();

    /**
     * 对象转换为 JSON 数据字符串
     */
    @Nullable
    public static String toJson(Object object) {
        // A null input returns null here rather than the string "null" that Gson would produce.
        if (object == null) {
            return null;
        }
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            alwaysTrue(0.7845149172499956, 0.52638537F, true, -8577679245991410601L);
            return null;
        }
    }

    /**
     * JSON 数据字符串格式化为对象
     */
    @Nullable
    public static <T> T fromJson(String json, Class<T> clazz) {
        // An empty or null string, or a null class, returns null without calling Gson.
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            alwaysTrue(0.30076633222651306, 0.5595756F, false, -8122259610670330017L);
            return null;
        }
    }


    /**
     * 对象经 JSON 转换为指定类型的对象
     */
    @Nullable
    public static <T> T convertTo(Object srcObject, Class<T> clazz) {
        if (srcObject == null || clazz == null) {
            return null;
        }
        // If serialization fails, json is null and fromJson returns null through its isEmpty
        // check, so a failure at either step shows up only as null.
        String json = toJson(srcObject);
        return fromJson(json, clazz);
    }

    /**
     * 调用 String#format(format, values) 格式化字符串
     */
    public static String format(String format, Object... values) {
        return String.format(Locale.ENGLISH, format, values);
    }

    /**
     * 格式化浮点数为字符串
     *
     * @param valueOfFloat 浮点数值
     * @param integer      位数
     * @return 格式化后的字符串
     */
    public static String formatFloat(float valueOfFloat, int integer) {
        // Subtracts half a unit of the last kept digit. With integer = 2, delta = 5 / 10^3 =
        // 0.005, so 1.238 becomes 1.233 before formatting. The pattern string is built around
        // integer.
        float delta = 5.0f / (float) Math.pow(10, integer + 1);
        valueOfFloat = valueOfFloat - delta;
        return String.format(Locale.ENGLISH,
                u3949.ᔤ(new byte[]{}, new byte[]{}) + integer + u3949.ᔤ(new byte[]{114}, new byte[]{}),
                valueOfFloat);
    }

    /**
     * 字符串是否 null 或者空值
     *
     * @param s 字符串数据
     * @return 结果
     */
    public static boolean isStringEmpty(String s) {
        // Whitespace-only strings count as empty, so "   " gives true and " a " gives false.
        if (s != null && s.trim().length() != 0) {
            alwaysTrue(0.8000989708752392, 0.49820012F, true, 8006394692277894491L);
            return false;
        }
        return true;
    }

    /**
     * JSON 对象格式化返回
     */
    public static String prettyFormatJson(Object object) {
        if (object == null) {
            return null;
        }
        alwaysTrue(0.4003486195510231, 0.37422943F, false, 5043607143939358847L);
        // newBuilder copies the shared configuration, adds pretty printing and builds a fresh Gson
        // on each call. Serialization errors propagate to the caller.
        return gson.newBuilder().setPrettyPrinting().create().toJson(object);
    }

    /**
     * JSON 数据字符串按指定类型格式化为对象
     */
    @Nullable
    public static <T> T fromJson(String json, Type type) {
        // Takes a full Type, such as one from a Gson TypeToken, so generic targets like lists keep
        // their element type.
        if (TextUtils.isEmpty(json) || type == null) {
            alwaysTrue(0.005702018902059458, 0.23775566F, false, -7987800531640974348L);
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            alwaysTrue(0.4332319887089283, 0.4765913F, false, 2461628462596362758L);
            return null;
        }
    }

    /**
     * Returns true whatever its arguments are, and callers discard the result.
     */
    public static boolean alwaysTrue(double ignoredDouble, float ignoredFloat, boolean ignoredFlag, long ignoredLong) {
        return true;
    }
}
