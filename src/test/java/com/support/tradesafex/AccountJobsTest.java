/*
 * Robolectric tests that drive LogIn, SignUp, OTP_auth and MenuDashboard through whole account
 * flows: launch, login, refused logins, forgotten password, sign-up and logout. Screens are built
 * with Robolectric.buildActivity. Server replies arrive asynchronously and are awaited with
 * waitFor or by idling the main looper. Results are read from started intents, toasts, dialogs,
 * field errors and the preferences returned by credentials(). Several tests chain flows, so a
 * later step relies on what an earlier one left on the server, such as a login or a new password.
 */
package com.support.tradesafex;

import static com.support.tradesafex.AppHarness.credentials;
import static com.support.tradesafex.AppHarness.data;
import static com.support.tradesafex.AppHarness.logIn;
import static com.support.tradesafex.AppHarness.loggedInDashboard;
import static com.support.tradesafex.AppHarness.serve;
import static com.support.tradesafex.AppHarness.tapMenu;
import static com.support.tradesafex.AppHarness.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.support.tradesafex.fragments.NewDashboard;
import com.support.tradesafex.fragments.NewNewsFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test. The tests below expect the accounts that serve(data()) provides,
        // such as 9876543210 with the password trade123.
        serve(data());
    }

    @Test
    public void launchShowsTheFormOrGoesStraightToTheDashboard() {
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        assertEquals("Log in", ((TextView) logIn.findViewById(R.id.save)).getText().toString());
        // There is no saved UserID, so LogIn stays on its form and starts nothing.
        assertNull(shadowOf(logIn).getNextStartedActivity());

        // commit writes synchronously, so the LogIn built next already finds the id and forwards
        // to MenuDashboard.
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
        // This correct login marks the account as logged in, which is why the third attempt is
        // refused.
        logIn("9876543210", "trade123");
        credentials().edit().clear().commit(); // the second login comes from another phone
        logIn("9876543210", "trade123");
        assertEquals("User already logged in! Please LogOut first!", ShadowToast.getTextOfLatestToast());
        // a refused login saves nothing, so the next start shows the form again
        assertNull(credentials().getString("UserID", null));
    }

    /** Opens OTP_auth as the caller asked, and types the code that the sign-in stand-in logged, or another. */
    static OTP_auth verify(Intent request, boolean rightCode) throws InterruptedException {
        assertEquals(OTP_auth.class.getName(), request.getComponent().getClassName());
        OTP_auth otp = Robolectric.buildActivity(OTP_auth.class, request).setup().get();
        // Idling runs the verification callbacks, so onCodeSent has stored the id and the code has
        // been logged before it is read. Without this, the tap would only show "Enter the code".
        shadowOf(getMainLooper()).idle();
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // The greedy pattern strips everything up to the last ": ", so a message ending in ":
        // 123456" yields "123456".
        String code = sms.get(sms.size() - 1).msg.replaceFirst(".*: ", "");
        // The wrong code only has to differ from the right one: it is "111111", or "222222" when
        // the right code is "111111".
        otp.txt_pin_entry.setText(rightCode ? code : code.equals("111111") ? "222222" : "111111");
        otp.verify.performClick();
        // Idles again so that the sign-in listener, and any server callback queued on the main
        // thread, can run.
        shadowOf(getMainLooper()).idle();
        return otp;
    }

    @Test
    public void forgotPasswordVerifiesTheNumberAndShowsANewPassword() throws Exception {
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        logIn.findViewById(R.id.textView_forget).performClick();
        logIn.editText_phone.setText("98765");
        logIn.sendOtp.performClick();
        // Five digits fail the forgot-password dialog's length check before anything is started.
        assertEquals("Valid number is required", logIn.editText_phone.getError().toString());
        logIn.editText_phone.setText("9876543210");
        logIn.sendOtp.performClick();
        Intent request = shadowOf(logIn).getNextStartedActivity();
        // The country choice is left untouched, which gives the "+91 " prefix.
        assertEquals("+91 9876543210", request.getStringExtra("phonenumber"));

        // The same request is used twice, wrong code first, so the later right code shows that a
        // failed attempt does not block verification.
        OTP_auth wrong = verify(request, false);
        waitFor(() -> wrong.txt_pin_entry.getError() != null);
        assertEquals("Wrong code", wrong.txt_pin_entry.getError().toString());

        OTP_auth otp = verify(request, true);
        waitFor(() -> message().startsWith("Your new password is "));
        String password = message().replace("Your new password is ", "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(LogIn.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());

        // After the reset, the old password is refused and only the password shown in the dialog
        // works.
        logIn("9876543210", "trade123");
        assertEquals("Incorrect Login ID and Password", ShadowToast.getTextOfLatestToast());
        assertEquals(MenuDashboard.class.getName(), shadowOf(logIn("9876543210", password)).getNextStartedActivity().getComponent().getClassName());
    }

    static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Returns "" when the latest dialog has no message view, so startsWith simply reports
        // false.
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void forgotPasswordOfAnUnknownNumberIsRefused() throws Exception {
        // There is no UserPassword extra, so OTP_auth takes the reset path. The server refuses the
        // unknown number, and its cause appears in otp_status.
        OTP_auth otp = verify(new Intent(RuntimeEnvironment.getApplication(), OTP_auth.class).putExtra("phonenumber", "+91 9000000009"), true);
        waitFor(() -> otp.otp_status.getText().toString().equals("This number is not registered"));
    }

    @Test
    public void otpRefusesAnEmptyCode() {
        OTP_auth otp = Robolectric.buildActivity(OTP_auth.class, new Intent().putExtra("phonenumber", "+91 9876543210")).setup().get();
        otp.verify.performClick();
        assertEquals("Enter the code", otp.txt_pin_entry.getError().toString());
    }

    /** Fills SignUp's form and taps Sign up. */
    static SignUp signUp(String name, String phone, String password) {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        signUp.names.setText(name);
        signUp.phone.setText(phone);
        signUp.password.setText(password);
        signUp.save.performClick();
        return signUp;
    }

    @Test
    public void signUpChecksItsForm() {
        // Each case fails exactly one check, and "900000" has six digits. Only the last case
        // asserts that nothing was started, and it uses a valid ten-digit number.
        assertEquals("Name is required", signUp("", "9000000001", "pw").names.getError().toString());
        assertEquals("Valid number is required", signUp("Mira", "900000", "pw").phone.getError().toString());
        SignUp noPassword = signUp("Mira", "9000000001", "");
        assertEquals("Password is required", noPassword.password.getError().toString());
        assertNull(shadowOf(noPassword).getNextStartedActivity());
    }

    @Test
    public void signUpSavesTheAccountWhichLogsInBehindThePlanDialog() throws Exception {
        Intent request = shadowOf(signUp("Mira Das", "9000000001", "mira42")).getNextStartedActivity();
        assertEquals("+91 9000000001", request.getStringExtra("phonenumber"));
        assertEquals("mira42", request.getStringExtra("UserPassword"));
        assertEquals("Mira Das", request.getStringExtra("UserNames"));
        OTP_auth otp = verify(request, true);
        // OTP_auth finishes itself once the server confirms the account, right after starting
        // LogIn.
        waitFor(() -> otp.isFinishing());
        assertEquals(LogIn.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());

        Intent dashboard = shadowOf(logIn("9000000001", "mira42")).getNextStartedActivity();
        assertEquals("Mira Das", dashboard.getStringExtra("name"));
        Robolectric.buildActivity(MenuDashboard.class, dashboard).setup();
        // The new account is expected to get the plan dialog, and its Toast marks that the dialog
        // has been shown.
        waitFor(() -> ShadowToast.showedToast("Dialog Show"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signUpOfARegisteredNumberShowsTheServersCause() throws Exception {
        // 9876543210 already belongs to the Asha Rao account, so the server sends back its cause
        // instead of creating an account.
        OTP_auth otp = verify(shadowOf(signUp("Asha", "9876543210", "x")).getNextStartedActivity(), true);
        waitFor(() -> otp.otp_status.getText().toString().equals("This number is already registered"));
    }

    @Test
    public void drawerSwapsTheFragmentAndLogsOut() throws Exception {
        MenuDashboard menu = loggedInDashboard();
        // tapMenu picks drawer items by their title, and each item swaps the fragment in
        // frameLayout.
        tapMenu(menu, "News");
        Fragment shown = menu.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(shown instanceof NewNewsFeed);
        tapMenu(menu, "Dashboard");
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof NewDashboard);

        tapMenu(menu, "LogOut");
        // Logout is asynchronous, and the dashboard finishes once it completes, after clearing the
        // saved credentials.
        waitFor(menu::isFinishing);
        assertEquals(LogIn.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertNull(credentials().getString("UserID", null));
        assertNull(credentials().getString("Phone", null));
        // logged out on the server: logging in is allowed again
        assertEquals(MenuDashboard.class.getName(), shadowOf(logIn("9876543210", "trade123")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardLogoutButtonLogsOut() throws Exception {
        MenuDashboard menu = loggedInDashboard();
        // The dashboard's own logout button ends the same way as the drawer's LogOut: LogIn is
        // started and the credentials are cleared.
        menu.findViewById(R.id.lnr_logout).performClick();
        waitFor(menu::isFinishing);
        assertEquals(LogIn.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertNull(credentials().getString("Password", null));
    }
}
