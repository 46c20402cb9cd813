/*
 * Before each test, gives the topic tests a fresh install and an empty topic user cache, and after
 * each test closes any screens left open. until() checks a condition every 100 ms of settle() and
 * fails after 10 s, naming what it waited for. untilShown() builds on it to wait for a text on a
 * screen.
 */
package com.example.appshell.topics;

import static org.junit.Assert.fail;

import android.app.Activity;

import com.example.appshell.AppTestBase;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.topics.tool.ReactiveUser;

import org.junit.After;
import org.junit.Before;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Community tests: topic calls run on Rx io threads that settle() does not see, so checks wait for what they expect. */
public abstract class CommunityTestBase extends AppTestBase {
    public static final String MEMBER = "13800000001";

    @Before
    public void freshInstall() throws Exception {
        LoginTest.freshInstall();
        // The cached topic user is cleared as well, so one test's user is not seen by the next.
        ReactiveUser.clearTopicUserCache();
    }

    /** Screens left open would keep their RxBus and EventBus subscriptions into the next test. */
    @After
    public void closeOpenScreens() {
        closeScreens();
    }

    protected static void member() {
        LoginTest.logIn(MEMBER, "abc12345");
    }

    protected static void until(String what, BooleanSupplier ok) {
        // The deadline is measured on the wall clock, since each settle(100) step may take more or
        // less than 100 ms of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("waited for " + what);
            settle(100);
        }
    }

    protected static void untilShown(Activity a, String text) {
        // The message lists the screen's texts as they were when the wait began, because texts(a)
        // is evaluated before until() runs.
        until("\"" + text + "\" on " + a.getClass().getSimpleName() + ": " + texts(a), () -> findText(a, text) != null);
    }

}
