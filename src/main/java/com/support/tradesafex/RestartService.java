package com.support.tradesafex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered on connectivity changes when a dashboard goes away: starts the messaging service again.
 */
public class RestartService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, MyFirebaseMessagingService.class));
    }
}
