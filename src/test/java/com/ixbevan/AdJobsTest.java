/*
 * Drives the ad jobs as the game does: starts MainActivity under Robolectric, calls AdMgr's static
 * methods and checks the game view's children, the activities started and the log lines. idle
 * moves the main looper's clock, so loads, throttles and delayed clears happen only when a test
 * idles. The loaders are singletons that outlive a test, so start drains them first, and
 * stopReviewing resets the static APP_REVIEWING flag.
 */
package com.ixbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeView;
import com.ixbevan.adsdk.AdMgr;
import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.huawei.SplashActivity;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdStyle;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdType;
import com.ixbevan.adsdk.utils.Utils;
import com.ylt.atpmnz.huawei.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The jobs, run as the game runs them: MainActivity started, then AdMgr's static calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /** Children of the game view, in the order AdMgr.init adds them. */
    private static final int BANNER = 0, MESSAGE = 1, OVERLAY = 2;

    /**
     * Built fresh before each test by setupActivity, which runs onCreate through resume.
     */
    private MainActivity activity;
    /**
     * The first child of the content view, where the strips are added; BANNER, MESSAGE and OVERLAY
     * index its children.
     */
    private ViewGroup game;

    /**
     * Runs the main-looper tasks due within millis of clock time, moving the clock forward; with 0
     * it runs only what is already due. Start and AdLoaderMgrTest use it too.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The loaders are singletons: ads left from an earlier test are taken out first. */
    public static void drain(AdType type, AdStyle style) {
        // The empty body is intended: each getAd removes one ad, so the loop ends once the loader
        // returns null.
        while (AdLoaderMgr.getInstance().getAd(type, style) != null) {
        }
    }

    @Before
    public void start() {
        drain(AdType.BANNER, null);
        drain(AdType.INTERSTITIAL, null);
        drain(AdType.REWARD, null);
        drain(AdType.NATIVE, AdStyle.MESSAGE);
        drain(AdType.NATIVE, AdStyle.INTERSTITIAL);
        // Drained before the activity starts, so ads left from earlier tests cannot be handed out
        // in this one.
        activity = Robolectric.setupActivity(MainActivity.class);
        game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @After
    public void stopReviewing() {
        // APP_REVIEWING is static and one test sets it; resetting it here keeps a failed assertion
        // from leaving it set for later tests.
        AdConstant.APP_REVIEWING = false;
    }

    private View strip(int index) {
        return game.getChildAt(index);
    }

    private ViewGroup child(int index) {
        // The first view inside a strip, which is the ad shown in it.
        return (ViewGroup) ((ViewGroup) strip(index)).getChildAt(0);
    }

    private String title(int index) {
        // Native ads here carry the title "Native ad " followed by their slot id, which the tests
        // match against.
        return ((TextView) child(index).findViewById(R.id.ad_title)).getText().toString();
    }

    private long gameMessages() {
        // Messages to the game are checked through the log lines tagged Unity.
        return ShadowLog.getLogsForTag("Unity").size();
    }

    /**
     * The launch view is the fourth child, over the three strips; after 5000 ms only the strips
     * remain, so it is gone.
     */
    @Test
    public void startCoversTheGameWithTheLogoForFiveSeconds() {
        assertEquals(activity, MainActivity.instance);
        ViewGroup launch = (ViewGroup) game.getChildAt(3);
        assertTrue(launch.getChildAt(0) instanceof ImageView);
        idle(5000);
        assertEquals(3, game.getChildCount());
    }

    /**
     * showSplashAd starts SplashActivity; built from that intent, it is still open at 1000 ms and
     * finishing by 4000 ms.
     */
    @Test
    public void splashFinishesOnDismissal() {
        AdMgr.showSplashAd();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(1000);
        assertFalse(splash.isFinishing());
        idle(3000);
        assertTrue(splash.isFinishing());
    }

    /**
     * A splash whose view is hidden before it starts never shows; it must still finish, after 4900
     * ms from creation and by 5100 ms.
     */
    @Test
    public void splashThatNeverShowsFinishesAtItsTimeout() {
        long created = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0).setVisibility(View.INVISIBLE);
        controller.start().resume().visible().windowFocusChanged(true);
        // Idles to exactly 4900 ms after created, whatever clock time create() used.
        idle(created + 4900 - SystemClock.uptimeMillis());
        assertFalse(controller.get().isFinishing());
        idle(200);
        assertTrue(controller.get().isFinishing());
    }

    /**
     * After 1000 ms of loading the banner strip shows a BannerView. A second banner shown 100 ms
     * later drops the first once 100 ms more pass, leaving one child; hide then makes the strip
     * invisible.
     */
    @Test
    public void bannerShowsAtTheBottomAndHides() {
        idle(1000);
        AdMgr.showBannerAd();
        assertEquals(View.VISIBLE, strip(BANNER).getVisibility());
        assertTrue(child(BANNER) instanceof BannerView);
        // The next banner, shown, drops the older one on its impression.
        idle(100);
        AdMgr.showBannerAd();
        idle(100);
        assertEquals(1, ((ViewGroup) strip(BANNER)).getChildCount());
        AdMgr.hideBannerAd();
        assertEquals(View.INVISIBLE, strip(BANNER).getVisibility());
    }

    /**
     * The native interstitial fills the overlay strip while the banner strip is hidden; its close
     * empties the overlay and makes the banner visible again.
     */
    @Test
    public void nativeInterstitialShowsOverTheHiddenBannerAndItsCloseBringsTheBannerBack() {
        idle(1000);
        AdMgr.showBannerAd();
        AdMgr.showInterstitialAd();
        assertEquals(View.INVISIBLE, strip(BANNER).getVisibility());
        assertEquals(View.VISIBLE, strip(OVERLAY).getVisibility());
        assertEquals("Native ad " + AdConstant.PLAT_AD.NATIVE_INTERSTITIAL, title(OVERLAY));
        child(OVERLAY).findViewById(R.id.ad_close).performClick();
        assertEquals(0, ((ViewGroup) strip(OVERLAY)).getChildCount());
        assertEquals(View.VISIBLE, strip(BANNER).getVisibility());
    }

    /**
     * With the native interstitial drained, the HMS one is tried. At 1000 ms it is inside its
     * window, so none shows. After 15000 ms more INTERSTITIAL_SHOWD_TIME moves forward, so one
     * showed. 1000 ms later one is still held, so it was not shown.
     */
    @Test
    public void hmsInterstitialShowsOnlyOutsideItsFifteenSecondWindow() {
        idle(1000);
        drain(AdType.NATIVE, AdStyle.INTERSTITIAL);
        AdMgr.showInterstitialAd();
        // NOAD inside the window brings the banner back.
        assertEquals(View.VISIBLE, strip(BANNER).getVisibility());
        idle(15000);
        drain(AdType.NATIVE, AdStyle.INTERSTITIAL);
        // Snapshot taken just before the call, so a larger value afterwards means the show set it.
        long before = AdConstant.INTERSTITIAL_SHOWD_TIME;
        AdMgr.showInterstitialAd();
        assertTrue(AdConstant.INTERSTITIAL_SHOWD_TIME > before);
        assertEquals(View.VISIBLE, strip(BANNER).getVisibility());
        // Its close restarted the window: the next one, though loaded, waits.
        idle(1000);
        drain(AdType.NATIVE, AdStyle.INTERSTITIAL);
        AdMgr.showInterstitialAd();
        assertNotNull(AdLoaderMgr.getInstance().getAd(AdType.INTERSTITIAL, null));
    }

    /**
     * showInterstitialAd(1) shows the native message instead. showNativeAd 2900 ms after hiding
     * stays hidden; at 3000 ms it still stays hidden while APP_REVIEWING is set, and shows once it
     * is cleared.
     */
    @Test
    public void nativeMessageIs280dpWideThrottledAndNoneWhileReviewing() {
        idle(3000);
        AdMgr.showInterstitialAd(1);
        assertEquals(View.VISIBLE, strip(MESSAGE).getVisibility());
        // dip2px rounds dp × density; at density 1.5, 280 × 1.5 + 0.5 = 420.5 becomes 420.
        assertEquals(Utils.dip2px(activity, 280), child(MESSAGE).getLayoutParams().width);
        assertEquals("Native ad " + AdConstant.PLAT_AD.NATIVE_MSG_ID, title(MESSAGE));
        AdMgr.hideNativeAd();
        idle(2900);
        AdMgr.showNativeAd();
        assertEquals(View.INVISIBLE, strip(MESSAGE).getVisibility());
        idle(100);
        AdConstant.APP_REVIEWING = true;
        AdMgr.showNativeAd();
        assertEquals(View.INVISIBLE, strip(MESSAGE).getVisibility());
        AdConstant.APP_REVIEWING = false;
        AdMgr.showNativeAd();
        assertEquals(View.VISIBLE, strip(MESSAGE).getVisibility());
    }

    /**
     * Clicking a shown native interstitial leaves it visible at 400 ms and hides its strip at 500
     * ms.
     */
    @Test
    public void leavingThroughANativeAdClearsItHalfASecondLater() {
        idle(3000);
        AdMgr.showInterstitialAd();
        ((NativeView) child(OVERLAY)).performClick();
        idle(400);
        assertEquals(View.VISIBLE, strip(OVERLAY).getVisibility());
        idle(100);
        assertEquals(View.INVISIBLE, strip(OVERLAY).getVisibility());
        // The interstitial's onClose brought the banner back.
        assertEquals(View.VISIBLE, strip(BANNER).getVisibility());
        // The message ad clicked the same way is gone 500 ms later, strip hidden and emptied.
        AdMgr.showNativeAd();
        ((NativeView) child(MESSAGE)).performClick();
        idle(500);
        assertEquals(View.INVISIBLE, strip(MESSAGE).getVisibility());
        assertEquals(0, ((ViewGroup) strip(MESSAGE)).getChildCount());
    }

    /**
     * After 1000 ms a reward ad is held and its show sends one message to the game. The second
     * show comes before the new load can arrive, so it finds no ad and sends nothing.
     */
    @Test
    public void rewardReachesTheGameAndNoAdGivesNone() {
        idle(1000);
        assertTrue(AdMgr.isRewardAdReady());
        AdMgr.showRewardAd();
        assertEquals(1, gameMessages());
        assertEquals("UnitySendMessage AdManager.OnRewardSuccess(\"success\")", ShadowLog.getLogsForTag("Unity").get(0).msg);
        AdMgr.showRewardAd();
        assertEquals(1, gameMessages());
    }

    /**
     * The id gets a C in front, so 100170981 becomes appId C100170981; the referrer checked is
     * fixed, not one of the three arguments.
     */
    @Test
    public void navigateToAGOpensTheAppGalleryDetailPage() {
        AdMgr.navigateToAG(100170981, "Demo", "ch01");
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.huawei.appmarket.appmarket.intent.action.AppDetail.withid", intent.getAction());
        assertEquals("com.huawei.appmarket", intent.getPackage());
        assertEquals("C100170981", intent.getStringExtra("appId"));
        assertEquals("ch01", intent.getStringExtra("channelId"));
        assertEquals("unity_cross_plugin", intent.getStringExtra("referrer"));
    }

    /**
     * Only reason homekey logs under the HomeWatcher tag; a recentapps broadcast leaves the count
     * at 1. Each idle(0) lets the queued broadcast reach the receiver before counting.
     */
    @Test
    public void homeKeyIsTold() {
        Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        activity.sendBroadcast(intent);
        idle(0);
        assertEquals(1, ShadowLog.getLogsForTag("HomeWatcher").size());
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        idle(0);
        assertEquals(1, ShadowLog.getLogsForTag("HomeWatcher").size());
    }
}
