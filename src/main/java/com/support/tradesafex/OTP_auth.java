/*
 * Asks Firebase to send a code to the number in the "phonenumber" extra, then waits for onCodeSent
 * to supply a verification id. It signs in with either the typed code or a credential Firebase
 * completes by itself. After a successful sign-in, the "UserPassword" extra picks the server call:
 * null means a password reset, and anything else means a new account with that password, name and
 * role. Both calls show a server-side refusal in otp_status, and on success they return to LogIn.
 */
package com.support.tradesafex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.POJO.reset_password;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies the phone number with a code sent to it. Then, from SignUp, the account is saved on
 * the server; from LogIn's forgot-password dialog (no password given), the server makes a new
 * password, which is shown. Either way the user goes back to LogIn.
 */
public class OTP_auth extends AppCompatActivity {
    PinEntryEditText txt_pin_entry;
    Button verify;
    TextView otp_status;
    /**
     * These are read once from the starting intent, and UserPassword also acts as the switch
     * between sign-up and reset.
     */
    String phonenumber, UserPassword, UserNames, registered_as;
    /**
     * Stays null until onCodeSent fires, and the verify button refuses to build a credential
     * before then.
     */
    private String verificationid;
    FirebaseAuth mAuth;
    getData_From_App_Save_to_server SendData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_auth);
        txt_pin_entry = findViewById(R.id.txt_pin_entry);
        verify = findViewById(R.id.verify);
        otp_status = findViewById(R.id.otp_status);
        phonenumber = getIntent().getStringExtra("phonenumber");
        UserPassword = getIntent().getStringExtra("UserPassword");
        UserNames = getIntent().getStringExtra("UserNames");
        registered_as = getIntent().getStringExtra("registered_as");
        mAuth = FirebaseAuth.getInstance();
        otp_status.setText("Code sent to " + phonenumber);
        // Auto-retrieval times out after 60 seconds, and the results come back through mCallBack,
        // tied to this activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phonenumber, 60, TimeUnit.SECONDS, this, mCallBack);

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = txt_pin_entry.getText().toString().trim();
                if (code.isEmpty() || verificationid == null) {
                    txt_pin_entry.setError("Enter the code");
                    txt_pin_entry.requestFocus();
                } else {
                    signIn(PhoneAuthProvider.getCredential(verificationid, code));
                }
            }
        });
    }

    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            verificationid = s;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // Firebase can finish verification without the typed code, for example by reading the
            // SMS itself, so this path signs in directly.
            signIn(phoneAuthCredential);
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Toast.makeText(OTP_auth.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Called from either the verify button or onVerificationCompleted. After Firebase accepts the
     * credential, it keeps the part after the first space, so "+91 9876543210" becomes
     * "9876543210". With no space, indexOf gives -1, plus one is 0, and the whole string is kept.
     */
    private void signIn(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            // Any failed sign-in, whatever its cause, is shown as a wrong code and stops here.
            if (!task.isSuccessful()) {
                txt_pin_entry.setError("Wrong code");
                return;
            }
            // the number as typed at login, without its country code
            String phone = phonenumber.substring(phonenumber.indexOf(' ') + 1);
            // SendData is created only here, so save and reset must not run before a successful
            // sign-in.
            SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
            if (UserPassword == null) {
                reset(phone);
            } else {
                save(phone);
            }
        });
    }

    private void save(String phone) {
        SendData.signup(phone, UserPassword, UserNames, registered_as).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Only status code 1 counts as created. Any other code on a successful reply shows
                // the server's cause, and an HTTP error status changes nothing on screen.
                if (response.isSuccessful() && response.body().getStatuscode() == 1) {
                    Toast.makeText(OTP_auth.this, "Account created, please log in", Toast.LENGTH_LONG).show();
                    back_to_login();
                } else if (response.isSuccessful()) {
                    otp_status.setText(response.body().getCause());
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(OTP_auth.this, "Failed!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    private void reset(String phone) {
        SendData.reset_password(phone).enqueue(new Callback<reset_password>() {
            @Override
            public void onResponse(Call<reset_password> call, Response<reset_password> response) {
                // Follows the same pattern with password_regenerate_code. The dialog cannot be
                // dismissed, so its Log in button is the only way on.
                if (response.isSuccessful() && response.body().getPassword_regenerate_code() == 1) {
                    new AlertDialog.Builder(OTP_auth.this)
                            .setMessage("Your new password is " + response.body().getData())
                            .setCancelable(false)
                            .setPositiveButton("Log in", (dialog, which) -> back_to_login())
                            .show();
                } else if (response.isSuccessful()) {
                    otp_status.setText(response.body().getCause());
                }
            }

            @Override
            public void onFailure(Call<reset_password> call, Throwable t) {
                Toast.makeText(OTP_auth.this, "Failed!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * CLEAR_TOP brings LogIn back by finishing the activities above it in the task, such as
     * SignUp, and finish removes this screen as well.
     */
    private void back_to_login() {
        startActivity(new Intent(OTP_auth.this, LogIn.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
