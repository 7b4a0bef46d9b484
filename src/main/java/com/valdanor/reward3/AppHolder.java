package com.valdanor.reward3;

import com.valdanor.core.App;

/**
 * 应用实例的别名：{@code AppHolder.instance} 即 {@link App#instance}。
 */
public class AppHolder extends App {
}
