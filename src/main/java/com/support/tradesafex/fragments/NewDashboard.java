/*
 * Runs the signed-in user's market dashboard. It reads the stored login values and checks the
 * subscription expiry to decide whether the plan dialog stays open. It keeps the Nifty and Bank
 * Nifty status lamps, live prices and unread badges current by requesting them again every 10
 * seconds. Every server request is a Retrofit call made from retrofit_instance and enqueued, so
 * results arrive later in callbacks that write into the bound views and into shared fields such as
 * mylist, SendData, init_Call and init_Calls, which each new request overwrites. get_from_shared
 * must run before any request that uses from_shared_pref_UID, and loadDialog must run before the
 * expiry reply touches mydialog.
 */
package com.support.tradesafex.fragments;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.support.tradesafex.BankNiftyImageView;
import com.support.tradesafex.Config;
import com.support.tradesafex.Dashboard;
import com.support.tradesafex.FinalPayment;
import com.support.tradesafex.LogIn;
import com.support.tradesafex.MyFirebaseMessagingService;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.NewsFeed;
import com.support.tradesafex.NiftyImageView;
import com.support.tradesafex.Nifty_vix;
import com.support.tradesafex.POJO.After_data_save_response_from_server;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.POJO.ServerResponse_forNAC_data;
import com.support.tradesafex.POJO.init_app_Response;
import com.support.tradesafex.R;
import com.support.tradesafex.RestartService;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;
import com.support.tradesafex.Stocks;
import com.support.tradesafex.adapter.PlanList;
import com.support.tradesafex.adapter.pagerAdapter;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most callbacks below write straight into this fragment's views and use getContext(). Several
 * failure paths check getContext() for null first, because a reply can arrive after the fragment
 * has been detached from its activity.
 */
