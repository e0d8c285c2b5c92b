package com.ixbevan.adsdk.cross;

/**
 * A cross-promotion interstitial, with CrossMsg's view and listener. Only OLInterstitial's uncalled
 * showCrossAd uses it.
 */
public class CrossInterstitial extends CrossMsg {
}
