/*
 * Reads the preferred locale from the current resources, makes it the JVM default and returns a
 * context whose configuration carries it; getLanguage and getLocale share that lookup.
 */
package com.torvavia.amis.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * The app follows the device's language; its screens and services wrap their base context with
 * setLocale so their resources use it.
 */
public class LocaleManager {

    public static Context setLocale(Context context) {
        Locale locale = getLocale(context.getResources());
        Locale.setDefault(locale);
        // The configuration is copied so the incoming context's own resources are left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static String getLanguage(Context context) {
        return getLocale(context.getResources()).getLanguage();
    }

    public static Locale getLocale(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        // From API 24 configurations hold a locale list whose first entry is preferred; older
        // releases have one locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? configuration.getLocales().get(0) : configuration.locale;
    }
}
