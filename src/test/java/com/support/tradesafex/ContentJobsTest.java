/*
 * Robolectric tests drive the app's content screens against the server that AppHarness starts on a
 * JSON document: the news list and item view, the two stock tip tabs, the notifications list,
 * pushed messages, the connectivity receiver and a pager adapter. Each test begins with data()
 * served fresh. A test that needs other content copies data(), edits it and serves it again, which
 * reloads the running server. Waits go through AppHarness.waitFor, which idles the main looper for
 * up to ten seconds. Several tests close a screen and then run the clock to check that nothing
 * further happens or crashes.
 */
package com.support.tradesafex;

import static android.os.Looper.getMainLooper;
import static com.support.tradesafex.AppHarness.TODAY;
import static com.support.tradesafex.AppHarness.credentials;
import static com.support.tradesafex.AppHarness.data;
import static com.support.tradesafex.AppHarness.loggedInDashboard;
import static com.support.tradesafex.AppHarness.serve;
import static com.support.tradesafex.AppHarness.tapMenu;
import static com.support.tradesafex.AppHarness.waitFor;
import static com.support.tradesafex.AppHarness.waitForImage;
import static com.support.tradesafex.AppHarness.whileServerWaits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.adapter.pagerAdapter;
import com.support.tradesafex.fragments.Delevery;
import com.support.tradesafex.fragments.Intraday;
import com.support.tradesafex.fragments.PageFragment1;
import com.support.tradesafex.fragments.PageFragment2;
import com.support.tradesafex.fragments.PageFragment3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    @Before
    public void setUp() throws Exception {
        // Serving also clears Dashboard.broadcastReceiver and registers the welcome sound, because
        // each test gets a new application whose statics start empty.
        serve(data());
    }

    /**
     * Reads the TextView with this id inside a list row; a view of any other type fails with a
     * ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newsListShowsTheServersNewsAndOpensAnItem() throws Exception {
        // The extra carries the phone number of the paid account from data().
        NewsFeed feed = Robolectric.buildActivity(NewsFeed.class, new Intent().putExtra("from_shared_pref_UID", "9876543210")).setup().get();
        ListView list = feed.findViewById(R.id.my_quote_list);
        // The adapter is only set once the server's reply has arrived, so the wait is on it being
        // non-null rather than on a count.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The served array lists "Older news" first and today's item second, yet row 0 must hold
        // today's item. getView with a null convertView inflates a fresh row.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Markets open flat", text(row, R.id.news_item_hed));
        assertEquals("Banks held steady.", text(row, R.id.news_item_title));
        assertEquals(TODAY, text(row, R.id.news_item_date));
        // Picasso loads sig.png, which serve copied into trade_safe_update_img; waitForImage
        // advances the clock 200 ms per round until a drawable appears.
        waitForImage(row.findViewById(R.id.news_item_image));

        list.performItemClick(row, 0, 0);
        // The click does not launch NewsView; the shadow only records the intent, so the test
        // builds the item screen from that intent itself.
        Intent opened = shadowOf(feed).getNextStartedActivity();
        NewsView item = Robolectric.buildActivity(NewsView.class, opened).setup().get();
        assertEquals("Markets open flat", ((TextView) item.findViewById(R.id.title)).getText().toString());
        assertEquals("Banks held steady.", ((TextView) item.findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void drawersNewsShowsTheSameList() throws Exception {
        MenuDashboard menu = loggedInDashboard();
        // tapMenu opens "Menu" and then taps the last view titled "News", because the drawer's
        // menu lies over the content.
        tapMenu(menu, "News");
        ListView list = menu.findViewById(R.id.my_quote_list);
        // The dashboard's content must show the same two items as NewsFeed, so the count is
        // checked and not just the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    /**
     * Returns the list of the first attached fragment of the given type; if none is attached it
     * fails with an AssertionError naming that type.
     */
    static ListView tab(Stocks stocks, Class<? extends Fragment> type) {
        for (Fragment fragment : stocks.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView().findViewById(R.id.my_quote_list);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Checks a tip row's company, its BUY/SELL/HOLD label, the label's colour resolved from the
     * colour resource, and the resource id the row background was created from, as recorded by
     * Robolectric's drawable shadow.
     */
    static void assertTip(ListView list, int position, String company, String label, int color, int background) {
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(company, text(row, R.id.company_name));
        assertEquals(label, text(row, R.id.buy_sell));
        assertEquals(ContextCompat.getColor(list.getContext(), color), ((TextView) row.findViewById(R.id.buy_sell)).getCurrentTextColor());
        assertEquals(background, shadowOf(row.findViewById(R.id.lnr_backShape).getBackground()).getCreatedFromResId());
    }

    @Test
    public void stockTipsShowTodaysTipsOfEachTab() throws Exception {
        // "7" is the id of the paid account; the tabs must use this saved id and not fall back to
        // Names_and_Codes.DEFAULT_UID.
        credentials().edit().putString("UserID", "7").commit();
        ActivityController<Stocks> screen = Robolectric.buildActivity(Stocks.class, new Intent().putExtra("from_shared_pref_UID", "9876543210")).setup();
        Stocks stocks = screen.get();
        // The second tab reads "Delivery", while the served stock_type is "Delevery".
        assertEquals("Intraday", stocks.tab_layout.getTabAt(0).getText().toString());
        assertEquals("Delivery", stocks.tab_layout.getTabAt(1).getText().toString());
        ListView intraday = tab(stocks, Intraday.class), delivery = tab(stocks, Delevery.class);
        waitFor(() -> intraday.getAdapter() != null && delivery.getAdapter() != null);
        // Three of the four served tips are Intraday, but "Old Tip" carries an older date, so only
        // today's two appear. buy_sale 1 shows BUY in green_deep, 2 shows SELL in red, and 0 shows
        // HOLD in yeallow_mixed.
        assertEquals(2, intraday.getAdapter().getCount());
        View row = intraday.getAdapter().getView(0, null, intraday);
        // Date and time are joined by a comma with no space.
        assertEquals(TODAY + ",09:20", text(row, R.id.date_time));
        assertEquals("150", text(row, R.id.target));
        assertEquals("142", text(row, R.id.above));
        assertEquals("138", text(row, R.id.sl));
        assertEquals("Intraday", text(row, R.id.stock_type));
        assertTip(intraday, 0, "Tata Steel", "BUY", R.color.green_deep, R.drawable.shape_layout_buy);
        assertTip(intraday, 1, "Wipro", "SELL", R.color.red, R.drawable.shape_layout);
        assertEquals(1, delivery.getAdapter().getCount());
        // the tabs read the saved UserID
        assertFalse(ShadowToast.showedToast("Empty uid on shared pref my quote.java" + Names_and_Codes.DEFAULT_UID));
        assertTip(delivery, 0, "Infosys", "HOLD", R.color.yeallow_mixed, R.drawable.shape_layout_hold);

        JsonObject data = data();
        // A fifth tip for today, Intraday, is added. The tab must pick it up on its own timer,
        // going from 2 rows to 3.
        data.getAsJsonArray("stocks").add(JsonParser.parseString("{\"date\": \"" + TODAY
                + "\", \"time\": \"11:00\", \"stock_type\": \"Intraday\", \"company\": \"ITC\", \"above\": 1, \"target\": 2, \"sl\": 0, \"buy_sale\": 1}"));
        serve(data);
        // Ten seconds of looper time lets the tabs' periodic fetch run against the reloaded data.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> intraday.getAdapter().getCount() == 3);

        // the closed tabs fetch no more
        screen.pause().stop().destroy();
        // Fetches are counted once the screen is destroyed; after ten more seconds the count must
        // be the same, so no timer outlives the tabs.
        int fetches = fetches();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(fetches, fetches());
    }

    /** How often the stock tabs have asked for their tips. */
    static int fetches() {
        // Counts log lines under the tag "Lorry owner" whose message starts with getAll_products,
        // one per tip request.
        return (int) ShadowLog.getLogsForTag("Lorry owner").stream().filter(log -> log.msg.startsWith("getAll_products")).count();
    }

    @Test
    public void screensLeftBeforeTheirRepliesDoNotCrash() throws Exception {
        // The second round serves the data without these four sections, so the requests for them
        // cannot be answered from the data.
        JsonObject failing = data();
        for (String part : new String[]{"news", "stocks", "market", "notifications"}) failing.remove(part);
        for (JsonObject data : new JsonObject[]{data(), failing}) {
            serve(data);
            // whileServerWaits holds the server's lock, so all three screens are created and
            // destroyed before any reply is sent. The replies then land on screens that are
            // already gone.
            whileServerWaits(() -> {
                Robolectric.buildActivity(NewsFeed.class).setup().pause().stop().destroy();
                Robolectric.buildActivity(Stocks.class).setup().pause().stop().destroy();
                Robolectric.buildActivity(MenuDashboard.class).setup().pause().stop().destroy();
            });
            // The sleep lets the server threads answer once the lock is released, and idle
            // delivers those answers. The test passes if nothing throws.
            Thread.sleep(500);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void pushedMessageBecomesANotificationThatOpensTheNotifications() throws Exception {
        // The service is called directly with a message whose data holds the title and body; no
        // messaging backend is involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Nifty alert").addData("body", "New signal").build());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification pushed = shadowOf(notifications).getNotification(Config.NOTIFICATION_ID);
        assertEquals("Nifty alert", pushed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New signal", pushed.extras.getString(Notification.EXTRA_TEXT));
        // The notification's content intent must target List_of_notifications; the test then opens
        // that screen with the same intent.
        Intent tap = shadowOf(pushed.contentIntent).getSavedIntent();
        assertEquals(List_of_notifications.class.getName(), tap.getComponent().getClassName());

        // The served notifications array is empty here. After the reply,
        // last_notification_check_date must still be unset, so an empty list stores nothing.
        Robolectric.buildActivity(List_of_notifications.class, tap).setup();
        shadowOf(getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertNull(credentials().getString("last_notification_check_date", null));

        JsonObject data = data();
        // Two entries with ids 1 and 2. The expected stored value "2" equals both the entry count
        // and the last id, so this test cannot tell which of the two is saved.
        data.getAsJsonArray("notifications").add(JsonParser.parseString("{\"id\": 1}"));
        data.getAsJsonArray("notifications").add(JsonParser.parseString("{\"id\": 2}"));
        serve(data);
        Robolectric.buildActivity(List_of_notifications.class, tap).setup();
        waitFor(() -> "2".equals(credentials().getString("last_notification_check_date", null)));
    }

    @Test
    public void connectivityChangeAfterTheDashboardStartsTheMessagingServiceAgain() throws Exception {
        AppHarness.logIn("9876543210", "trade123");
        ActivityController<MenuDashboard> menu = Robolectric.buildActivity(MenuDashboard.class).setup();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The welcome notification shows that the dashboard has finished its startup work before
        // it is closed.
        waitFor(() -> notifications.getActiveNotifications().length > 0);
        menu.pause().stop().destroy();
        // A second dashboard is opened and closed so that a repeated registration would show up as
        // a second receiver.
        Robolectric.buildActivity(MenuDashboard.class).setup().pause().stop().destroy();
        // one receiver, however often the dashboard was left
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                .stream().filter(receiver -> receiver instanceof RestartService).count());
        // Started services are cleared so that the next one found can only come from the broadcast
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Needs no server; only the adapter's page count, titles, item types and fragment views are
     * checked.
     */
    @Test
    public void pagerAdapterHasThreeTitledPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        pagerAdapter adapter = new pagerAdapter(activity.getSupportFragmentManager());
        assertEquals(3, adapter.getCount());
        // The first title has a trailing space.
        assertEquals("Men ", adapter.getPageTitle(0));
        assertEquals("Women", adapter.getPageTitle(1));
        assertEquals("Kids", adapter.getPageTitle(2));
        Fragment first = adapter.getItem(0);
        assertTrue(first instanceof PageFragment1);
        assertTrue(adapter.getItem(1) instanceof PageFragment2);
        Fragment third = adapter.getItem(2);
        assertTrue(third instanceof PageFragment3);
        // Only the first and third fragments are attached; commitNow runs the transaction at once,
        // so their views exist when checked.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).add(android.R.id.content, third).commitNow();
        assertTrue(first.getView() != null);
        assertTrue(third.getView() != null);
    }
}
