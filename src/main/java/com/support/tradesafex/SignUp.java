/*
 * Checks the form in the order name, phone, password, and marks only the first field that fails.
 * Only a form that passes all three checks starts OTP_auth, carrying the full number, the
 * password, the name and the role "user".
 */
package com.support.tradesafex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.support.tradesafex.POJO.CountryDeta;

/**
 * Sign-up form: a valid name, phone and password go on to OTP_auth, which verifies the number
 * and saves the account.
 */
public class SignUp extends AppCompatActivity {
    EditText names, phone, password;
    Spinner spinner;
    Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        names = findViewById(R.id.names);
        phone = findViewById(R.id.login_id);
        password = findViewById(R.id.password);
        spinner = findViewById(R.id.spinnerCountry);
        // The spinner shows country names only, and the calling code is looked up by position when
        // the form is submitted.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CountryDeta.countryNames));
        save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String UserNames = names.getText().toString().trim();
                String UserPhone = phone.getText().toString().trim();
                String UserPassword = password.getText().toString().trim();
                if (UserNames.isEmpty()) {
                    names.setError("Name is required");
                    names.requestFocus();
                } else if (UserPhone.length() < 10) {
                    phone.setError("Valid number is required");
                    phone.requestFocus();
                } else if (UserPassword.isEmpty()) {
                    password.setError("Password is required");
                    password.requestFocus();
                } else {
                    // countryNames and countryAreaCodes are parallel arrays, so the spinner
                    // position picks the matching code. India at position 0 gives "91", so
                    // "9000000001" becomes "+91 9000000001". The single space matters, because
                    // OTP_auth keeps only what follows the first space.
                    String areaCode = CountryDeta.countryAreaCodes[spinner.getSelectedItemPosition()];
                    startActivity(new Intent(SignUp.this, OTP_auth.class)
                            .putExtra("phonenumber", "+" + areaCode + " " + UserPhone)
                            .putExtra("UserPassword", UserPassword)
                            .putExtra("UserNames", UserNames)
                            .putExtra("registered_as", "user"));
                }
            }
        });
    }
}
