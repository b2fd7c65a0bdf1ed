/*
 * Started service that, on creation, shows a long toast with its locale's language and the
 * hexString tag of its resources, then stops itself.
 */
package com.torvavia.amis.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

public class TestService extends Service {
    private final String TAG = "TestService";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before super makes getResources in onCreate reflect the locale
        // chosen by LocaleManager.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
        Log.d(TAG, "attachBaseContext");
    }

    public TestService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        Toast.makeText(TestService.this, LocaleManager.getLocale(getResources()).getLanguage() + " " + Utility.hexString(getResources()), Toast.LENGTH_LONG).show();
        this.stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to it, so it runs only when started.
        return null;
    }
}
