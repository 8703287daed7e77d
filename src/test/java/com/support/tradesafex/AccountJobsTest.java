package com.support.tradesafex;

import static com.support.tradesafex.AppHarness.data;
import static com.support.tradesafex.AppHarness.serve;
import static com.support.tradesafex.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.support.tradesafex.Names_and_codes.Names_and_Codes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        serve(data());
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

    @Test
    public void launchShowsTheFormOrGoesStraightToTheDashboard() {
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        assertEquals("Log in", ((TextView) logIn.findViewById(R.id.save)).getText().toString());
        assertNull(shadowOf(logIn).getNextStartedActivity());

        credentials().edit().putString("UserID", "7").commit();
        LogIn again = Robolectric.buildActivity(LogIn.class).setup().get();
        assertEquals(MenuDashboard.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInOpensTheDashboardWithTheUsersName() throws Exception {
        LogIn logIn = logIn("9876543210", "trade123");
        Intent next = shadowOf(logIn).getNextStartedActivity();
        assertEquals("Asha Rao", next.getStringExtra("name"));
        assertEquals("9876543210", credentials().getString("Phone", null));
        assertEquals("trade123", credentials().getString("Password", null));
        assertEquals("7", credentials().getString("UserID", null));

        MenuDashboard menu = Robolectric.buildActivity(MenuDashboard.class, next).setup().get();
        assertEquals("Asha Rao", ((TextView) menu.findViewById(R.id.name_customer)).getText().toString());
    }

    @Test
    public void logInRefusesAWrongPasswordAndASecondLogin() throws Exception {
        logIn("9876543210", "wrong");
        assertEquals("Incorrect Login ID and Password", ShadowToast.getTextOfLatestToast());
        logIn("9876543210", "trade123");
        logIn("9876543210", "trade123");
        assertEquals("User already logged in! Please LogOut first!", ShadowToast.getTextOfLatestToast());
    }
}
