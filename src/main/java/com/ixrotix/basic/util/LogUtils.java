/*
 * Provides a static log entry point whose body takes no action on the message.
 */
package com.ixrotix.basic.util;

public class LogUtils {
    public static void log(String message) {
    }
}
