/*
 * Checks AdLoaderMgr's dispatch to its loaders against a plain Activity: each type and style
 * reaches a loader that fills, a held ad is handed out once, an empty slot id loads nothing, and
 * asking whether the reward is loaded starts its load. The loaders are shared singletons, so init
 * drains them before each test.
 */
package com.ixbevan.adsdk.huawei.adloader;

import static com.ixbevan.AdJobsTest.drain;
import static com.ixbevan.AdJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hms.ads.nativead.NativeAd;
import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdStyle;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderMgrTest {
    private final AdLoaderMgr mgr = AdLoaderMgr.getInstance();

    @Before
    public void init() {
        mgr.init(Robolectric.setupActivity(Activity.class));
        drain(AdType.REWARD, null);
        drain(AdType.NATIVE, AdStyle.MESSAGE);
        // Runs until all three return null in the same pass; with short-circuit ||, each pass
        // removes from at most one loader.
        while (SplashLoader.getInstance().getAd() != null || NativeFloatLoader.getInstance().getAd() != null
                || NativeBannerLoader.getInstance().getAd() != null) {
        }
    }

    @Test
    public void everyBranchLoadsItsAd() {
        mgr.loadAd(AdType.SPLASH, null);
        mgr.loadAd(AdType.NATIVE, AdStyle.FLOAT);
        mgr.loadAd(AdType.NATIVE, AdStyle.BANNER);
        // idle(0) suffices here: the loaded callbacks run without moving the clock.
        idle(0);
        assertTrue(SplashLoader.getInstance().isLoad());
        assertTrue(NativeFloatLoader.getInstance().isLoad());
        // The native banner is requested from the native feed slot, not the plain banner slot.
        NativeAd nativeBanner = (NativeAd) NativeBannerLoader.getInstance().getAd();
        assertEquals("Native ad " + AdConstant.PLAT_AD.NATIVE_MSG_ID, nativeBanner.getTitle());
    }

    @Test
    public void aLoadedAdIsHandedOutOnceAndTheLoaderThenLoadsAgain() {
        mgr.loadAd(AdType.NATIVE, AdStyle.MESSAGE);
        idle(0);
        assertTrue(mgr.isAdLoaded(AdType.NATIVE, AdStyle.MESSAGE));
        Object ad = mgr.getAd(AdType.NATIVE, AdStyle.MESSAGE);
        assertNotNull(ad);
        // The first getAd removed the only held ad and no load was requested, so this one is null.
        assertNull(mgr.getAd(AdType.NATIVE, AdStyle.MESSAGE));
        mgr.loadAd(AdType.NATIVE, AdStyle.MESSAGE);
        idle(0);
        Object next = mgr.getAd(AdType.NATIVE, AdStyle.MESSAGE);
        assertNotNull(next);
        // The reload yields a new object, not the one handed out before.
        assertFalse(ad == next);
    }

    @Test
    public void anEmptySlotIdFailsWithoutAnAd() {
        // PLAT_AD.NATIVE_SPLASH_ID is empty.
        mgr.loadAd(AdType.NATIVE, AdStyle.SPLASH);
        idle(0);
        assertFalse(NativeSplashLoader.getInstance().isLoad());
    }

    @Test
    public void askingForTheRewardStartsItsLoad() {
        // Right after the drain no reward is held, yet after idle(0) one is, with no loadAd call,
        // so this isAdLoaded call started the load.
        assertFalse(mgr.isAdLoaded(AdType.REWARD, null));
        idle(0);
        assertTrue(mgr.isAdLoaded(AdType.REWARD, null));
        // getAd hands out the oldest held ad, index 0 of RewardLoader's list; get(0) is read
        // before getAd removes it.
        assertSame(RewardLoader.getInstance().adList.get(0), mgr.getAd(AdType.REWARD, null));
    }
}
