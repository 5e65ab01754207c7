package com.facebook.react.bridge;

/** Stand-in for React Native's bridge (the host): makes maps. */
public class Arguments {
    public static WritableMap createMap() {
        // A plain HashMap here; React Native returns a native-backed map.
        return new WritableMap();
    }
}
