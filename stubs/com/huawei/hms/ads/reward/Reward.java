// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): what a reward ad grants.
package com.huawei.hms.ads.reward;

public class Reward {
}
