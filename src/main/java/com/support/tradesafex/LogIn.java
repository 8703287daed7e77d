/*
 * Login screen that checks stored credentials, signs in against the server and hands off to
 * sign-up or a phone-number recovery flow. onCreate reads UserID from the Login_credentials
 * preferences and, if it is present, opens MenuDashboard straight away; it then wires the login
 * button, the forgot link and the sign-up link. A login response whose status code and
 * login_allowed are both 1 opens the dashboard, subscribes to the public notification topic and
 * saves phone, password and the server ID, the same keys MenuDashboard later reads and clears. The
 * forgot dialog builds an international number from the country spinner and passes it on to
 * OTP_auth.
 */
package com.support.tradesafex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.messaging.FirebaseMessaging;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.POJO.After_data_save_response_from_server;
import com.support.tradesafex.POJO.CountryDeta;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogIn extends AppCompatActivity{


    Button sendOtp,Save;
    String contactNo;
    PhoneAuthCredential phoneAuthCredential;
    private String  verificationid;
    FirebaseAuth mAuth;
    private static String UID;
    String registered_as;
    EditText login_id;
    TextInputEditText names;
    EditText password;
    AlertDialog mydialog;
    String  user_type,UserEmail,UserPhone,UserNames,UserPassword;
    TextView signup;

    private FirebaseUser firebaseUser;
    String otp_generated,id1,val_otp,codeSent,OTP_generated;
    getData_From_App_Save_to_server SendData;
    Spinner spinner;
    CheckBox chbx;

    RelativeLayout loginAct;
    TextView textView_forget;
    EditText phone,editText_phone;
    EditText OTP,edit_number_text;
    Button save;
    View view;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private String TAG="Signup class";
    String token_generated=null;
    private static List<String> list_user_type;
    private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "0123456789";
    PinEntryEditText txt_pin_entry;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        editText_phone = findViewById(R.id.editText_phone);
        //Spinner code
        spinner = findViewById(R.id.spinnerCountry);
        // Spinner positions are later used to index CountryDeta.countryAreaCodes, so both arrays
        // must stay in the same order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CountryDeta.countryNames);
        spinner.setAdapter(adapter);
        Save = findViewById(R.id.save);
        textView_forget = findViewById(R.id.textView_forget);
        login_id = findViewById(R.id.login_id);
        password = findViewById(R.id.password);
        signup = findViewById(R.id.signup);
        sharedPreferences = getSharedPreferences(Names_and_Codes.Login_credentials, MODE_PRIVATE);
        String UID_fromShared = sharedPreferences.getString("UserID", null);
        // This editor is kept in a field because save_login_credentials writes through it after a
        // successful login.
        editor = sharedPreferences.edit();

        // LogIn is not finished here, so it stays beneath the dashboard on the back stack.
        if (UID_fromShared != null) {
            startActivity(new Intent(LogIn.this, MenuDashboard.class));
        } else {
            Toast.makeText(this, "Service not working" + UID_fromShared, Toast.LENGTH_SHORT).show();
        }
        textView_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forget_dialog();
            }
        });
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both values are trimmed, so leading or trailing spaces typed by the user never
                // reach the server.
                String phone = login_id.getText().toString().trim();
                String password_from_user = password.getText().toString().trim();
                SaveDataToServer(phone, password_from_user);

            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LogIn.this, SignUp.class));
            }
        });

        mAuth = FirebaseAuth.getInstance();
        Random random = new SecureRandom();
        // %04d pads the number to four digits, so a draw of 42 becomes "0042"; values range from
        // 0000 to 9999.
        OTP_generated = String.format("%04d", random.nextInt(10000));
        Log.d(TAG, "onCreate: OTP GENERATED");

    }


    private void SaveDataToServer(String pphone, String password) {
        // The loader dialog cannot be cancelled by the user; each path through the callbacks below
        // dismisses it. mydialog is shared with forget_dialog and refers to whichever dialog was
        // created last.
        loadDialog();
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        Call<After_data_save_response_from_server> call = SendData.login(pphone, password);

        call.enqueue(new Callback<After_data_save_response_from_server>() {
            @Override
            public void onResponse(Call<After_data_save_response_from_server> call, Response<After_data_save_response_from_server> response) {

                if (response.isSuccessful()) {
                    int result = response.body().getStatusCode();
                    // Status code 1 means the credentials matched; any other code shows the
                    // incorrect-credentials message.
                    if (result == 1) {
                        // The server returns a login_allowed value other than 1 when the account
                        // already has an active session, and the user is told to log out first.
                        if(response.body().getLogin_allowed()==1){
                            //Now get details from response
                            String Name = response.body().getName();
                            Intent intent = new Intent(LogIn.this, MenuDashboard.class);
                            intent.putExtra("name", Name);
                            startActivity(intent);
                            FirebaseMessaging.getInstance().subscribeToTopic("Public_notification_channel")
                                    .addOnCompleteListener(task -> task.isSuccessful());
                            // Saving UserID here is what lets later launches of LogIn skip
                            // straight to the dashboard.
                            save_login_credentials(pphone, password, response.body().getId());
                        }else{
                            Toast.makeText(LogIn.this, "User already logged in! Please LogOut first!", Toast.LENGTH_SHORT).show();
                        }




                    } else {
                        Toast.makeText(LogIn.this, "Incorrect Login ID and Password", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for successful and unsuccessful HTTP responses alike, so the loader never
                // stays on screen after a reply.
                mydialog.dismiss();
            }

            @Override
            public void onFailure(Call<After_data_save_response_from_server> call, Throwable t) {
                Toast.makeText(LogIn.this, "Failed!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
                mydialog.dismiss();
            }
        });
    }




    private void loadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        view = getLayoutInflater().inflate(R.layout.dialog_loader_network_operations, null);
        builder.setView(view);
        mydialog = builder.create();
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the dialog window to the bottom-left corner with no offset.
        wlp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        wlp.x = 0;
        wlp.y = 0;
        // Not cancelable, so the user cannot dismiss the loader while the request is in flight.
        mydialog.setCancelable(false);
        mydialog.show();

    }

    private void forget_dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        view = getLayoutInflater().inflate(R.layout.forget_number, null);
        builder.setView(view);

        mydialog = builder.create();


        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        wlp.x = 0;   //x position
        wlp.y = 0;
        sendOtp = view.findViewById(R.id.sendOtp);
        // Reassigns the field to the dialog's own input, so editText_phone refers to this dialog
        // from now on.
        editText_phone = view.findViewById(R.id.editText_phone);


        sendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPhone = editText_phone.getText().toString().trim();
                Toast.makeText(LogIn.this, "test: +91 " + UserPhone, Toast.LENGTH_SHORT).show();

                // The selected spinner position picks the matching area code from the parallel
                // array.
                String areaCode = CountryDeta.countryAreaCodes[spinner.getSelectedItemPosition()];

                String phone = editText_phone.getText().toString().trim();
                // Only length is checked: "98765" is rejected, while any text of ten or more
                // characters passes.
                if (phone.isEmpty() || phone.length() < 10) {
                    editText_phone.setError("Valid number is required");
                    editText_phone.requestFocus();

                } else {
                    // Produces "+", the area code, a space and the digits, the form OTP_auth
                    // receives under "phonenumber".
                    String number = "+" + areaCode + " " + phone;

                    // Setting and passing Otp page
                    startActivity(
                            new Intent(LogIn.this, OTP_auth.class)
                                    .putExtra("phonenumber", number)
                                    .putExtra("UserPassword", UserPassword)
                                    .putExtra("UserNames", UserNames)
                                    .putExtra("registered_as", registered_as)
                    );
                }
            }
        });
        mydialog.show();
    }

    /**
     * Uses Android's built-in email address pattern; the whole string must match.
     */
    private boolean isValidMail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Uses Android's built-in phone pattern, which accepts digits with common separators.
     */
    private boolean isValidMobile(String mobile) {
        return Patterns.PHONE.matcher(mobile).matches();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() makes sure this screen is removed even if the back press did not close it.
        finish();
    }

    /**
     * Writes all three keys in one commit; the presence of UserID is what onCreate checks to
     * bypass the login form.
     */
    public void save_login_credentials(String phone, String password, String UID) {
        editor.putString("Phone", phone);
        editor.putString("Password", password);
        editor.putString("UserID", UID);
        editor.commit();
    }
}