public class NewDashboard extends Fragment {
    private WebView mywebview;
    View fragment_view;
    /**
     * These labels and badges are bound in onCreateView. Some requests are started before the
     * binding lines run, so their callbacks depend on the reply arriving after onCreateView has
     * finished binding.
     */
    TextView nifty50_count,nifty_bank_count,stock_count,news_count,commudity_count,currency_count,name_customer,change_pChange,change_pChange_bank,lastPrice_bank,nifty_50,update_bank_nifty,lastPrice;
    LinearLayout lnr_logout,newsfeed,nifty_r_layout,bank_nifty_r_layout,bank_nifty_r_layout_onclick,nifty_r_layout_onclick;
    RelativeLayout rela2;
    RelativeLayout viewPager;
    RelativeLayout viewPager_nifty,viewPager_bank_nifty;
    LinearLayout p1,p2,p3,p4,layout_stock;
    AlertDialog mydialog;
    ViewPager pager;
    View  create_menu_preview_dialog_view;
    View view;
    TextView setPlan,planInfo,value_name;
    ListView listViews;
    AlertDialog ad;
    pagerAdapter adapter;
    getData_From_App_Save_to_server SendData;
    /**
     * Holds the latest subscription request started by one of the plan tiles p1 to p4. Each tap
     * replaces it, so only the newest request is referenced here.
     */
    Call<ServerResponse> myCall;
    PlanList adapters;
    String plan_nameS,plan_valueS;
    /**
     * Shared by almost every callback in the class. Each callback assigns it and then reads
     * element 0 straight away, so it always reflects whichever reply was handled most recently.
     */
    List<RegisteredUser> mylist;
    String mylistX;
    String name;
    int payment;
    String server_url_insert="https://tradeapi.example/tradesafe/api/nifty_nse_live.php";
    String TAG="Dashboard";
    SharedPreferences sharedPreferences;
    String from_shared_pref_UID,from_shared_password,from_shared_phone;
    /**
     * The status requests and the badge request all assign this field. It therefore references
     * only the most recently started one, not every call still in flight.
     */
    Call<ServerResponse> init_Call;
    /**
     * The same string is the id registered in createNotificationChannel and the channel the
     * notification builder targets. On API 26 and above the two must match for the notification to
     * attach to the created channel.
     */
    String CHANNEL_ID="Congratulations";
    int notificationId=Config.NOTIFICATION_ID;
    /**
     * Together with runnable this forms the 10-second poll loop. onDestroyView removes the pending
     * runnable so the loop ends with the view.
     */
    Handler handler;
    Runnable runnable;
    /**
     * Shared by the Nifty and Bank Nifty live-price requests, which run back to back, so it ends
     * up holding whichever of the two was started last.
     */
    Call<ServerResponse_forNAC_data> init_Calls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        fragment_view= inflater.inflate(R.layout.fragment_new_dashboard, container, false);
        startService();
        // Loads the UID, password and phone first, because Show_all_data and get_list_noti_pending
        // just below both send from_shared_pref_UID.
        get_from_shared();
        // Builds and shows the plan dialog, then asks the server whether the plan has expired. The
        // reply keeps the dialog open or dismisses it.
        Show_all_data();
        Log.d(TAG, "onCreateView:from_shared_pref_UID "+from_shared_pref_UID);
        // This request is started before the badge TextViews are bound a few lines down. Its
        // callback writes to those views, so it relies on the reply arriving after this method has
        // returned.
        this.get_list_noti_pending(from_shared_pref_UID);
        nifty50_count=fragment_view.findViewById(R.id.nifty50_count);
        nifty_bank_count=fragment_view.findViewById(R.id.nifty_bank_count);
        stock_count=fragment_view.findViewById(R.id.stock_count);
        news_count=fragment_view.findViewById(R.id.news_count);
        commudity_count=fragment_view.findViewById(R.id.commudity_count);
        currency_count=fragment_view.findViewById(R.id.currency_count);
        lnr_logout=fragment_view.findViewById(R.id.lnr_logout);
        newsfeed=fragment_view.findViewById(R.id.newsfeed);
        change_pChange=fragment_view.findViewById(R.id.change_pChange);
        change_pChange_bank=fragment_view.findViewById(R.id.change_pChange_bank);
        lastPrice_bank=fragment_view.findViewById(R.id.lastPrice_bank);
        name_customer=fragment_view.findViewById(R.id.name_customer);
        nifty_r_layout=fragment_view.findViewById(R.id.nifty_r_layout);
        bank_nifty_r_layout=fragment_view.findViewById(R.id.bank_nifty_r_layout);
        bank_nifty_r_layout_onclick=fragment_view.findViewById(R.id.bank_nifty_r_layout_onclick);
        nifty_r_layout_onclick=fragment_view.findViewById(R.id.nifty_r_layout_onclick);
        viewPager_nifty=fragment_view.findViewById(R.id.viewPager_nifty);
        viewPager_bank_nifty=fragment_view.findViewById(R.id.viewPager_bank_nifty);
        nifty_50=fragment_view.findViewById(R.id.nifty_50);
        update_bank_nifty=fragment_view.findViewById(R.id.update_bank_nifty);
        rela2=fragment_view.findViewById(R.id.rela2);
        layout_stock=fragment_view.findViewById(R.id.layout_stock);
        mywebview=fragment_view.findViewById(R.id.webView);
        lastPrice=fragment_view.findViewById(R.id.lastPrice);

