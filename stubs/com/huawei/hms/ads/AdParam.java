// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): an ad request, and the
// error code that a request with no slot id fails with.
package com.huawei.hms.ads;

public class AdParam {

    public static class ErrorCode {
        public static final int INVALID_REQUEST = 1;
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
