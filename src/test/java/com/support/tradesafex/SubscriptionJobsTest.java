/*
 * Tests the dashboard's plan dialog and the paid checkout against the server set up by
 * serve(data()) before each test. dashboard logs in and builds MenuDashboard, then waits for the
 * toast that carries its expiry verdict. planDialog and pay build on dashboard, and pay follows
 * the intent the dialog starts into FinalPayment. account reads the stored record back through the
 * app's own Retrofit interface, so expiry checks do not depend on what a screen shows. The
 * Checkout stub answers unpaid unless payNextWith was called before pay.
 */
package com.support.tradesafex;

import static android.os.Looper.getMainLooper;
import static com.support.tradesafex.AppHarness.DAY;
import static com.support.tradesafex.AppHarness.data;
import static com.support.tradesafex.AppHarness.logIn;
import static com.support.tradesafex.AppHarness.serve;
import static com.support.tradesafex.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.razorpay.Checkout;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {
    /**
     * Phone number of the account the tests log in with as expired, always paired with the
     * password expired1.
     */
    static final String EXPIRED = "9123456780";

    @Before
    public void setUp() throws Exception {
        serve(data());
    }

    /** Logs in and opens the dashboard, until its expiry check has answered with verdict. */
    static MenuDashboard dashboard(String phone, String password, String verdict) throws Exception {
        logIn(phone, password);
        MenuDashboard menu = Robolectric.buildActivity(MenuDashboard.class).setup().get();
        // The verdict text is "Dialog Show" or "Dialog Not Show". Waiting for it means the dialog
        // state is settled before callers inspect it.
        waitFor(() -> ShadowToast.showedToast(verdict));
        return menu;
    }

    static Dialog planDialog(String phone, String password, String verdict) throws Exception {
        dashboard(phone, password, verdict);
        // Robolectric's most recently created dialog, shown or not. The paid-account test reads
        // isShowing() on it, so it depends on this being non-null.
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static RegisteredUser account(String phone) throws Exception {
        // Runs the call synchronously with execute() and takes the first registered user from the
        // body.
        return retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class)
                .fetch_all_login(phone).execute().body().getRegisteredUsers().get(0);
    }

    @Test
    public void expiredAccountKeepsThePlanDialog() throws Exception {
        Dialog dialog = planDialog(EXPIRED, "expired1", "Dialog Show");
        assertTrue(dialog.isShowing());
        // A back press followed by idling the main looper must leave the dialog up, which shows
        // that the plan dialog cannot be dismissed this way.
        dialog.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void paidAccountHasNoPlanDialog() throws Exception {
        assertFalse(planDialog("9876543210", "trade123", "Dialog Not Show").isShowing());
    }

    @Test
    public void planTilesShowTheirPlanAndAnUnknownPlanChangesNothing() throws Exception {
        Dialog dialog = planDialog(EXPIRED, "expired1", "Dialog Show");
        dialog.findViewById(R.id.p3).performClick();
        // The tile's plan arrives from the server asynchronously, so the test polls until the
        // price text reads 2399 before it checks the other fields.
        waitFor(() -> text(dialog, R.id.setPlan).equals("2399"));
        assertEquals("Half-yearly", text(dialog, R.id.planInfo));
        assertEquals("6", text(dialog, R.id.value_name));
        // The server sends one row per plan feature, so 2 is the feature count of that plan in the
        // sample data.
        assertEquals(2, ((ListView) dialog.findViewById(R.id.listViews)).getAdapter().getCount());

        dialog.findViewById(R.id.p1).performClick();
        // No text change is expected here, so the test has nothing to wait for. It sleeps instead,
        // then drains the main looper, so that any reply would already have been applied before
        // the checks.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("2399", text(dialog, R.id.setPlan));
        assertEquals("6", text(dialog, R.id.value_name));
    }

    /** Picks plan 3 in the dialog and taps upgrade, then opens the payment as the app asked. */
    static FinalPayment pay() throws Exception {
        MenuDashboard menu = dashboard(EXPIRED, "expired1", "Dialog Show");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.p3).performClick();
        waitFor(() -> text(dialog, R.id.setPlan).equals("2399"));
        dialog.findViewById(R.id.upgrade_plan).performClick();
        // This is the intent the dashboard started when upgrade was tapped. It must name
        // FinalPayment and carry the logged-in phone as fromSharedPrfUID.
        Intent payment = shadowOf(menu).getNextStartedActivity();
        assertEquals(FinalPayment.class.getName(), payment.getComponent().getClassName());
        assertEquals(EXPIRED, payment.getStringExtra("fromSharedPrfUID"));
        return Robolectric.buildActivity(FinalPayment.class, payment).setup().get();
    }

    @Test
    public void unpaidCheckoutRecordsNothing() throws Exception {
        // The expiry is read before paying, so the unpaid run can be compared with it afterwards.
        long expire = account(EXPIRED).getExpire();
        FinalPayment payment = pay();
        // Without payNextWith, the stubbed Checkout.open() posts onPaymentError, and FinalPayment
        // shows this failure text.
        waitFor(() -> payment.paymentStatus.getText().toString().equals("Payment Failed, Please check or try again later ! "));
        assertEquals(expire, (long) account(EXPIRED).getExpire());
    }

    @Test
    public void paidCheckoutExtendsTheExpiryAndLiftsTheDialog() throws Exception {
        // Must come before pay(), because open() takes the id and clears it for later calls.
        Checkout.payNextWith("pay_test_1");
        FinalPayment payment = pay();
        waitFor(() -> ShadowToast.showedToast("Update Success"));
        assertEquals("Payment Success!", payment.paymentStatus.getText().toString());
        assertEquals(MenuDashboard.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        RegisteredUser account = account(EXPIRED);
        // The server stamps current_time_millis when the record is fetched, after the update. For
        // the six-month plan, the difference must therefore be at most 6 * 30 * DAY and less than
        // 60000 short of it.
        long paidFor = account.getExpire() - account.getCurrent_time_millis();
        assertTrue(paidFor <= 6 * 30 * DAY && paidFor > 6 * 30 * DAY - 60000);

        // Clears the earlier toasts so that this run's "Dialog Show" cannot satisfy the next wait.
        ShadowToast.reset();
        Robolectric.buildActivity(MenuDashboard.class).setup();
        waitFor(() -> ShadowToast.showedToast("Dialog Not Show"));
        // The latest dialog now comes from the second dashboard, built after the expiry was
        // extended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