        lnr_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout(from_shared_pref_UID,from_shared_password);
            }
        });
        // Keeps the embedded chart from acting as its own scroll container inside the dashboard
        // layout.
        mywebview.setScrollContainer(false);
        mywebview.loadUrl("https://www.tradeapi.example/tradesafe/api/nifty_vix.php");
        // A plain WebViewClient keeps any further page loads inside this WebView instead of
        // handing them to an external browser.
        mywebview.setWebViewClient(new WebViewClient());
        // Returning true for ACTION_MOVE consumes drag events so the page can't be scrolled. Taps
        // and other actions return false and still reach the WebView.
        mywebview.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        // Read from the host activity's intent. If the "name" extra is absent, getStringExtra
        // returns null and the TextView shows empty text.
        name = getActivity().getIntent().getStringExtra("name");
        this.name_customer.setText(name);
        handler = new Handler();
        // 10000 ms sets the polling period to 10 seconds.
        final int delay = 10000; // 1000 milliseconds == 1 second

        // start a repeating call to the method that you want
        this.runnable = new Runnable() {
            public void run() {
                // Repeat this runnable code block again every 10 seconds
                handler.postDelayed(runnable, delay);
                try {
                    Dashboard_update();
                    Dashboard_update_bank_nifty();
                    nifty_nse();
                    nifty_nse_bank();
                    // The badge counters refresh on the same 10-second cycle as the prices and
                    // status lamps.
                    get_list_noti_pending(from_shared_pref_UID);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first repeat fires only after the delay. The direct calls below fill the lamps and
        // prices immediately instead of leaving them blank for 10 seconds.
        handler.postDelayed(runnable, delay);
        Dashboard_update();
        Dashboard_update_bank_nifty();
        nifty_nse();
        nifty_nse_bank();
        // Every tile below opens its activity the same way and passes the UID under the extra key
        // "from_shared_pref_UID".
        newsfeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), NewsFeed.class);
                intent.putExtra("from_shared_pref_UID",from_shared_pref_UID);
                getContext().startActivity(intent);
            }
        });
        layout_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), Stocks.class);
                intent.putExtra("from_shared_pref_UID",from_shared_pref_UID);
                getContext().startActivity(intent);
            }
        });
        rela2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), Nifty_vix.class);
                intent.putExtra("from_shared_pref_UID",from_shared_pref_UID);
                getContext().startActivity(intent);
            }
        });
        bank_nifty_r_layout_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BankNiftyImageView.class);
                intent.putExtra("from_shared_pref_UID",from_shared_pref_UID);
                getContext().startActivity(intent);
            }
        });
        nifty_r_layout_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), NiftyImageView.class);
                intent.putExtra("from_shared_pref_UID",from_shared_pref_UID);
                getContext().startActivity(intent);
            }
        });
        // Runs every time the view is created, so the topic subscription and the welcome
        // notification request repeat on each return to this screen.
        send_notification(from_shared_pref_UID);
    return fragment_view;
    }

    /**
     * Starts three independent asynchronous steps with no ordering between them. The FCM token is
     * fetched and only logged. The device subscribes to a topic named after the UID. A GET request
     * to the notification endpoint, on HTTP success, posts a local welcome notification.
     */
    private void send_notification(String from_shared_pref_uid) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        Log.d(TAG, "onComplete:token "+token);
                    }
                });

        // The topic name is the UID itself, so server messages published to that topic reach this
        // device.
        FirebaseMessaging.getInstance().subscribeToTopic(from_shared_pref_uid)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "onResponse: the notification driver respo: is success: "+from_shared_pref_uid);
                    }else {
                        Log.d(TAG, "onResponse: the notification driver respo: has failed damn");
                    }
                });
        Log.d(TAG, "notifiload app initials: uid lorry owner reached::"+" "+from_shared_pref_uid);
        getData_From_App_Save_to_server sendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        // The full request URL is passed in. consumerId carries the UID, and the title and body
        // query values are fixed text.
        Call<init_app_Response> call= sendData.send_notification("https://www.tradeapi.example/tradesafe/api/send_notification.php?"+"consumerId="+from_shared_pref_uid+"&nTitle=Driver Completed&nBody=test modulus");
        call.enqueue(new Callback<init_app_Response>() {
            @Override
            public void onResponse(Call<init_app_Response> call, Response<init_app_Response> response) {
                Log.d(TAG, call.request().url().toString());
                if (getContext() == null) return; // the dashboard was left before the reply
                if(response.isSuccessful()){
                    // Only the HTTP status is checked here; the body of init_app_Response is not
                    // read before the notification is posted.
                    addNotification();
                }else{
                    Toast.makeText(getContext(), "Failed to check expire bids", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<init_app_Response> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(), "Network Error in main", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds an android.resource URI for the raw resource "notification" in this app's package and
     * plays it as a Ringtone. Any exception, such as one raised when the fragment has no context,
     * is only printed.
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getContext().getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(getContext(), alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ensures the channel exists, then posts a high-priority "Congratulations / Welcome"
     * notification. Tapping it opens Dashboard, and setAutoCancel removes the notification after
     * the tap.
     */
    private void addNotification() {
        createNotificationChannel();
        Intent intent=new Intent(getContext(), Dashboard.class);
        // NEW_TASK together with CLEAR_TASK makes a tap on the notification start Dashboard as the
        // only activity in a fresh task, clearing whatever was stacked before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);
        NotificationCompat.Builder builder=new NotificationCompat.Builder(getContext(),CHANNEL_ID)
                .setSmallIcon(R.drawable.tradesafe_logo_new)
                .setContentTitle("Congratulations")
                .setContentText("Welcome")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManagerCompat notificationManagerCompat=NotificationManagerCompat.from(getContext());
        // Posts the notification under notificationId. The second notify below uses the same id,
        // so it replaces this entry rather than adding a second one.
        notificationManagerCompat.notify(notificationId,builder.build());

        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.welcome_tmessage);
        // Releasing the player in its completion listener frees it once the welcome sound has
        // finished playing.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Starts MyFirebaseMessagingService with an "inputExtra" string. It is called first in
     * onCreateView, so it depends on the fragment already being attached and getContext() being
     * non-null.
     */
    public void startService() {
        Intent serviceIntent = new Intent(getContext(), MyFirebaseMessagingService.class);
        serviceIntent.putExtra("inputExtra", "Foreground Service Example in Android");
        getContext().startService(serviceIntent);
    }
    /**
     * Stops the same service class that startService starts, using a matching explicit Intent.
     */
    public void stopService() {
        Intent serviceIntent = new Intent(getContext(), MyFirebaseMessagingService.class);
        getContext().stopService(serviceIntent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Toast.makeText(getContext(),"broadcast startted",Toast.LENGTH_SHORT).show();
        Log.d(TAG, "onPause: is called broadcast is started");
        // One receiver at a time (Dashboard's too), on the application, so that it outlives this screen
        if (Dashboard.broadcastReceiver != null) getContext().getApplicationContext().unregisterReceiver(Dashboard.broadcastReceiver);
        Dashboard.broadcastReceiver = new RestartService();
        IntentFilter intentFilter = new IntentFilter();
        // RestartService receives both network connectivity changes and airplane-mode toggles
        // through this one filter.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        getContext().getApplicationContext().registerReceiver(Dashboard.broadcastReceiver, intentFilter);
    }//onDestroy

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending runnable stops the 10-second poll. Without it, updates would keep
        // firing and writing into views that have been torn down.
        handler.removeCallbacks(runnable);
    }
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
            NotificationManager notificationManager = getContext().getSystemService(NotificationManager.class);
            // Creating a channel with an id that already exists doesn't add a duplicate, so this
            // can run before every notification.
            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * Asks the server for the Nifty status with argument 0 and turns the status of the first
     * returned record into a coloured lamp and a label.
     */
    private void Dashboard_update()
    {
        SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Call = SendData.nifty_current_status_api( 0);
        init_Call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "alex_test"+new Gson().toJson(response.body()));
                if(response.isSuccessful())
                {

                    // A statuscode of 0 means no usable data. In that case the lamp and label keep
                    // their previous state.
                    if (response.body().getStatuscode()!=0) {
                        mylist = response.body().getRegisteredUsers();
                        // Status 1 shows greenbulb and "Positive", status 2 shows redbulb and
                        // "Negative", and status 3 shows whitebulb and "Sideways". For example,
                        // status 3 sets the white lamp and the text "Sideways". Any other value,
                        // such as 0, leaves the background unchanged and shows "Waiting....".
                        if(mylist.get(0).getStatus()==1){
                            try {
                                nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.greenbulb));
                                nifty_50.setText("Positive");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else if(mylist.get(0).getStatus()==2){
                            try {
                                nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.redbulb));
                                nifty_50.setText("Negative");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else if(mylist.get(0).getStatus()==3){
                            try {
                                nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.whitebulb));
                                nifty_50.setText("Sideways");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            // This branch changes only the label, so the lamp keeps whatever
                            // colour the previous reply set.
                            nifty_50.setText("Waiting....");
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(),"Deta not found",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
    /**
     * Fetches the live Nifty record and shows its last price and its change with percent change,
     * each rounded to two decimals.
     */
    private void nifty_nse()
    {
        SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Calls = SendData.nifty_nse_live("https://www.tradeapi.example/tradesafe/api/nifty_nse_live.php");
        init_Calls.enqueue(new Callback<ServerResponse_forNAC_data>() {
            @Override
            public void onResponse(Call<ServerResponse_forNAC_data> call, Response<ServerResponse_forNAC_data> response) {
                Log.d(TAG, call.request().url().toString());
                if(response.isSuccessful())
                {

                    if (response.body().getStatuscode()!=0) {
                        mylist = response.body().getRegisteredUsers();
                        try {
                            // The price fields arrive as strings and are parsed here. A
                            // non-numeric value or an empty list throws, and the catch below
                            // leaves the previous texts in place.
                            double last = Double.parseDouble(mylist.get(0).getLastPrice());
                            double change=Double.parseDouble(mylist.get(0).getChange());
                            double pChange=Double.parseDouble(mylist.get(0).getpChange());
                            // %.2f rounds half-up. For example, last "22145.6", change "-35.456"
                            // and pChange "-0.16" display as "22145.60" and "-35.46(-0.16%)".
                            // String.format uses the device's default locale, so the decimal
                            // separator follows that locale.
                            String decimal_change=String.format("%.2f",change);
                            String change_decimal_pChange=String.format("%.2f",pChange);
                            lastPrice.setText(String.format("%.2f",last));
                            String valps =decimal_change+"("+""+change_decimal_pChange+"%)";
                            change_pChange.setText(valps);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Log.d(TAG, "alex_testX"+new Gson().toJson(response.body()));
                    } else {
                        // statuscode 0 means the server had no record for this request.
                        Toast.makeText(getContext(),"Its null",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(),"Failed to check expire bids",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ServerResponse_forNAC_data> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(),"Network Error in main",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Does the same job as nifty_nse for Bank Nifty and writes to the bank views. Here the outer
     * try also covers the statuscode check, the list access and the parsing, so any of those
     * failing is caught too.
     */
    private void nifty_nse_bank()
    {
        SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Calls = SendData.bank_nifty_nse_live("https://www.tradeapi.example/tradesafe/api/bank_nifty_nse_live.php");
        init_Calls.enqueue(new Callback<ServerResponse_forNAC_data>() {
            @Override
            public void onResponse(Call<ServerResponse_forNAC_data> call, Response<ServerResponse_forNAC_data> response) {
                Log.d(TAG, call.request().url().toString());
                if(response.isSuccessful())
                {
                    try {
                        if (response.body().getStatuscode()!=0) {
                            mylist = response.body().getRegisteredUsers();
                            double last = Double.parseDouble(mylist.get(0).getLastPrice());
                            double change=Double.parseDouble(mylist.get(0).getChange());
                            double pChange=Double.parseDouble(mylist.get(0).getpChange());
                            String decimal_change=String.format("%.2f",change);
                            String change_decimal_pChange=String.format("%.2f",pChange);
                            // This inner try guards only the view updates. Parse failures above
                            // skip it and are caught by the outer handler.
                            try {
                                lastPrice_bank.setText(String.format("%.2f",last));
                                String valps =decimal_change+"("+""+change_decimal_pChange+"%)";
                                change_pChange_bank.setText(valps);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            Log.d(TAG, "alex_testX"+new Gson().toJson(response.body()));
                        } else {
                            Toast.makeText(getContext(),"Its null",Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){

                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(getContext(),"Failed to check expire bids",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ServerResponse_forNAC_data> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(),"Network Error in main",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
    /**
     * Mirrors Dashboard_update, but uses the Bank Nifty status request and drives
     * bank_nifty_r_layout and update_bank_nifty.
     */
    private void Dashboard_update_bank_nifty()
    {
        SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Call = SendData.bank_nifty_current_status_api( 0);
        init_Call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "alex_test"+new Gson().toJson(response.body()));
                if(response.isSuccessful())
                {

                    if (response.body().getStatuscode()!=0) {
                        mylist = response.body().getRegisteredUsers();
                        // Uses the same mapping as the Nifty lamp. For example, status 1 shows
                        // greenbulb and "Positive", and any value outside 1 to 3 shows
                        // "Waiting...." without changing the background.
                        if(mylist.get(0).getStatus()==1){
                            try {
                                bank_nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.greenbulb));
                                update_bank_nifty.setText("Positive");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else if(mylist.get(0).getStatus()==2){
                            try {
                                bank_nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.redbulb));
                                update_bank_nifty.setText("Negative");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else if(mylist.get(0).getStatus()==3){
                            try {
                                bank_nifty_r_layout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.whitebulb));
                                update_bank_nifty.setText("Sideways");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            update_bank_nifty.setText("Waiting....");
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(),"Deta not found",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
    /**
     * Storing null with putString removes each key. commit writes synchronously, so the keys are
     * gone before logout finishes the activity, and the next get_from_shared falls back to its
     * defaults.
     */
    public void reset_login_credentials() {
        SharedPreferences  sharedPreferences= getActivity().getSharedPreferences(Names_and_Codes.Login_credentials, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("Phone",null);
        editor.putString("Password",null);
        editor.putString("UserID",null);
        editor.commit();
    }


    /**
     * The UID and the phone are both read from the "Phone" key and differ only in their defaults
     * when the key is absent. The password defaults to "".
     */
    void get_from_shared()
    {
        sharedPreferences =getActivity().getSharedPreferences(Names_and_Codes.Login_credentials, Context.MODE_PRIVATE);
        from_shared_pref_UID =sharedPreferences.getString("Phone", Names_and_Codes.DEFAULT_UID);
        from_shared_password =sharedPreferences.getString("Password", "");
        from_shared_phone =sharedPreferences.getString("Phone", Names_and_Codes.DEFAULT_PHONE);
    }//get_from_shared

    /**
     * Sends the stored phone and password to the logout request. A statusCode of 1 counts as
     * success; any other code shows a toast with the phone appended. A non-successful HTTP
     * response does nothing.
     */
    private void logout(String phone,String password)
    {
        SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        Call<After_data_save_response_from_server> logoutCall= SendData.logout(phone,password);
        logoutCall.enqueue(new Callback<After_data_save_response_from_server>() {
            @Override
            public void onResponse(Call<After_data_save_response_from_server> call, Response<After_data_save_response_from_server> response) {
                if(response.isSuccessful()){
                    if(response.body().getStatusCode()==1)
                    {
                        // Credentials are cleared before the activity finishes and LogIn starts,
                        // so the login screen and later launches don't find the old values.
                        reset_login_credentials();
                        getActivity().finish();
                        startActivity(new Intent(getContext(),LogIn.class));
                    }else
                    {
                        Toast.makeText(getContext(),"Unable to logout"+phone,Toast.LENGTH_SHORT).show();
                    }//else
                }//if

            }//response
            @Override
            public void onFailure(Call<After_data_save_response_from_server> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(),"Failed!",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }//failed
        });//onEnque
    }


    /**
     * Fetches the unread counters for the given UID and updates the Nifty, Bank Nifty, stock and
     * news badges from the first returned record.
     */
    private void get_list_noti_pending(String from_shared_pref_uid)
    {
        SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        init_Call = SendData.fetch_notification_counter_api(from_shared_pref_uid);
        init_Call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                Log.d(TAG, "percent data"+new Gson().toJson(response.body()));
                if(response.isSuccessful())
                {
                    if (response.body().getStatuscode()!=0) {
                        // This text is set again in the news_feed block below, which decides the
                        // final text and visibility of the news badge.
                        news_count.setText(String.valueOf(response.body().getRegisteredUsers().get(0).getNews_feed()));
                        // Each badge follows the same rule. 0 hides it with INVISIBLE, which keeps
                        // its layout space. 1 to 98 shows the number. 99 and above shows "99+".
                        // For example, 5 shows "5", 99 shows "99+" and 0 hides the badge.
                        if(response.body().getRegisteredUsers().get(0).getNifty_50()!=0)
                        {
                            nifty50_count.setVisibility(View.VISIBLE);
                            if(response.body().getRegisteredUsers().get(0).getNifty_50()>=99)
                            {
                                nifty50_count.setText("99+");
                            }else {
                                nifty50_count.setText(String.valueOf(response.body().getRegisteredUsers().get(0).getNifty_50()));
                            }
                        }else
                        {
                            nifty50_count.setVisibility(View.INVISIBLE);
                        }
                        if(response.body().getRegisteredUsers().get(0).getBank_nifty()!=0)
                        {
                            nifty_bank_count.setVisibility(View.VISIBLE);
                            if(response.body().getRegisteredUsers().get(0).getBank_nifty()>=99)
                            {
                                nifty_bank_count.setText("99+");
                            }else {
                                nifty_bank_count.setText(String.valueOf(response.body().getRegisteredUsers().get(0).getBank_nifty()));
                            }
                        }else
                        {
                            nifty_bank_count.setVisibility(View.INVISIBLE);
                        }
                        if(response.body().getRegisteredUsers().get(0).getShare()!=0)
                        {
                            stock_count.setVisibility(View.VISIBLE);
                            if(response.body().getRegisteredUsers().get(0).getShare()>=99)
                            {
                                stock_count.setText("99+");
                            }else {
                                stock_count.setText(String.valueOf(response.body().getRegisteredUsers().get(0).getShare()));
                            }
                        }else
                        {
                            stock_count.setVisibility(View.INVISIBLE);
                        }
                        if(response.body().getRegisteredUsers().get(0).getNews_feed()!=0)
                        {
                            news_count.setVisibility(View.VISIBLE);
                            if(response.body().getRegisteredUsers().get(0).getNews_feed()>=99)
                            {
                                news_count.setText("99+");
                            }else {
                                news_count.setText(String.valueOf(response.body().getRegisteredUsers().get(0).getNews_feed()));
                            }
                        }else
                        {
                            news_count.setVisibility(View.INVISIBLE);
                        }

                    }
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(),"Deta not found",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


    /**
     * Opens the plan dialog and then asks the server for the user's login record, whose
     * current_time and expire values decide whether the dialog stays open.
     */
    private void Show_all_data()
    {
        Calendar c = Calendar.getInstance();

        Date date = Calendar.getInstance().getTime();
        // loadDialog both builds and shows the dialog, so it is visible straight away and the
        // reply below only keeps it or dismisses it.
        loadDialog();
        c.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        DateTimeFormatter formatter = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatter = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
        }

        String date_to_string = String.valueOf(date);

        LocalDateTime localTime = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localTime = LocalDateTime.parse(date_to_string, formatter);
        }

        long isoTime = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isoTime = localTime.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli();
        }
        String.valueOf(isoTime);

        SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        // The request sends from_shared_pref_UID, so get_from_shared must already have run.
        Call<After_data_save_response_from_server> call = SendData.fetch_all_login(from_shared_pref_UID);
        call.enqueue(new Callback<After_data_save_response_from_server>() {
            @Override
            public void onResponse(Call<After_data_save_response_from_server> call, Response<After_data_save_response_from_server> response) {
                if(response.isSuccessful())
                {
                    Log.d(TAG, "percent datasss"+new Gson().toJson(response.body()));
                }
                // Checking for a null body means an unsuccessful response without a body skips the
                // expiry logic instead of throwing.
                if (response.body() != null && response.body().getStatusCode()!=0)
                {
                    Log.d(TAG, "alexXYZ"+new Gson().toJson(response.body().getRegisteredUsers().get(0).getCurrent_time()));
                    List<RegisteredUser> mylist = response.body().getRegisteredUsers();
                    try {
                        Log.d(TAG, "onResponse:response.bodygetCurrent_time" + mylist.get(0).getCurrent_time() + " or " + mylist.get(0).getExpire());
                        Log.d(TAG, "onResponse:getExpire " + mylist.get(0).getExpire());
                        Log.d(TAG, "onResponse:getCurrent_time " + mylist.get(0).getCurrent_time());
                        // Equal values count as expired. For example, current_time 500 with expire
                        // 400 keeps the dialog shown, 400 with 400 also keeps it shown, and 300
                        // with 400 dismisses it.
                        if (mylist.get(0).getCurrent_time() >= mylist.get(0).getExpire()) {
                            Toast.makeText(getContext(), "Dialog Show", Toast.LENGTH_LONG).show();
                            mydialog.show();
                        } else {
                            Toast.makeText(getContext(), "Dialog Not Show", Toast.LENGTH_LONG).show();
                            mydialog.dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<After_data_save_response_from_server> call, Throwable t) {
                if (getContext() != null) Toast.makeText(getContext(),"Failedx!",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }//failed
        });
    }

    /**
     * Inflates plan_page1 into mydialog, binds the plan tiles, the plan list and the labels, wires
     * each tile and the upgrade button, and shows the dialog.
     */
    private void loadDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // reference of the dialog box xml layout
        view = getActivity().getLayoutInflater().inflate(R.layout.plan_page1,null);

        builder.setView(view);
        mydialog = builder.create();
        p1 = view.findViewById(R.id.p1);
        p2 = view.findViewById(R.id.p2);
        p3 = view.findViewById(R.id.p3);
        p4 = view.findViewById(R.id.p4);
        Button btn = view.findViewById(R.id.upgrade_plan);
        listViews = view.findViewById(R.id.listViews);
        setPlan = view.findViewById(R.id.setPlan);
        value_name = view.findViewById(R.id.value_name);
        planInfo = view.findViewById(R.id.planInfo);

        //----------------------------------dialog box to the left, vertically centred------------------------------
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity= Gravity.LEFT|Gravity.CENTER_VERTICAL;
        wlp.x =0;   //x position
        wlp.y =0;   //y position
        // With cancelable set to false, the back key and touches outside don't close the dialog.
        // Within this class, only the dismiss in Show_all_data closes it.
        mydialog.setCancelable(false);
        // Tiles p1 to p4 each request subscription "1" to "4". Every reply replaces the list
        // adapter with a new PlanList and fills the plan value, value type and name from the first
        // entry. The later tiles repeat this pattern.
        p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
                myCall = SendData.fetch_subscription("1");
                myCall.enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        Log.d(TAG, "percent data"+new Gson().toJson(response.body()));
                        if(response.isSuccessful())
                        {

                            if (response.body().getStatuscode()!=0) {
                                mylist = response.body().getRegisteredUsers();
                                adapters = new PlanList(getContext(),mylist);
                                listViews.setAdapter(adapters);
                                setPlan.setText(mylist.get(0).getPlan_value());
                                planInfo.setText(mylist.get(0).getValue_type());
                                // plan_nameS and plan_valueS keep the first entry's name and value
                                // from the most recent tile reply.
                                plan_nameS=mylist.get(0).getPlan_name();
                                plan_valueS=mylist.get(0).getPlan_value();
                                value_name.setText(mylist.get(0).getPlan_name());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        if (getContext() != null) Toast.makeText(getContext(),"Deta not found",Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
            }
        });
        p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
                myCall = SendData.fetch_subscription("2");
                myCall.enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        Log.d(TAG, "percent data"+new Gson().toJson(response.body()));
                        if(response.isSuccessful())
                        {

                            if (response.body().getStatuscode()!=0) {
                                mylist = response.body().getRegisteredUsers();
                                adapters = new PlanList(getContext(),mylist);
                                listViews.setAdapter(adapters);
                                setPlan.setText(mylist.get(0).getPlan_value());
                                planInfo.setText(mylist.get(0).getValue_type());
                                plan_nameS=mylist.get(0).getPlan_name();
                                plan_valueS=mylist.get(0).getPlan_value();
                                value_name.setText(mylist.get(0).getPlan_name());

                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        if (getContext() != null) Toast.makeText(getContext(),"Deta not found",Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
            }
        });
        p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
                myCall = SendData.fetch_subscription("3");
                myCall.enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        Log.d(TAG, "percent data"+new Gson().toJson(response.body()));
                        if(response.isSuccessful())
                        {

                            if (response.body().getStatuscode()!=0) {
                                mylist = response.body().getRegisteredUsers();
                                adapters = new PlanList(getContext(),mylist);
                                listViews.setAdapter(adapters);
                                setPlan.setText(mylist.get(0).getPlan_value());
                                planInfo.setText(mylist.get(0).getValue_type());
                                plan_nameS=mylist.get(0).getPlan_name();
                                plan_valueS=mylist.get(0).getPlan_value();
                                value_name.setText(mylist.get(0).getPlan_name());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        if (getContext() != null) Toast.makeText(getContext(),"Deta not found",Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
            }
        });
        p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendData= retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
                myCall = SendData.fetch_subscription("4");
                myCall.enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        Log.d(TAG, "percent data"+new Gson().toJson(response.body()));
                        if(response.isSuccessful())
                        {

                            if (response.body().getStatuscode()!=0) {
                                mylist = response.body().getRegisteredUsers();
                                adapters = new PlanList(getContext(),mylist);
                                listViews.setAdapter(adapters);
                                setPlan.setText(mylist.get(0).getPlan_value());
                                planInfo.setText(mylist.get(0).getValue_type());
                                plan_nameS=mylist.get(0).getPlan_name();
                                plan_valueS=mylist.get(0).getPlan_value();
                                value_name.setText(mylist.get(0).getPlan_name());

                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        if (getContext() != null) Toast.makeText(getContext(),"Deta not found",Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
            }
        });
        
        // Passes the currently shown plan name and value to FinalPayment along with the UID.
        // Before any tile reply has arrived, these carry whatever text the layout started with.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent=new Intent(getContext(), FinalPayment.class);
                intent.putExtra("value_name",value_name.getText().toString());
                    intent.putExtra("planValue",setPlan.getText().toString());
                    intent.putExtra("fromSharedPrfUID",from_shared_pref_UID);
                    getContext().startActivity(intent);
            }
        });

        // Shown immediately after building, so the dialog is already up while the expiry request
        // in Show_all_data is still pending.
        mydialog.show();
    }

}
