package com.example.appshell.topics;

import static org.junit.Assert.fail;

import android.app.Activity;

import com.example.appshell.AppTestBase;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.topics.tool.ReactiveUser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Community tests: topic calls run on Rx io threads that settle() does not see, so checks wait for what they expect. */
public abstract class CommunityTestBase extends AppTestBase {
    public static final String MEMBER = "13800000001";

    @Before
    public void freshInstall() throws Exception {
        LoginTest.freshInstall();
        ReactiveUser.clearTopicUserCache();
    }

    /** Screens left open would keep their RxBus and EventBus subscriptions into the next test. */
    @After
    public void closeScreens() {
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                try {
                    c.destroy();
                } catch (RuntimeException ignored) {
                }
            }
        }
        opened.clear();
    }

    protected static void member() {
        LoginTest.logIn(MEMBER, "abc12345");
    }

    protected static void until(String what, BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 10000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("waited for " + what);
            settle(100);
        }
    }

    protected static void untilShown(Activity a, String text) {
        until("\"" + text + "\" on " + a.getClass().getSimpleName() + ": " + texts(a), () -> findText(a, text) != null);
    }

}
