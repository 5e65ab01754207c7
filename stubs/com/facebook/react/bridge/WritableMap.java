package com.facebook.react.bridge;

import java.util.HashMap;

/** Stand-in for React Native's bridge (the host): a plain Java map. */
public class WritableMap extends HashMap<String, Object> {
    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putDouble(String key, double value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
