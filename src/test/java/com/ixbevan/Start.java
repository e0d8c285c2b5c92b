/*
 * Plays the game's part from the command line: starts MainActivity and prints the game view's tree
 * at once and 5 s later. For each AdMgr method named in the calls property, it invokes the method
 * with the words after it as arguments, idles 3 s and prints again. print also runs any activity
 * started meanwhile, such as the splash, and echoes new messages sent to Unity.
 */
package com.ixbevan;

import static com.ixbevan.AdJobsTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevan.adsdk.AdMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches MainActivity under Robolectric and plays the game's part, calling the AdMgr
 * methods named in -Dcalls in order. Not a test: surefire leaves it out unless -Dtest=Start names it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private MainActivity activity;
    /**
     * How many Unity log lines are already printed, so print shows each message once.
     */
    private int messages = 0;

    @Test
    public void play() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("== MainActivity started");
        print();
        idle(5000);
        System.out.println("== 5 s later");
        print();
        // Split on runs of whitespace; "showBannerAd showInterstitialAd 1" gives showBannerAd with
        // no arguments, then showInterstitialAd with ["1"]. A missing or empty property gives one
        // empty word, and the loop stops on it at once.
        String[] words = System.getProperty("calls", "").trim().split("\\s+");
        for (int i = 0; i < words.length && !words[i].isEmpty(); ) {
            String name = words[i++];
            List<String> args = new ArrayList<>();
            // A word ends the argument list when it names any AdMgr method, whatever its argument
            // count, so an argument spelled like a method name cannot be passed.
            while (i < words.length && findMethod(words[i], -1) == null) {
                args.add(words[i++]);
            }
            // The method is matched by name and argument count only; the first one getMethods
            // lists wins.
            Method method = findMethod(name, args.size());
            if (method == null) {
                throw new IllegalArgumentException("AdMgr has no " + name + " taking " + args.size() + " argument(s)");
            }
            Object[] values = new Object[args.size()];
            for (int k = 0; k < values.length; k++) {
                // An int parameter gets the word parsed, and a word that is not a number throws
                // NumberFormatException; any other parameter gets the String as is.
                values[k] = method.getParameterTypes()[k] == int.class ? Integer.valueOf(args.get(k)) : args.get(k);
            }
            // The null target works for static methods only; an instance method here throws
            // NullPointerException.
            Object result = method.invoke(null, values);
            System.out.println("== AdMgr." + name + args + (method.getReturnType() == void.class ? "" : " returned " + result));
            // Long enough for the loads, the 500 ms clears and the 3 s message throttle.
            idle(3000);
            print();
        }
    }

    /**
     * An argCount of -1 matches any count, which is how a word is tested for being a method name.
     */
    private static Method findMethod(String name, int argCount) {
        for (Method method : AdMgr.class.getMethods()) {
            if (method.getName().equals(name) && (argCount < 0 || method.getParameterCount() == argCount)) {
                return method;
            }
        }
        return null;
    }

    private void print() throws ClassNotFoundException {
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("game view " + game.getClass().getSimpleName() + ":");
        for (int i = 0; i < game.getChildCount(); i++) {
            describe(game.getChildAt(i), "  ");
        }
        // Drains every intent started since the last print. Those with a component are built and
        // run as activities; implicit ones, such as the AppGallery intent, are only printed.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("activity started: " + intent + " " + intent.getExtras());
            if (intent.getComponent() != null) {
                playSplash(intent);
            }
        }
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
        for (; messages < sent.size(); messages++) {
            System.out.println("to the game: " + sent.get(messages).msg);
        }
    }

    private void playSplash(Intent intent) throws ClassNotFoundException {
        // The component class is loaded by name and must be an Activity, else asSubclass throws
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        describe(splash.findViewById(android.R.id.content), "  ");
        // Polls in 500 ms steps up to 6000 ms in all, so a splash that finishes within 6 s is
        // reported finished.
        for (int waited = 0; !splash.isFinishing() && waited < 6000; waited += 500) {
            idle(500);
        }
        System.out.println("  " + splash.getClass().getSimpleName() + (splash.isFinishing() ? " finished" : " still open"));
    }

    /**
     * Walks the tree depth first, two spaces deeper per level, adding the text of each TextView.
     */
    private static void describe(View view, String indent) {
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : "invisible";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + visibility + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
