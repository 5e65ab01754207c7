/*
 * Public, static and mutable, so any code can read or flip it.
 */
package com.zallero.azalea.core.utils;

/**
 * The app's log switch. ANApplication turns it off at start-up.
 */
public class Logger {
    public static boolean LOG_ENABLE = true;
}
