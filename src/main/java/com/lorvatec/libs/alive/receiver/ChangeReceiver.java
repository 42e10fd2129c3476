package com.lorvatec.libs.alive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.experiment.FunctionUsage;
import app.keepalive.KeepAliveManager;

public class ChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The context is set first so that start() has one even when this receiver is the first
        // entry point into the app.
        FunctionUsage.Utils.initContext(context);
        KeepAliveManager.getInstance().start();
    }
}
