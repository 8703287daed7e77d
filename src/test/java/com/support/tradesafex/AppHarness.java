package com.support.tradesafex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shrikanthravi.customnavigationdrawer2.widget.SNavigationDrawer;
import com.squareup.picasso.PicassoProvider;

import com.support.tradesafex.Names_and_codes.Names_and_Codes;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

import tradesafe.server.TradeSafeServer;

/** Runs the server stand-in for the tests, on data they write, and waits for the app's replies. */
final class AppHarness {
    static final String TODAY = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    static final long DAY = 24L * 60 * 60 * 1000;
    private static TradeSafeServer server;

    /** Two accounts (9876543210 paid for 30 more days, 9123456780 expired), and today's market data. */
    static JsonObject data() {
        long now = new Date().getTime();
        return JsonParser.parseString("""
                {"accounts": [
                  {"id": "7", "phone": "9876543210", "password": "trade123", "name": "Asha Rao", "expire": %d, "logged_in": false,
                   "counters": {"nifty_50": 3, "bank_nifty": 99, "share": 5, "news_feed": 2, "commodity": 0, "currency": 0}},
                  {"id": "8", "phone": "9123456780", "password": "expired1", "name": "Ravi Kumar", "expire": %d, "logged_in": false,
                   "counters": {"nifty_50": 0, "bank_nifty": 0, "share": 5, "news_feed": 0, "commodity": 0, "currency": 0}}],
                 "plans": {"3": {"months": "6", "price": "2399", "value_type": "Half-yearly", "features": ["Signals", "Stock tips"]}},
                 "market": {"nifty_50": {"status": 1, "lastPrice": "22015.5", "change": "-12.345", "pChange": "-0.056"},
                            "bank_nifty": {"status": 2, "lastPrice": "47250", "change": "150.2", "pChange": "0.318"}},
                 "signals": {"nifty_50": [{"date": "%s", "time": "09:30", "put": 120, "calls": 80, "type": "BUY", "description": "sig.png"}],
                             "bank_nifty": [{"date": "%s", "time": "09:15", "put": 1, "calls": 2, "type": "HOLD", "description": "sig.png"},
                                            {"date": "%s", "time": "10:15", "put": 95, "calls": 140, "type": "SELL", "description": "sig.png"},
                                            {"date": "01-01-2020", "time": "11:00", "put": 5, "calls": 6, "type": "OLD", "description": "sig.png"}]},
                 "stocks": [{"date": "%s", "time": "09:20", "stock_type": "Intraday", "company": "Tata Steel", "above": 142, "target": 150, "sl": 138, "buy_sale": 1},
                            {"date": "%s", "time": "09:25", "stock_type": "Intraday", "company": "Wipro", "above": 400, "target": 380, "sl": 410, "buy_sale": 2},
                            {"date": "%s", "time": "09:40", "stock_type": "Delevery", "company": "Infosys", "above": 1510, "target": 1600, "sl": 1460, "buy_sale": 0},
                            {"date": "01-01-2020", "time": "09:40", "stock_type": "Intraday", "company": "Old Tip", "above": 1, "target": 2, "sl": 0, "buy_sale": 1}],
                 "news": [{"head": "Older news", "body": "Older body", "date": "16-12-2026", "image": "sig.png"},
                          {"head": "Markets open flat", "body": "Banks held steady.", "date": "%s", "image": "sig.png"}],
                 "payments": [], "notifications": []}
                """.formatted(now + 30 * DAY, now - DAY, TODAY, TODAY, TODAY, TODAY, TODAY, TODAY, TODAY)).getAsJsonObject();
    }

    /** Serves the data (the server starts once, on a free port, and the app is pointed at it). */
    static void serve(JsonObject data) throws Exception {
        Path dir = Files.createTempDirectory("tradesafe");
        Files.createDirectory(dir.resolve("trade_safe_update_img"));
        Files.copy(Path.of("stubs/tradesafe/server/trade_safe_update_img/news.png"), dir.resolve("trade_safe_update_img/sig.png"));
        Path file = Files.writeString(dir.resolve("data.json"), data.toString());
        if (server == null) {
            server = new TradeSafeServer(0, file);
            System.setProperty("tradesafe.server", server.url());
        } else {
            server.load(file);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        // each test has a new application, as at a new start of the app, whose statics start empty
        Dashboard.broadcastReceiver = null;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + R.raw.welcome_tmessage),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Runs steps while the server holds back its replies, as on a slow network: its calls wait for its lock. */
    static void whileServerWaits(Runnable steps) {
        synchronized (server) {
            steps.run();
        }
    }

    /** Runs the main looper until done holds, for ten seconds at the most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("the app did not get there");
    }

    /** Waits for Picasso's image in view: it hands decoded images to the main thread in batches, 200 ms apart. */
    static void waitForImage(ImageView view) throws InterruptedException {
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() != null;
        });
    }

    static SharedPreferences credentials() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Names_and_Codes.Login_credentials, 0);
    }

    /** Types into LogIn's form, taps Log in and waits for the server's answer. */
    static LogIn logIn(String phone, String password) throws InterruptedException {
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        ((EditText) logIn.findViewById(R.id.login_id)).setText(phone);
        ((EditText) logIn.findViewById(R.id.password)).setText(password);
        logIn.findViewById(R.id.save).performClick();
        waitFor(() -> !logIn.mydialog.isShowing());
        return logIn;
    }

    static MenuDashboard loggedInDashboard() throws Exception {
        logIn("9876543210", "trade123");
        return Robolectric.buildActivity(MenuDashboard.class).setup().get();
    }

    /** Opens the drawer's menu and taps the item with that title. */
    static void tapMenu(MenuDashboard menu, String title) {
        SNavigationDrawer drawer = menu.findViewById(R.id.navigationDrawer);
        ArrayList<View> found = new ArrayList<>();
        drawer.findViewsWithText(found, "Menu", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        found.clear();
        drawer.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick(); // the menu lies over the content
        shadowOf(getMainLooper()).idle();
    }
}
