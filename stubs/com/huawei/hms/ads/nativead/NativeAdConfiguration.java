// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): native ad options, which the
// stand-in loader does not need.
package com.huawei.hms.ads.nativead;

public class NativeAdConfiguration {

    public static class Builder {
        public Builder setRequestCustomDislikeThisAd(boolean requestCustomDislikeThisAd) {
            return this;
        }

        public Builder setChoicesPosition(int choicesPosition) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
