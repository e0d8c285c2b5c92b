package com.ixbevan.adsdk.api;

/**
 * Callbacks of the OL ad objects. Each one is empty here, so a listener overrides only what it
 * needs.
 */
public class OLAdListener {

    public enum ErrorType {
        NOAD
    }

    public void onClose() {
    }

    public void onError(ErrorType errorType) {
    }

    public void onReward() {
    }
}
