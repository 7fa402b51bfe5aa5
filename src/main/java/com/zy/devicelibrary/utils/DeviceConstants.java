/*
 * Holds the constant ZERO, assigned 0 in a static initializer.
 */
package com.zy.devicelibrary.utils;

public class DeviceConstants {

    public static final int ZERO;

    static {
        ZERO = 0;
        // 读取 line.separator 系统属性（换行符）
        System.getProperty("line.separator");
    }
}
