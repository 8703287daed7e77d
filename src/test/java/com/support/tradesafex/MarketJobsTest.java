/*
 * Robolectric tests cover the market side of the app: dashboard market states and bulbs, live
 * prices, unread counters, the signal image screens, the VIX page, the welcome notification, and
 * the Dashboard activity with logout. Each test starts with data() served. refreshWith edits the
 * two market statuses, reloads the server and advances the main looper ten seconds so the
 * dashboard's timer fetches again. Several tests then destroy the screen, refresh with different
 * data and assert the old text is still there, which shows the polling stopped together with the
 * screen.
 */
package com.support.tradesafex;

import static android.os.Looper.getMainLooper;
import static com.support.tradesafex.AppHarness.data;
import static com.support.tradesafex.AppHarness.loggedInDashboard;
import static com.support.tradesafex.AppHarness.serve;
import static com.support.tradesafex.AppHarness.tapMenu;
import static com.support.tradesafex.AppHarness.waitFor;
import static com.support.tradesafex.AppHarness.waitForImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    /**
     * Both the dashboard's WebView and the full-screen Nifty_vix screen must load exactly this
     * URL.
     */
    static final String VIX = "https://www.tradeapi.example/tradesafe/api/nifty_vix.php";

    @Before
    public void setUp() throws Exception {
        serve(data());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives the drawable resource the view's background was created from, as recorded by
     * Robolectric's shadow.
     */
    static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Serves the data with these market states, and lets the dashboard's 10-second refresh run. */
    static void refreshWith(JsonObject data, int niftyStatus, int bankNiftyStatus) throws Exception {
        // Edits the given data in place before serving it; the statuses are numbers, as in data().
        data.getAsJsonObject("market").getAsJsonObject("nifty_50").addProperty("status", niftyStatus);
        data.getAsJsonObject("market").getAsJsonObject("bank_nifty").addProperty("status", bankNiftyStatus);
        serve(data);
        // Ten seconds of looper time lets the dashboard's refresh run once against the reloaded
        // data.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void marketStateShowsAndFollowsTheServer() throws Exception {
        MenuDashboard menu = loggedInDashboard();
        // The served statuses 1 and 2 show as "Positive" with greenbulb and "Negative" with
        // redbulb.
        waitFor(() -> text(menu, R.id.nifty_50).equals("Positive") && text(menu, R.id.update_bank_nifty).equals("Negative"));
        assertEquals(R.drawable.greenbulb, background(menu, R.id.nifty_r_layout));
        assertEquals(R.drawable.redbulb, background(menu, R.id.bank_nifty_r_layout));

        // Status 3 shows "Sideways" with whitebulb, and status 7 shows "Waiting....".
        refreshWith(data(), 3, 7);
        waitFor(() -> text(menu, R.id.nifty_50).equals("Sideways") && text(menu, R.id.update_bank_nifty).equals("Waiting...."));
        assertEquals(R.drawable.whitebulb, background(menu, R.id.nifty_r_layout));
        refreshWith(data(), 2, 1);
        waitFor(() -> text(menu, R.id.nifty_50).equals("Negative") && text(menu, R.id.update_bank_nifty).equals("Positive"));

        // a dashboard that was left refreshes no more
        TextView nifty = menu.findViewById(R.id.nifty_50);
        // Tapping News replaces the dashboard's content; the TextView held in nifty belongs to the
        // left dashboard.
        tapMenu(menu, "News");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Statuses 7 and 7 would show "Waiting...." if the left dashboard still refreshed, so the
        // text must stay "Negative".
        refreshWith(data(), 7, 7);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("Negative", nifty.getText().toString());
    }

    @Test
    public void livePricesShowWithTwoDecimals() throws Exception {
        MenuDashboard menu = loggedInDashboard();
        // Each price gets two decimals: 22015.5 becomes 22015.50 and 47250 becomes 47250.00.
        waitFor(() -> text(menu, R.id.lastPrice).equals("22015.50") && text(menu, R.id.lastPrice_bank).equals("47250.00"));
        // Change and percent are shown as "change(pChange%)", each rounded to two decimals:
        // -12.345 gives -12.35 and -0.056 gives -0.06; 150.2 and 0.318 give 150.20 and 0.32.
        assertEquals("-12.35(-0.06%)", text(menu, R.id.change_pChange));
        assertEquals("150.20(0.32%)", text(menu, R.id.change_pChange_bank));
    }

    @Test
    public void unreadCountersShowAndClearWhenTheirScreensOpen() throws Exception {
        MenuDashboard menu = loggedInDashboard();
        TextView nifty = menu.findViewById(R.id.nifty50_count), bank = menu.findViewById(R.id.nifty_bank_count);
        TextView stock = menu.findViewById(R.id.stock_count), news = menu.findViewById(R.id.news_count);
        waitFor(() -> nifty.getVisibility() == View.VISIBLE);
        // Account 7's counters are 3, 99, 5 and 2. A counter of 99 is shown as "99+".
        assertEquals("3", nifty.getText().toString());
        assertEquals("99+", bank.getText().toString());
        assertEquals("5", stock.getText().toString());
        assertEquals("2", news.getText().toString());

        // Each tile must open its screen with the user's phone as from_shared_pref_UID. The test
        // builds each opened screen so that its counter is marked as read.
        for (int tile : new int[]{R.id.nifty_r_layout_onclick, R.id.bank_nifty_r_layout_onclick, R.id.layout_stock, R.id.newsfeed}) {
            menu.findViewById(tile).performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals("9876543210", opened.getStringExtra("from_shared_pref_UID"));
            // The activity class is looked up from the intent's component name.
            Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
        }
        // After the dashboard's next refresh, all four counters must be hidden.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> nifty.getVisibility() == View.INVISIBLE && bank.getVisibility() == View.INVISIBLE
                && stock.getVisibility() == View.INVISIBLE && news.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void signalScreensShowTodaysNewestSignalAndItsImage() throws Exception {
        Intent intent = new Intent().putExtra("from_shared_pref_UID", "9876543210");
        // Today's bank_nifty entries are at 09:15 HOLD and 10:15 SELL, plus an older entry. The
        // screen must show the 10:15 one with its put and calls.
        ActivityController<BankNiftyImageView> screen = Robolectric.buildActivity(BankNiftyImageView.class, intent).setup();
        BankNiftyImageView bank = screen.get();
        waitForImage(bank.findViewById(R.id.nifty_img));
        assertEquals("10:15", text(bank, R.id.name));
        assertEquals("95", text(bank, R.id.put));
        assertEquals("140", text(bank, R.id.call));
        assertEquals("SELL", text(bank, R.id.signal));

        NiftyImageView nifty = Robolectric.buildActivity(NiftyImageView.class, intent).setup().get();
        waitFor(() -> text(nifty, R.id.signal).equals("BUY"));
        assertEquals("09:30", text(nifty, R.id.name));
        assertEquals("120", text(nifty, R.id.put));

        // a closed screen polls no more
        screen.pause().stop().destroy();
        JsonObject data = data();
        // Index 1 is the 10:15 entry; moving it to 11:45 would change the shown time if the
        // destroyed screen still polled.
        data.getAsJsonObject("signals").getAsJsonArray("bank_nifty").get(1).getAsJsonObject().addProperty("time", "11:45");
        serve(data);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("10:15", text(bank, R.id.name));
    }

    @Test
    public void signalScreenWithoutASignalTodayStaysAsItIs() throws Exception {
        JsonObject data = data();
        // An empty bank_nifty array gives the screen no signal to show, so its fields must keep
        // their empty text.
        data.getAsJsonObject("signals").add("bank_nifty", new JsonArray());
        serve(data);
        BankNiftyImageView bank = Robolectric.buildActivity(BankNiftyImageView.class, new Intent()).setup().get();
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("", text(bank, R.id.signal));
        assertEquals("", text(bank, R.id.name));
    }

    @Test
    public void vixPageLoadsOnTheDashboardAndFullScreen() throws Exception {
        MenuDashboard menu = loggedInDashboard();
        assertEquals(VIX, shadowOf((WebView) menu.findViewById(R.id.webView)).getLastLoadedUrl());
        // rela2 opens Nifty_vix, which is built from the recorded intent.
        menu.findViewById(R.id.rela2).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Nifty_vix.class.getName(), opened.getComponent().getClassName());
        Nifty_vix vix = Robolectric.buildActivity(Nifty_vix.class, opened).setup().get();
        assertEquals(VIX, shadowOf((WebView) vix.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void welcomeNotificationIsPostedWithItsSound() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is set before logging in, so the player the dashboard creates for the
        // welcome sound is captured. serve registered media info for that sound, so the player can
        // start.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        loggedInDashboard();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        waitFor(() -> notifications.getActiveNotifications().length > 0);
        Notification welcome = notifications.getActiveNotifications()[0].getNotification();
        assertEquals("Congratulations", welcome.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Congratulations", welcome.getChannelId());
        // Tapping the welcome notification opens Dashboard, and its channel id equals its title.
        assertEquals(Dashboard.class.getName(), shadowOf(welcome.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void welcomeNotificationCallThatFailsShowsItsToast() throws Exception {
        JsonObject data = data();
        // Without a notifications section the welcome request fails, and the dashboard must show
        // the "Network Error in main" toast.
        data.remove("notifications");
        serve(data);
        loggedInDashboard();
        waitFor(() -> ShadowToast.showedToast("Network Error in main"));
    }

    @Test
    public void dashboardActivityShowsTheMarketAndLogsOut() throws Exception {
        AppHarness.logIn("9876543210", "trade123");
        // The name extra is what Dashboard shows as the customer name.
        ActivityController<Dashboard> screen = Robolectric.buildActivity(Dashboard.class, new Intent().putExtra("name", "Asha Rao")).setup();
        Dashboard dashboard = screen.get();
        // the four calls answer in any order
        waitFor(() -> text(dashboard, R.id.nifty_50).equals("Positive") && text(dashboard, R.id.change_pChange_bank).equals("150.20(0.32%)")
                && !text(dashboard, R.id.update_bank_nifty).isEmpty() && !text(dashboard, R.id.lastPrice).isEmpty());
        assertEquals("Asha Rao", text(dashboard, R.id.name_customer));
        assertEquals("Negative", text(dashboard, R.id.update_bank_nifty));
        assertEquals("22015.50", text(dashboard, R.id.lastPrice));
        // the welcome goes to this user
        waitFor(() -> ShadowLog.getLogsForTag("Dashboard").stream().anyMatch(log -> log.msg.contains("consumerId=9876543210&")));
        dashboard.findViewById(R.id.lnr_logout).performClick();
        // Logout must finish the screen and start LogIn.
        waitFor(dashboard::isFinishing);
        assertEquals(LogIn.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // the closed screen refreshes no more
        screen.pause().stop().destroy();
        // Statuses 3 and 3 would turn the text to "Sideways" if the destroyed Dashboard still
        // refreshed.
        refreshWith(data(), 3, 3);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("Positive", text(dashboard, R.id.nifty_50));
    }
}
