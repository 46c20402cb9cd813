/*
 * Shared Robolectric base for the app's end-to-end tests. It keeps one in-process backend per test
 * class, whose URL goes into the appshell.server system property, and stretches the computation
 * scheduler's clock so that throttled taps all count. Its helpers drive screens as a user would:
 * tests launch or follow activities, which are recorded in opened, then find and tap views by
 * their shown text. settle() after each step runs the main looper and waits until the app's OkHttp
 * clients have no running calls. After each test the looper is drained and Glide torn down.
 */
package com.example.appshell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.example.appshell.net.OkHttpClientManager;
import com.example.appshell.topics.net.ApiProvider;
import com.example.backend.BackendServer;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs the app under Robolectric against stubs/backend, through the appshell.server setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Started on a free port before any test of the class runs and stopped after all of them;
     * subclasses seed data into it and read the SMS codes it sent.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the backend take any free port, and the property is set only after start, so
        // it names the real URL.
        server = BackendServer.start(0);
        System.setProperty("appshell.server", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        // The property is cleared as well, so a later class can't reach this stopped server
        // through it.
        server.stop();
        System.clearProperty("appshell.server");
    }

    /**
     * RxView taps are throttled (throttleFirst) against the computation scheduler's clock; a test taps faster than a
     * person, so that clock moves a minute on each reading and every tap counts.
     */
    @Before
    public void tapsApart() {
        RxJavaHooks.setOnComputationScheduler(real -> new Scheduler() {
            private long offset;

            @Override
            public Worker createWorker() {
                // Workers come from the real scheduler, so work still runs on real threads; only
                // the reading of now() is shifted.
                return real.createWorker();
            }

            @Override
            public synchronized long now() {
                // Each reading adds another 60,000 ms: readings run 60 s, 120 s, … ahead of real
                // time, so any two reads differ by at least a minute. synchronized keeps offset
                // consistent when several threads read the clock.
                offset += 60_000;
                return real.now() + offset;
            }
        });
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the app's requests have been answered and no task is due, at most ms. */
    protected static void settle(long ms) {
        // The deadline only bounds the wait: if calls never finish, settle returns quietly after
        // ms without failing the test.
        long end = System.currentTimeMillis() + ms;
        do {
            // Due main-looper tasks run first, so replies already delivered become UI updates
            // before the calls are counted.
            shadowOf(Looper.getMainLooper()).idle();
            // Quiet is checked twice, 50 ms apart, because a reply handled on the looper can start
            // a new request; the second count catches it and the loop goes on.
            if (runningCalls() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (runningCalls() == 0) return;
            }
            // Network threads answer in real time, hence real sleeps between polls.
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Calls in flight on the three clients the app builds (OkHttpClientManager, ServiceLocator, ApiProvider). */
    private static int runningCalls() {
        // OkHttpClientManager's client is always counted; the other two may not exist yet.
        int n = OkHttpClientManager.getClient().dispatcher().runningCallsCount();
        try {
            // An IllegalStateException here is read as the client not being built yet, which adds
            // no calls.
            n += ServiceLocator.INSTANCE.provideOkHttpClient(null).dispatcher().runningCallsCount();
        } catch (IllegalStateException notBuiltYet) {
        }
        try {
            // ApiProvider's singleton and its Retrofit are private, so they are read by
            // reflection, and the Retrofit's call factory is cast to OkHttpClient to reach its
            // dispatcher. A renamed field becomes an AssertionError, failing the test rather than
            // miscounting.
            Field instance = ApiProvider.class.getDeclaredField("INSTANCE");
            Field retrofit = ApiProvider.class.getDeclaredField("retrofit");
            instance.setAccessible(true);
            retrofit.setAccessible(true);
            n += ((OkHttpClient) ((Retrofit) retrofit.get(instance.get(null))).callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return n;
    }

    protected static void settle() {
        // Five seconds is the default wait for network replies.
        settle(5000);
    }

    /** Moves the main looper's clock on (timers, countdowns), then settles. */
    protected static void later(long ms) {
        // idleFor moves only the looper's fake clock and runs the tasks due in that window; settle
        // then waits in real time for any network replies those tasks asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** Screens launch() opened in this test; a class whose screens must not outlive a test closes them in its own @After. */
    protected static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Lets the test's requests and picture loads end while its application lives: a reply or picture that landed after
     * the test would run its screens' layout at the next test's start, with no application. Glide is a process-wide
     * singleton whose pools end with this test's application, so the next test's Glide starts afresh.
     */
    @After
    public void forgetScreens() {
        // Only the list is cleared; the screens stay alive, so their pending replies still land
        // while this test's application exists.
        opened.clear();
        settle();
        // Glide is torn down only after settling, so no load is still running when its pools go.
        Glide.tearDown();
        // Runs the main-looper tasks that the teardown posted before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the screens this test opened, newest first, so that they stop loading and listening before the next test. */
    protected static void closeScreens() {
        // Reversed so that the screen launched last, the one on top, is destroyed first, as on a
        // back stack.
        java.util.Collections.reverse(opened);
        for (ActivityController<?> c : opened) {
            try {
                // The full lifecycle is tried first; if any step throws, destroy alone is tried
                // and its failure ignored, so one screen can't keep the others from closing.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                try {
                    c.destroy();
                } catch (RuntimeException ignored) {
                }
            }
        }
        // Emptied so that nothing later touches these destroyed controllers.
        opened.clear();
    }

    /**
     * Records the controller in opened and returns the same controller, so it can be chained into
     * build calls.
     */
    protected static <T extends Activity> ActivityController<T> track(ActivityController<T> c) {
        opened.add(c);
        return c;
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; settle then waits
        // for the requests those steps started.
        ActivityController<T> c = track(Robolectric.buildActivity(cls, intent)).setup();
        settle();
        return c.get();
    }

    /** Clicks the nearest clickable view around the text (list rows take the click, not their labels). */
    protected static void tap(Activity a, String text) {
        View v = findText(a, text);
        // The failure message lists every text shown, so it is clear what the screen held instead.
        org.junit.Assert.assertNotNull("no view shows \"" + text + "\" in " + texts(a), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // Climbs to the first ancestor with a click listener; if none has one, the walk stops at
        // the window's root view and that view is clicked.
        click(v);
        settle();
    }

    /** Taps the view as a person would, once the screen is drawn: one that isn't shown or has no width or height can't be tapped. */
    protected static void click(View v) {
        org.junit.Assert.assertNotNull("no such view", v);
        // Idles first so that pending layout and visibility changes apply before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue(v + " is not shown", v.isShown());
        org.junit.Assert.assertTrue(v + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        // performClick calls the listener directly; no touch events are sent.
        v.performClick();
    }

    /** The SMS code the backend sent to the mobile; the app may send its request from a background thread after settle(). */
    protected static String smsCode(String mobile) {
        // Polls up to 50 times with settle(100), at least about 5 s, since the SMS request may
        // still be on its way; returns null if no code ever arrived.
        for (int i = 0; i < 50 && server.smsCode(mobile) == null; i++) settle(100);
        return server.smsCode(mobile);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Starts the activity the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow() {
        // getNextStartedActivity also removes the intent, so each started activity is followed at
        // most once; null means the app has started nothing since the last read.
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) return null;
        try {
            // Launches the class named in the intent's component with that same intent, so the
            // extras arrive as the app sent them, and tracks it in opened.
            return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Root views of the activity's window and of its shown dialogs. */
    protected static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        // The window's decor view is always first, so the activity's own texts come before any
        // dialog texts.
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            // Only a FragmentActivity has a support fragment manager; any other activity yields
            // just its window.
            collectDialogs(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), roots);
        }
        return roots;
    }

    private static void collectDialogs(List<Fragment> fragments, List<View> roots) {
        for (Fragment f : fragments) {
            // Only dialogs that exist and are showing count; a dismissed DialogFragment still held
            // by the manager is skipped.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
            }
            // Recurses into the children of added fragments, so dialogs shown from nested
            // fragments are found too.
            if (f.isAdded()) collectDialogs(f.getChildFragmentManager().getFragments(), roots);
        }
    }

    protected static TextView findText(Activity activity, String text) {
        // Searches the window before the dialogs and returns the first match in depth-first order.
        for (View root : roots(activity)) {
            TextView v = findText(root, text);
            if (v != null) return v;
        }
        return null;
    }

    protected static TextView findText(View v, String text) {
        // The whole text must match on a view that is shown; contentEquals compares the String
        // with any CharSequence, including spanned text.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static void clickText(Activity activity, String text) {
        // Unlike tap, this clicks the TextView itself, without climbing to a clickable parent.
        TextView v = findText(activity, text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\"");
        click(v);
        settle();
    }

    /** Every text shown on the screen and its dialogs, in order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : roots(activity)) collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        // A hidden view ends the walk for its whole subtree, since none of its children are shown
        // either.
        if (!v.isShown()) return;
        // Empty TextViews are left out of the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it; the wait simply ends early.
            Thread.currentThread().interrupt();
        }
    }
}
