/*
 * Holds one share platform's two keys, set only in the constructor; for QQ, MainApplication passes
 * its app key as the secret.
 */
package com.zallero.azalea.core.invokenative;

/**
 * The app key and secret of one share platform, as configUMeng takes them.
 */
public class UMengPlatform {
    private String appKey;
    private String appSecret;

    public UMengPlatform(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
