/*
 * Main screen after login: a navigation drawer with three items swaps fragments in frameLayout or
 * logs the user out. onCreate loads the stored credentials, shows NewDashboard at once, and on
 * each item click records the next fragment class; the fragment is created and swapped in only
 * when the drawer starts closing. Choosing LogOut sends the stored phone and password to the
 * server, and on status 1 clears the preference keys LogIn checks and returns to LogIn.
 */
package com.support.tradesafex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shrikanthravi.customnavigationdrawer2.data.MenuItem;
import com.shrikanthravi.customnavigationdrawer2.widget.SNavigationDrawer;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.POJO.After_data_save_response_from_server;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.POJO.ServerResponse;
import com.support.tradesafex.POJO.ServerResponse_forNAC_data;
import com.support.tradesafex.Retrofit_instance.retrofit_instance;
import com.support.tradesafex.SaveDataToServer.getData_From_App_Save_to_server;
import com.support.tradesafex.fragments.NewDashboard;
import com.support.tradesafex.fragments.NewNewsFeed;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuDashboard extends AppCompatActivity {
    SNavigationDrawer sNavigationDrawer;
    /**
     * Holds the pending choice between an item click and the drawer closing, when it is
     * instantiated.
     */
    Class fragmentClass;
    getData_From_App_Save_to_server SendData;
    /**
     * Static, so it keeps the last created fragment for the whole process and is visible to other
     * classes.
     */
    public static Fragment fragment = null;
    List<RegisteredUser> mylist;
    Call<ServerResponse_forNAC_data> init_Calls;
    Call<ServerResponse> init_Call;
    SharedPreferences sharedPreferences;
    String from_shared_pref_UID,from_shared_password,from_shared_phone;
    int color1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_dashboard);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.hide();
        }

        //Getting data from sharedpref
        sharedPreferences = getSharedPreferences(Names_and_Codes.Login_credentials, MODE_PRIVATE);
        // Read from the "Phone" key like from_shared_phone, so both hold the stored phone; logout
        // sends this value as the phone argument.
        from_shared_pref_UID=sharedPreferences.getString("Phone", Names_and_Codes.DEFAULT_UID);
        from_shared_password=sharedPreferences.getString("Password", "");
        from_shared_phone=sharedPreferences.getString("Phone", Names_and_Codes.DEFAULT_PHONE);



        sNavigationDrawer = findViewById(R.id.navigationDrawer);

        List<MenuItem> menuItemList = new ArrayList<>();

        menuItemList.add(new MenuItem("Dashboard", R.drawable.menudashboard));
        menuItemList.add(new MenuItem("News", R.drawable.news_bg));
        menuItemList.add(new MenuItem("LogOut", R.drawable.imageslogout));


        sNavigationDrawer.setMenuItemList(menuItemList);

        fragmentClass = NewDashboard.class;
        try {
            // newInstance needs a public no-argument constructor; if it throws, fragment keeps its
            // earlier value and the transaction below uses that.
            fragment = NewDashboard.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                    android.R.animator.fade_out).replace(R.id.frameLayout, fragment).commit();
        }
        sNavigationDrawer.setOnMenuItemClickListener(new SNavigationDrawer.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClicked(int position) {
                System.out.println("Position " + position);


                // Positions follow the order in which the items were added: 0 Dashboard, 1 News, 2
                // LogOut.
                switch (position) {

                    case 0:
                        fragmentClass=NewDashboard.class;
                        break;
                    case 1:
                        fragmentClass=NewNewsFeed.class;
                        break;
                    case 2:
                        // fragmentClass is left unchanged here, so closing the drawer recreates
                        // the previously chosen fragment while the logout request runs.
                        logout(from_shared_pref_UID,from_shared_password);
                        break;

                }

                // A new listener is set on every click; until the first click no listener exists,
                // so closing the drawer swaps nothing.
                sNavigationDrawer.setDrawerListener(new SNavigationDrawer.DrawerListener() {
                    @Override
                    public void onDrawerOpening() {

                    }

                    @Override
                    public void onDrawerClosing() {
                        System.out.println("Drawer closed");

                        try {
                            // A fresh instance is created on each close, even when the same item
                            // is chosen again.
                            fragment = (Fragment) fragmentClass.newInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (fragment != null) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                    android.R.animator.fade_out).replace(R.id.frameLayout, fragment).commit();
                        }

                    }

                    @Override
                    public void onDrawerOpened() {

                    }

                    @Override
                    public void onDrawerClosed() {

                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                        System.out.println("State " + newState);
                    }
                });
            }
        });


    }
    private void logout(String pphone, String password) {
        SendData = retrofit_instance.getRetrofit().create(getData_From_App_Save_to_server.class);
        Call<After_data_save_response_from_server> call = SendData.logout(pphone, password);

        call.enqueue(new Callback<After_data_save_response_from_server>() {
            @Override
            public void onResponse(Call<After_data_save_response_from_server> call, Response<After_data_save_response_from_server> response) {

                if (response.isSuccessful()) {
                    int result = response.body().getStatusCode();
                    // Status code 1 means the server accepted the logout; any other code leaves
                    // the stored credentials in place.
                    if (result == 1) {
                        reset_login_credentials();
                        // Finishing the dashboard first means the back button from LogIn does not
                        // return here.
                        finish();
                        startActivity(new Intent(MenuDashboard.this, LogIn.class));



                    } else {
                        Toast.makeText(MenuDashboard.this, "Unable to logout"+pphone, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<After_data_save_response_from_server> call, Throwable t) {
                Toast.makeText(MenuDashboard.this, "Failed!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
    public void reset_login_credentials() {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        sharedPreferences = getSharedPreferences(Names_and_Codes.Login_credentials, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Putting null for a key removes it from SharedPreferences, so LogIn's getString("UserID",
        // null) returns null and the login form is shown.
        editor.putString("Phone", null);
        editor.putString("Password", null);
        editor.putString("UserID", null);
        editor.commit();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
