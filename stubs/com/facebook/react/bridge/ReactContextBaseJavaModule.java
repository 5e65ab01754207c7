package com.facebook.react.bridge;

/** Stand-in for React Native's bridge (the host): a native module. */
public abstract class ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public abstract String getName();

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    public void onCatalystInstanceDestroy() {
    }
}
