package com.facebook.react.bridge;

/** Stand-in for React Native's bridge (the host): the answer to a call. */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
