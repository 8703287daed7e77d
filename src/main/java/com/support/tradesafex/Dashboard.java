/*
 * Home screen that shows market sentiment and live index quotes, lets the user open detail screens
 * and log out, and sets up push messaging. onCreate starts the messaging service, loads the saved
 * login values, wires the views and tiles, loads a page into an embedded WebView, then fetches
 * four data sets at once and again every 10 seconds through a Handler. Each fetch is an
 * asynchronous Retrofit call whose callback writes straight into the views, and all of them reuse
 * the SendData, init_Call, init_Calls and mylist fields, which each call overwrites.
 * send_notification fetches the push token, subscribes to a topic named after the stored phone
 * value, and asks the server to send a notification; if the request succeeds, a local notification
 * with a sound is posted. onDestroy stops the refresh loop and registers a connectivity and
 * airplane-mode receiver on the application context, replacing any earlier one held in the static
 * field.
 */
package com.support.tradesafex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.POJO.After_data_save_response_from_server;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.POJO.ServerResponse_forNAC_data;
import com.support.tradesafex.POJO.init_app_Response;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;
import com.support.tradesafex.adapter.pagerAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashboard extends AppCompatActivity {


/**
 * Service proxy that each fetch method recreates from the shared Retrofit instance just before
 * using it, so no call depends on an earlier one having set it.
 */
getData_From_App_Save_to_server SendData;
    /**
     * Passed whole to nifty_nse_live by nifty_nse; the bank variant passes its own address inline
     * instead.
     */
    String server_url_insert = "https://api.example/tradesafe/api/nifty_nse_live.php";
    /**
     * The 10-second refresh task; onDestroy removes it from handler so that no more ticks run
     * after the screen is gone.
     */
    Runnable runnable;
    Handler handler;
    TextView name_customer;
    String name;
    TextView update_bank_nifty;
    /**
     * Latest live-quote call; nifty_nse and nifty_nse_bank both assign it, so it only refers to
     * whichever of the two was enqueued last.
     */
    Call<ServerResponse_forNAC_data> init_Calls;
    /**
     * Overwritten by every response callback. Retrofit delivers callbacks on the Android main
     * thread, so these writes and the view updates that follow them do not overlap.
     */
    List<RegisteredUser> mylist;
    ViewPager pager;
    pagerAdapter adapter;
    View create_menu_preview_dialog_view;
    AlertDialog ad;
    String mylistX;
    LinearLayout lnr_logout;
    SharedPreferences sharedPreferences;
    /**
     * Filled by get_from_shared; from_shared_pref_UID and from_shared_phone both read the "Phone"
     * key, just with different defaults.
     */
    String from_shared_pref_UID;
    String from_shared_password;
    String from_shared_phone;
    LinearLayout nifty_r_layout;
    LinearLayout nifty_r_layout_onclick;
    LinearLayout bank_nifty_r_layout_onclick;
    LinearLayout bank_nifty_r_layout;
    LinearLayout newsfeed,layout_stock;
    TextView nifty_50,change_pChange,change_pChange_bank,lastPrice_bank,lastPrice;
    RelativeLayout rela2;
    RelativeLayout viewPager,viewPager_nifty,viewPager_bank_nifty;
    /**
     * Latest sentiment-status call, shared by Dashboard_update and Dashboard_update_bank_nifty in
     * the same way init_Calls is shared.
     */
    Call<ServerResponse> init_Call;
    private WebView mywebview;
    String TAG = "Dashboard";
    /**
     * Used both as the channel id in createNotificationChannel and when building the notification;
     * on API 26+ the two must match or the notification is not shown.
     */
    String CHANNEL_ID = "Congratulations";
    /**
     * Both notify calls in addNotification use this id, so the second call updates the first
     * notification instead of adding another.
     */
    int notificationId = Config.NOTIFICATION_ID;
    // the one service-restart receiver, which the dashboard fragment shares
    public static RestartService broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.new_dashboard);
        // Starts the messaging service and shows a toast each time this screen is created.
        startService();
        // Must run before the logout listener and send_notification, because both read the fields
        // it fills.
        get_from_shared();
        lnr_logout = findViewById(R.id.lnr_logout);
        newsfeed = findViewById(R.id.newsfeed);
        change_pChange = findViewById(R.id.change_pChange);
        change_pChange_bank = findViewById(R.id.change_pChange_bank);
        lastPrice_bank = findViewById(R.id.lastPrice_bank);

        name_customer =findViewById(R.id.name_customer);
        nifty_r_layout =findViewById(R.id.nifty_r_layout);
        bank_nifty_r_layout =findViewById(R.id.bank_nifty_r_layout);
        bank_nifty_r_layout_onclick = findViewById(R.id.bank_nifty_r_layout_onclick);
        nifty_r_layout_onclick = findViewById(R.id.nifty_r_layout_onclick);
        viewPager_nifty =findViewById(R.id.viewPager_nifty);
        viewPager_bank_nifty =findViewById(R.id.viewPager_bank_nifty);
        nifty_50 =findViewById(R.id.nifty_50);
        update_bank_nifty =findViewById(R.id.update_bank_nifty);
        rela2 =findViewById(R.id.rela2);
        layout_stock =findViewById(R.id.layout_stock);
        mywebview = findViewById(R.id.webView);
        lastPrice = findViewById(R.id.lastPrice);


        // JavaScript and DOM storage let the embedded page run its scripts, and wide viewport with
        // overview mode scales the page to fit the view's width.
        WebSettings webSettings = mywebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        // "%8s" right-aligns the five-letter "Apple" in eight characters, giving three leading
        // spaces, and replace turns those spaces into zeros, so "000Apple" is logged.
        String padded = String.format("%8s", "Apple").replace(' ', '0');
        Log.d(TAG, "onCreate:padded "+padded);

        lnr_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value passed as the phone argument is the stored "Phone" value, read in
                // get_from_shared.
                logout(from_shared_pref_UID,from_shared_password);
            }
        });

        mywebview.setScrollContainer(false);
        mywebview.loadUrl("https://api.example/tradesafe/api/nifty_vix.php");
        // With a WebViewClient set, links the page opens load inside this WebView and not in an
        // external browser.
        mywebview.setWebViewClient(new WebViewClient());

        // Swallow drag gestures so the embedded page does not scroll
        mywebview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming only move events keeps the page from scrolling, while down and up
                // still return false, so taps still reach the page.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });

        // If the launching intent has no "name" extra this is null, and the text view shows empty
        // text.
        name  = getIntent().getStringExtra("name");
        name_customer.setText(name);

        // Refresh the market data every 10 seconds
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling happens before the fetches, so the loop keeps running even if one
                // of them throws; the fetches are asynchronous, so run returns at once.
                handler.postDelayed(this, 10000);
                try {
                    Dashboard_update();
                    Dashboard_update_bank_nifty();
                    nifty_nse();
                    nifty_nse_bank();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first tick comes 10 seconds from now; the direct calls below fill the screen
        // immediately, so requests go out at 0, 10, 20 seconds and so on.
        handler.postDelayed(runnable, 10000);

        Dashboard_update();
        Dashboard_update_bank_nifty();
        nifty_nse();
        nifty_nse_bank();


        // Each tile below opens its own screen with a plain intent, leaving this screen on the
        // back stack.
        newsfeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Dashboard.this,NewsFeed.class));
            }
        });

        layout_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Dashboard.this,Stocks.class));
            }
        });
        rela2.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         startActivity(new Intent(Dashboard.this,Nifty_vix.class));
                                     }
                                 });

        bank_nifty_r_layout_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Dashboard.this,BankNiftyImageView.class));
            }
        });
        nifty_r_layout_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Dashboard.this,NiftyImageView.class));
            }
        });

        // The stored "Phone" value serves as both the topic name and the consumer id in the server
        // request.
        send_notification(from_shared_pref_UID);

    }

    /**
     * Starts three independent asynchronous steps (token fetch, topic subscription, server
     * request) with no ordering between them; a failure in one does not stop the others.
     */
    private void send_notification(String ToUserID) {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed token fetch only skips the log and toast; the subscription and
                        // server request below still go ahead.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Log.d(TAG, "onComplete:token received");

                        // Log and toast
                        String msg = getString(R.string.app_name, token);
                        // getString with a format argument only puts the token into msg if the
                        // app_name string has a placeholder; if it has none, msg is just that
                        // string.
                        Log.d(TAG, "example"+msg);
                        Toast.makeText(Dashboard.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });


        // Subscribe to topics
        FirebaseMessaging.getInstance().subscribeToTopic(ToUserID)
                .addOnCompleteListener( task -> {
                    // The subscription result is only logged; nothing else depends on it.
                    if (task.isSuccessful()) {
                        Log.d(TAG, "onResponse: the notification driver respo: is success: "+ToUserID);
                    } else {
                        Log.d(TAG, "onResponse: the notification driver respo: has failed damn");

                    }
                });

        Log.d(TAG, "notifiload app initials: uid lorry owner reached:: "+ToUserID);
        // The title and body are fixed text, and the user id is inserted into the query exactly as
        // stored.
        String para = "https://api.example/tradesafe/api/send_notification.php?" +
                "consumerId="+ToUserID
                +"&nTitle="+"Driver Completed"+
                "&nBody="+"test modulus";

        // The full request address is handed to send_notification, built from the string above.
        Call<init_app_Response> notificationCall = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class).send_notification(para);
        notificationCall.enqueue(new Callback<init_app_Response>() {

            @Override
            public void onResponse(Call<init_app_Response> call, Response<init_app_Response> response) {
                Log.d(TAG, call.request().url().toString());

                // Only the HTTP status is checked here; the response body is not read before the
                // local notification is posted.
                if (response.isSuccessful()) {
                 addNotification();
                } else {
                    Toast.makeText(Dashboard.this, "Failed to check expire bids", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<init_app_Response> call, Throwable t) {
                Toast.makeText(Dashboard.this, "Network Error" + " in main", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });


    }

    /**
     * Builds an android.resource URI for the raw "notification" sound in this package; any
     * exception, such as a null ringtone, is caught and only printed.
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + this.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(this, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the channel first, because on API 26+ a notification posted to a channel that does
     * not exist is not shown.
     */
    private void addNotification() {

        createNotificationChannel();
        Intent notificationIntent = new Intent(getApplicationContext(), Dashboard.class);
        // When the notification is tapped, these flags clear the existing task and start a new
        // Dashboard as its root.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.tradesafe_logo_new)
                .setContentTitle("Congratulations")
                .setContentText("Welcome")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Posts through the compat manager; the same builder is posted again below under the same
        // id.
        notificationManager.notify(notificationId, builder.build());

        NotificationManager notificationMan = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Plays the welcome sound alongside the notification, and the completion listener releases
        // the player as soon as playback ends.
        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.welcome_tmessage);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        notificationMan.notify(notificationId, builder.build());


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void startService() {
        // The extra is attached to the intent for the messaging service; the service's use of it
        // is not shown.
        Intent serviceIntent = new Intent(this, MyFirebaseMessagingService.class);
        serviceIntent.putExtra("inputExtra", "Foreground Service Example in Android");
        // Resolves to the framework's one-argument Context.startService, not to this no-argument
        // method.
        startService(serviceIntent);
        Toast.makeText(this, "service is started", Toast.LENGTH_SHORT).show();

    }

    public void stopService() {
        Intent serviceIntent = new Intent(this, MyFirebaseMessagingService.class);
        // Same overload resolution as in startService: this calls the framework's
        // stopService(Intent).
        stopService(serviceIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Without this the handler would keep posting the refresh task and calling into this
        // destroyed activity every 10 seconds.
        handler.removeCallbacks(runnable);
        Toast.makeText(this, "broadcast startted", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "onPause: is called broadcast is started");

        // One receiver at a time, on the application, so that it outlives this screen
        if (broadcastReceiver != null) getApplicationContext().unregisterReceiver(broadcastReceiver);
        // A fresh receiver replaces any earlier one; it is registered on the application context
        // so that it is not tied to this activity's lifetime.
        broadcastReceiver = new RestartService();
        // The receiver fires on network connectivity changes and, through the added action, on
        // airplane-mode toggles.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Safe to call on every notification: creating a channel whose id already exists leaves its
     * importance unchanged and only updates its name and description.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Requests the index sentiment and colours its tile. Status 1 gives a green bulb and
     * "Positive", 2 a red bulb and "Negative", 3 a white bulb and "Sideways"; any other status
     * only sets "Waiting...." and keeps the old background. For example, a status of 2 gives a red
     * bulb and "Negative".
     */
    private void Dashboard_update() {
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Call = SendData.nifty_current_status_api(0);
        init_Call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // The body is logged before the success check, so an error response logs as
                // "null".
                Log.d(TAG, "dev_test" + new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    // A statuscode of 0, or a non-success HTTP response, leaves the tile unchanged
                    // without any toast.
                    if (response.body().getStatuscode() != 0) {
                        mylist = response.body().getRegisteredUsers();
                        // Only the first entry of the returned list is read.
                        if (mylist.get(0).getStatus() == 1){
                            nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(Dashboard.this, R.drawable.greenbulb));
                            nifty_50.setText("Positive");
                        } else if (mylist.get(0).getStatus() == 2) {
                            nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(Dashboard.this, R.drawable.redbulb));
                            nifty_50.setText("Negative");
                        } else if (mylist.get(0).getStatus() == 3) {
                            nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(Dashboard.this, R.drawable.whitebulb));
                            nifty_50.setText("Sideways");

                        }else {
                            nifty_50.setText("Waiting....");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Network failures only show a toast; the next tick retries.
                Toast.makeText(Dashboard.this, "Deta not found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


    /**
     * Fetches the live index quote and shows the price and change rounded to two decimals. For
     * example, the strings "17890.456", "-12.3" and "-0.0687" become "17890.46" and
     * "-12.30(-0.07%)".
     */
    private void nifty_nse() {
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Calls = SendData.nifty_nse_live(server_url_insert);
        init_Calls.enqueue(new Callback<ServerResponse_forNAC_data>() {

            @Override
            public void onResponse(Call<ServerResponse_forNAC_data> call, Response<ServerResponse_forNAC_data> response) {
                Log.d(TAG, call.request().url().toString());

                if (response.isSuccessful()) {
                    if (response.body().getStatuscode() != 0) {
                        mylist = response.body().getRegisteredUsers();

                        // The three values arrive as strings and are parsed here; only the setText
                        // calls below are inside this method's try.
                        double lastPrice_ = Double.parseDouble(mylist.get(0).getLastPrice());
                        double change_ = Double.parseDouble(mylist.get(0).getChange());
                        double pChange_ = Double.parseDouble(mylist.get(0).getpChange());

                        // String.format uses the device's default locale, so the decimal separator
                        // follows the user's locale settings.
                        String strChange_d = String.format("%.2f", change_);
                        String strpChange_ = String.format("%.2f", pChange_);

                        try {
                            lastPrice.setText(String.format("%.2f", lastPrice_));
                            change_pChange.setText(strChange_d +"("+strpChange_+"%"+")");
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        Log.d(TAG, "dev_testX" + new Gson().toJson(response.body()));

                    } else {
                        // A statuscode of 0 shows this toast on every tick until the server
                        // returns data.
                        Toast.makeText(Dashboard.this, "Its" + " " + "null", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(Dashboard.this, "Failed to check expire bids", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ServerResponse_forNAC_data> call, Throwable t) {
                Toast.makeText(Dashboard.this, "Network Error" + " in main", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Same flow as nifty_nse, but it calls the bank-index endpoint and writes to the bank price
     * and change views.
     */
    private void nifty_nse_bank() {
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Calls = SendData.bank_nifty_nse_live("https://api.example/tradesafe/api/bank_nifty_nse_live.php");
        init_Calls.enqueue(new Callback<ServerResponse_forNAC_data>() {

            @Override
            public void onResponse(Call<ServerResponse_forNAC_data> call, Response<ServerResponse_forNAC_data> response) {
                Log.d(TAG, call.request().url().toString());

                if (response.isSuccessful()) {
                    // Unlike nifty_nse, this outer try also catches parsing and list errors, so a
                    // bad response only prints a stack trace.
                    try {
                        if (response.body().getStatuscode() != 0) {
                            mylist = response.body().getRegisteredUsers();

                            double lastPrice_ = Double.parseDouble(mylist.get(0).getLastPrice());
                            double change_ = Double.parseDouble(mylist.get(0).getChange());
                            double pChange_ = Double.parseDouble(mylist.get(0).getpChange());

                            String strChange_d = String.format("%.2f", change_);
                            String strpChange_ = String.format("%.2f", pChange_);

                            try {
                                lastPrice_bank.setText(String.format("%.2f", lastPrice_));
                                change_pChange_bank.setText(strChange_d + "(" + strpChange_ + "%" + ")");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Log.d(TAG, "dev_testX" + new Gson().toJson(response.body()));

                        } else {
                            Toast.makeText(Dashboard.this, "Its" + " " + "null", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(Dashboard.this, "Failed to check expire bids", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ServerResponse_forNAC_data> call, Throwable t) {
                Toast.makeText(Dashboard.this, "Network Error" + " in main", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }


    /**
     * Same mapping as Dashboard_update (1 Positive, 2 Negative, 3 Sideways, otherwise
     * "Waiting...."), applied to the bank index tile.
     */
    private void Dashboard_update_bank_nifty() {
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Call = SendData.bank_nifty_current_status_api(0);
        init_Call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "dev_test" + new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    if (response.body().getStatuscode() != 0) {
                        mylist = response.body().getRegisteredUsers();
                        if (mylist.get(0).getStatus() == 1){
                            bank_nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(Dashboard.this, R.drawable.greenbulb));
                            update_bank_nifty.setText("Positive");
                        } else if (mylist.get(0).getStatus() == 2) {
                            bank_nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(Dashboard.this, R.drawable.redbulb));
                            update_bank_nifty.setText("Negative");
                        } else if (mylist.get(0).getStatus() == 3) {
                            bank_nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(Dashboard.this, R.drawable.whitebulb));
                            update_bank_nifty.setText("Sideways");

                        }else {
                            update_bank_nifty.setText("Waiting....");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(Dashboard.this, "Deta not found", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Clears the stored login so that the next launch finds no saved credentials.
     */
    public void reset_login_credentials()
    {
        SharedPreferences sp = getSharedPreferences(Names_and_Codes.Login_credentials, MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        // Putting a null string removes the key, so later reads fall back to their defaults.
        Ed.putString("Phone", null);
        Ed.putString("Password", null);
        Ed.putString("UserID", null);
        // commit writes synchronously, so the keys are already gone when the login screen starts.
        Ed.commit();
    }


    /**
     * Reads the saved login into fields; Password defaults to an empty string, and the other two
     * defaults come from Names_and_Codes.
     */
    void get_from_shared() {

        sharedPreferences = getSharedPreferences(Names_and_Codes.Login_credentials, MODE_PRIVATE);

        from_shared_pref_UID = sharedPreferences.getString("Phone", Names_and_Codes.DEFAULT_UID);
        from_shared_password = sharedPreferences.getString("Password", "");
        from_shared_phone = sharedPreferences.getString("Phone", Names_and_Codes.DEFAULT_PHONE);

    }


    /**
     * Sends the stored values to the logout endpoint. Status 1 clears the stored login, closes
     * this screen and opens LogIn; any other status shows a toast with the phone appended; a
     * non-success HTTP response does nothing.
     */
    private void logout(String phone, String password) {
        Call<After_data_save_response_from_server> logoutCall = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class).logout( phone,  password);
        logoutCall.enqueue(new Callback<After_data_save_response_from_server>() {
            @Override
            public void onResponse(Call<After_data_save_response_from_server> call, Response<After_data_save_response_from_server> response) {
                if (response.isSuccessful()) {

                    if (response.body().getStatusCode() == 1) {
                        reset_login_credentials();

                        // finish only schedules this activity to close, so the startActivity call
                        // below still runs with a valid context.
                        Dashboard.this.finish();
                        startActivity(new Intent(Dashboard.this, LogIn.class));

                    } else {
                        Toast.makeText(Dashboard.this, "Unable to logout" + phone, Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<After_data_save_response_from_server> call, Throwable t) {
                Toast.makeText(Dashboard.this, "Failed!", Toast.LENGTH_SHORT).show();

                t.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
