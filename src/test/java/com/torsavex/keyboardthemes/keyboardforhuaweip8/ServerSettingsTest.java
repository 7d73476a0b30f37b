/*
 * Tests how MainActivity applies the settings it receives at launch: the target package name and
 * button labels, the fallback order when the settings request fails, a one-time ping, and the
 * experiment view and click events. Each test starts the activity with launchMain from AppTest. It
 * then checks what the activity shows, or what the local server recorded through server.events()
 * and server.downloads(). The expected values in the first test are those the server returns by
 * default. The second test sets theme.api.url to a failing path instead.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.PreferenceManager;
import android.widget.Button;

import com.google.gson.Gson;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ServerSettingsTest extends AppTest {

    @Test
    public void settingsFromTheServerLabelTheApplyPageButtons() throws Exception {
        MainActivity activity = launchMain(null);
        assertEquals("com.redraw.keyboard", DynamicPackageName.getInstance().getPackageName());
        assertEquals("Top Theme", Global.getDynamicButton(activity).label);
        BaseMainFragment main = mainFragment(activity);
        // The apply page is the last entry of pages. Moving the pager there and calling idle()
        // before looking up btnApplyTheme and dynamicBtn lets the page build those buttons first.
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        idle();
        assertEquals("Apply Now", ((Button) activity.findViewById(R.id.btnApplyTheme)).getText().toString());
        assertEquals("Free Theme", ((Button) activity.findViewById(R.id.dynamicBtn)).getText().toString());
    }

    @Test
    public void refusedRequestFallsBackToStoredThenBuiltInSettings() throws Exception {
        // The property is set before launchMain so that the launch requests the refused path and
        // has to fall back.
        System.setProperty("theme.api.url", server.url() + "refused");
        MainActivity activity = launchMain(null);
        // Nothing is stored in preferences yet, so this label must come from the built-in
        // settings.
        assertEquals("Our #1 Keyboard", activity.getServerResponse().buttons.get(0).label);
        // The built-in settings hold no experiments, so the apply page sends no experiment views.
        mainFragment(activity).viewPager.setCurrentItem(1);
        idle();
        // The short sleep gives any event request time to reach the server, so that the zero count
        // is not read too early.
        Thread.sleep(200);
        assertEquals(0, server.events().size());

        // Starts from the built-in JSON and changes two values, so the second launch can be told
        // apart from the built-in fallback. It should show "Stored" and use com.stored.keyboard.
        ServerResponse stored = new Gson().fromJson(BaseConstants.DEFAULT_SETTINGS_JSON, ServerResponse.class);
        stored.apply_to_package = "com.stored.keyboard";
        stored.buttons.get(0).label = "Stored";
        // commit() writes synchronously, so the stored response is in place before the second
        // launch reads server_response.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("server_response", new Gson().toJson(stored)).commit();
        activity = launchMain(null);
        assertEquals("Stored", activity.getServerResponse().buttons.get(0).label);
        // The DynamicPackageName singleton must follow the stored apply_to_package as well, not
        // only the button labels.
        assertEquals("com.stored.keyboard", DynamicPackageName.getInstance().getPackageName());
    }

    @Test
    public void realTimePingIsSentOnceWithTheAdvertisingId() throws Exception {
        launchMain(null);
        // waitUntil polls until real_time_request turns true. The second launch then checks that
        // the ping is not sent again, so exactly one download must be recorded.
        waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(context).getBoolean("real_time_request", false));
        launchMain(null);
        assertEquals(1, server.downloads().size());
        Map<String, String> ping = server.downloads().get(0);
        assertNotNull(ping.get("aid"));
        assertEquals("100", ping.get("t"));
    }

    @Test
    public void experimentViewsAndClicksAreSentOncePerVariant() throws Exception {
        MainActivity activity = launchMain(null);
        BaseMainFragment main = mainFragment(activity);
        // The apply page is shown, left and shown again, and apply is clicked twice. Views and
        // clicks repeated for the same variant must not add events.
        int applyPage = main.pages.size() - 1;
        main.viewPager.setCurrentItem(applyPage);
        idle();
        main.viewPager.setCurrentItem(0);
        idle();
        main.viewPager.setCurrentItem(applyPage);
        idle();
        activity.findViewById(R.id.btnApplyTheme).performClick();
        activity.findViewById(R.id.btnApplyTheme).performClick();
        waitUntil(() -> server.events().size() >= 3);
        // Waits after at least three events arrive, so a late duplicate would still show up in the
        // list.
        Thread.sleep(200);
        List<String> events = new ArrayList<>();
        for (Map<String, String> event : server.events()) {
            events.add(event.get("a") + " " + event.get("v"));
        }
        // Events become "action variant" strings and are sorted, so their arrival order does not
        // matter. Two visits and two clicks must reduce to view 11, view 12 and click 11.
        Collections.sort(events);
        assertEquals("[click 11, view 11, view 12]", events.toString());
    }
}
