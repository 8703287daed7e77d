/*
 * Shows the latest index signal for this screen: it loads a web page into the WebView, sends one
 * notification counter update, then fetches the signal for today's date at once and again every
 * ten seconds. Each fetch goes through signal_fetch, and counter_type names the counter. A
 * successful, non-zero-status reply fills the text fields from the first returned row and loads
 * that row's image with Picasso. Both request methods share the SendData and init_Call fields,
 * each overwriting them. onDestroy stops the polling loop.
 */
package com.support.tradesafex;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankNiftyImageView extends AppCompatActivity {
    /**
     * Rebuilt by each request method before use; signal_fetch reads it, so it must be assigned
     * before signal_fetch is called.
     */
    getData_From_App_Save_to_server SendData;
    /**
     * Holds only the most recently started request; each fetch or counter update replaces it.
     */
    Call<ServerResponse> init_Call;
    Button view_message;
    ImageView nifty_img;
    TextView name;
    TextView put, signal;
    /**
     * Rows of the last reply with a non-zero status; only index 0 is ever shown.
     */
    List<RegisteredUser> mylist;
    Handler handler;
    Runnable runnable;
    /**
     * Local milliseconds since midnight, taken once in onCreate.
     */
    String time_ls;
    String from_shared_pref_UID;
    TextView calls;
    // Views
    private WebView mywebview;
    private TextView infoTextView;
    private int topCookieCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_nifty_image_view);
        nifty_img = findViewById(R.id.nifty_img);
        view_message = findViewById(R.id.view_message);
        name = findViewById(R.id.name);
        calls = findViewById(R.id.call);
        put = findViewById(R.id.put);
        signal = findViewById(R.id.signal);
        mywebview = findViewById(R.id.webView);

        // Null when the starting intent carries no extra under this key; it is passed on to the
        // counter update as is.
        from_shared_pref_UID = getIntent().getStringExtra("from_shared_pref_UID");
        // Sends this user's UID with this screen's counter type ("bank_nifty" here) to the notification counter endpoint.
        // The status code that comes back is not acted on.
        get_list_noti_pending_update(from_shared_pref_UID, counter_type());

        WebSettings webSettings = mywebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mywebview.loadUrl("https://app-server.example/tradesafe/bank_nifty_image_view.php?id=2");

        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        // Adding the zone and daylight-saving offsets turns UTC epoch time into local wall-clock
        // time, so the modulo gives local time of day: at 09:30 local the result is 9.5 ×
        // 3,600,000 = 34,200,000.
        long offset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        long sinceMidnight = (now + offset) % (24 * 60 * 60 * 1000);
        Log.d(TAG, "onCreate:sinceMidnight " + sinceMidnight);
        System.out.println(sinceMidnight + " milliseconds since midnight");
        time_ls = String.valueOf(sinceMidnight);
        // Uses the default locale; the polling loop formats each new date with it.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        // Today as dd-MM-yyyy for the first fetch; each later poll works the day out again, so it
        // follows midnight.
        final String formattedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(currentTime);
        Toast.makeText(BankNiftyImageView.this, "Image got" + formattedDate, Toast.LENGTH_SHORT).show();

        // Created on the main thread in onCreate, so the runnable and the view updates it starts
        // run on the UI thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // The next run is posted before fetching, so the loop continues even if nifty_view
                // throws, and the catch below keeps that exception from escaping the runnable.
                handler.postDelayed(runnable, 10 * 1000);
                try {
                    nifty_view(outputFormat.format(Calendar.getInstance().getTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The loop's first run comes ten seconds after the immediate fetch below, giving fetches
        // at 0, 10, 20 seconds and so on.
        handler.postDelayed(runnable, 10 * 1000);
        nifty_view(formattedDate);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the runnable keeps reposting itself after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * The counter this screen clears; NiftyImageView names its own.
     */
    String counter_type() {
        return "bank_nifty";
    }

    /**
     * The signal call of this screen's index; NiftyImageView names its own.
     */
    Call<ServerResponse> signal_fetch(String date) {
        return SendData.bank_nifty_fetch_api(date);
    }

    private void nifty_view(String date) {

        // Must come before signal_fetch, which calls through SendData.
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Call = signal_fetch(date);
        Log.d(TAG, "nifty_view:cur_timls " + date);
        init_Call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "percent data" + (new Gson()).toJson(response.body()));
                if (response.isSuccessful()) {
                    // A zero status leaves every view unchanged, so the previously shown signal
                    // stays on screen.
                    if (response.body().getStatuscode() == 0) {
                    } else {
                        mylist = response.body().getRegisteredUsers();
                        name.setText(mylist.get(0).getTime());
                        put.setText(String.valueOf(mylist.get(0).getPut()));
                        calls.setText(String.valueOf(mylist.get(0).getCalls()));
                        signal.setText(mylist.get(0).getType());
                        Log.d(TAG, "onCreate:getStatuscodet " + response.body().getStatuscode());
                        // The image address is the shared base path, a slash, and the first row's
                        // description.
                        Picasso.get().load(Names_and_Codes.trade_safe_update_img + "/" + mylist.get(0).getDescription()).into(nifty_img);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Runs for each failed poll, so a lasting network failure shows this toast every
                // ten seconds.
                Toast.makeText(BankNiftyImageView.this, "Deta not found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


    /**
     * Formats epoch milliseconds with the given pattern in the default time zone; for example, 0
     * with "dd-MM-yyyy" in a UTC zone gives 01-01-1970.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    private void get_list_noti_pending_update(String uid, String type) {
        // Overwrites the same SendData and init_Call fields that nifty_view uses.
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Call = SendData.notification_counter_update(uid, type);
        init_Call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "percent data" + (new Gson()).toJson(response.body()));
                if (response.isSuccessful()) {
                    int responseCode = response.body().getStatuscode();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(BankNiftyImageView.this, "Deta not found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


}
