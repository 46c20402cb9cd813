/*
 * Drives the whole publish flow through real activities under Robolectric, passing each started
 * intent or result on by hand. The first test goes from the topics screen's button through the
 * agreement and the image host into the publish screen. It fills every field through pickers,
 * publishes, and checks both the profile screen and the JSON the test server stored. It then
 * confirms that a second attempt skips the agreement. The second test checks the missing-title
 * toast and the forbidden-word dialog; location and places come from system properties that the
 * @After method clears.
 */
package com.example.appshell.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.topics.profile.ProfileActivity;
import com.example.appshell.topics.tutu.TuHostActivity;
import com.example.appshell.widget.LinesEditView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

/**
 * Publish a topic from the topics screen: the agreement first, then an image, text, label, brand, product, store and a
 * place near the member (the map search's places are given as the location is).
 * A tall screen: the store picker's list shares the height with its weighted siblings.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class PublishTest extends CommunityTestBase {

    /**
     * Maps a started intent to the activity class it names, so a picker can be built from the very
     * intent the screen sent. An implicit intent has no component and fails here with a
     * NullPointerException, and a class that is not an Activity fails in asSubclass.
     */
    private static Class<? extends Activity> cls(Intent intent) throws Exception {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Opens the picker the screen asked for a result, lets choose act on it, and hands its result back. */
    private static void pick(Activity from, Consumer<Activity> choose) throws Exception {
        // Takes and removes the next pending start-for-result of this screen; the null check turns
        // a button that started nothing into a clear failure message.
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker asked for", req);
        Activity picker = launch(cls(req.intent), req.intent);
        // choose must leave the picker's result set, because the code and intent are read right
        // after; passing back the request's own intent lets the shadow match the pending request.
        choose.accept(picker);
        shadowOf(from).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /**
     * Writes a fresh 8x8 PNG into the cache dir, truncating any earlier file of that name, and
     * returns its file Uri as the picked image.
     */
    private static Uri photo() throws Exception {
        File f = new File(app().getCacheDir(), "watch.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void publishATopicFromTheTopicsScreen() throws Exception {
        // Set before any screen starts; the first entry of the place list is the one picked below,
        // and its latitude 31.2335 is what the final check expects as GPS_LAT.
        System.setProperty("appshell.location", "31.2345,121.4750,上海市");
        System.setProperty("appshell.poi", "来福士广场,31.2335,121.4737,西藏中路268号购物中心;外滩,31.2400,121.4900,中山东一路旅游景点;东方明珠,31.2397,121.4998,陆家嘴旅游景点");
        member();
        ActivityController<TopicActivity> topics = track(Robolectric.buildActivity(TopicActivity.class, new Intent(app(), TopicActivity.class))).setup();
        click(topics.get().findViewById(R.id.topic_tab_fab));
        untilShown(topics.get(), "同意");
        clickText(topics.get(), "同意");
        // The host may be started only after pending work runs, so this waits for a queued start;
        // the cast on the next line fails if that start was anything but the host.
        until("the picker host started", () -> shadowOf(app()).peekNextStartedActivity() != null);
        TuHostActivity host = (TuHostActivity) follow();
        // The host asks for an image for a result; answering RESULT_OK with the photo's Uri makes
        // it start the publish screen, which is checked next.
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo()));
        Intent toPublish = shadowOf(app()).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), toPublish.getComponent().getClassName());
        // Built from the host's own intent, so the publish screen gets exactly what the host sent.
        ActivityController<PublishActivity> c = track(Robolectric.buildActivity(PublishActivity.class, toPublish)).setup();
        PublishActivity publish = c.get();
        settle();

        ((EditText) publish.findViewById(R.id.et_title)).setText("周末去看了海马");
        ((LinesEditView) publish.findViewById(R.id.et_content)).setContentText("新款很好看，推荐试戴。");
        // The label picker returns on a single tap, while the brand picker below also needs its
        // confirm button after the tap.
        click(publish.findViewById(R.id.btn_select_tag));
        pick(publish, label -> {
            untilShown(label, "# 保养心得");
            tap(label, "# 保养心得");
        });
        click(publish.findViewById(R.id.btn_select_brand));
        pick(publish, brand -> {
            untilShown(brand, "浪琴");
            tap(brand, "浪琴");
            clickText(brand, "确定");
        });
        click(publish.findViewById(R.id.btn_select_product));
        // The filter screen itself asks for a brand, so the brand step runs one level deeper
        // through pickInto; the filter then opens the product list by a plain start, which is
        // followed next.
        pick(publish, filter -> pickInto(filter, brand -> {
            untilShown(brand, "浪琴");
            tap(brand, "浪琴");
            clickText(brand, "确定");
        }));
        // PublishActivity is singleTask: the pickers' new intents reach the open screen
        Activity products = follow();
        untilShown(products, "名匠系列男表");
        tap(products, "名匠系列男表");
        // The product list's pick comes back as a new start of the publish screen, and Robolectric
        // does not deliver it on its own, so it is passed to the open screen with newIntent.
        c.newIntent(shadowOf(app()).getNextStartedActivity());
        // Granted before the store button is pressed, so the store picker runs with location
        // permission already held.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(publish.findViewById(R.id.btn_select_store));
        Activity stores = follow();
        untilShown(stores, "上海南京路旗舰店");
        tap(stores, "上海南京路旗舰店");
        c.newIntent(shadowOf(app()).getNextStartedActivity());
        settle();

        click(publish.findViewById(R.id.btn_select_address));
        pick(publish, place -> {
            untilShown(place, "来福士广场");
            tap(place, "来福士广场");
        });
        assertEquals("来福士广场", ((TextView) publish.findViewById(R.id.tv_selected_address)).getText().toString());

        click(publish.findViewById(R.id.btn_publish));
        // Finishing the publish screen marks success; the screen started next must be the profile,
        // and it must show the new title.
        until("published", publish::isFinishing);
        Activity profile = follow();
        assertTrue(String.valueOf(profile), profile instanceof ProfileActivity);
        untilShown(profile, "周末去看了海马");
        // The stored label lacks the "# " the picker shows. The product, store and brand are
        // stored as arrays. GPS_LAT is the chosen place's 31.2335, not the member location's
        // 31.2345.
        String topics2 = server.list("topics");
        assertTrue(topics2, topics2.contains("\"LABELNAME\":\"保养心得\"") && topics2.contains("\"SKU_CODE\":[\"W2001\"]")
                && topics2.contains("\"STORE_CODE\":[\"S001\"]") && topics2.contains("\"GPS_LAT\":\"31.2335\"") && topics2.contains("\"BRAND_CODE\":[\"B02\"]"));

        // the agreement is asked once: the next tap goes straight to the picker
        shadowOf(app()).clearNextStartedActivities();
        // Earlier starts were cleared just before, so the start checked below can only come from
        // this second screen.
        ActivityController<TopicActivity> again = track(Robolectric.buildActivity(TopicActivity.class, new Intent(app(), TopicActivity.class))).setup();
        click(again.get().findViewById(R.id.topic_tab_fab));
        until("the picker host started", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(TuHostActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs after each test, even a failed one, so the location and places never reach other tests;
     * clearing an unset property does nothing.
     */
    @After
    public void noPlaces() {
        System.clearProperty("appshell.location");
        System.clearProperty("appshell.poi");
    }

    @Test
    public void aTitleIsNeededAndAForbiddenWordIsRefused() throws Exception {
        member();
        Activity caller = launch(Activity.class, new Intent(app(), Activity.class));
        RecordRouter.startRecordTutu(caller);
        TuHostActivity host = (TuHostActivity) follow();
        // Same image hand-over as in the first test; the host's next start then builds the publish
        // screen.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo()));
        PublishActivity publish = track(Robolectric.buildActivity(PublishActivity.class, shadowOf(app()).getNextStartedActivity())).setup().get();
        ((LinesEditView) publish.findViewById(R.id.et_content)).setContentText("正品保证");
        click(publish.findViewById(R.id.btn_publish));
        settle();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_title)).setText("代购海马");
        // A title holding a forbidden word is refused with a dialog naming the word; the screen
        // stays open and the server gets no topic with that title.
        click(publish.findViewById(R.id.btn_publish));
        until("the refusal shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("内容包含敏感词：代购", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(!publish.isFinishing() && !server.list("topics").contains("代购海马"));

        // the next press is checked afresh: no old refusal again, and the new title is posted once
        android.app.Dialog refusal = ShadowDialog.getLatestDialog();
        ((EditText) publish.findViewById(R.id.et_title)).setText("海马试戴记");
        click(publish.findViewById(R.id.btn_publish));
        assertTrue("the old refusal shown again", refusal == ShadowDialog.getLatestDialog());
        until("published", publish::isFinishing);
        String topics = server.list("topics");
        // Splitting on the title gives one more piece than it has occurrences, so a length of 2
        // means it was stored once: "[a X b]" splits into "[a " and " b]".
        assertTrue(topics, topics.split("海马试戴记").length == 2 && !topics.contains("代购海马"));
    }

    /** BrandFilterActivity picks a brand itself before it opens the product search. */
    private static void pickInto(Activity filter, Consumer<Activity> choose) {
        // pick declares Exception, which Consumer.accept cannot throw, so any failure is rethrown
        // as an AssertionError with its cause and still fails the test.
        try {
            pick(filter, choose);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
