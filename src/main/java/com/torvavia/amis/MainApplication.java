/*
 * Sets up process-wide state for the app. onCreate turns a fixed list of model classes into Kotlin
 * class references and opens one Realm over them. That Realm sits in a static field that screens
 * and callbacks read directly or through getRealm. The Retrofit service is built once under the
 * instance lock and then reused, so every caller shares one OkHttp client and one connectivity
 * check. The interceptor reads whichever listener is set when a request runs, so a listener
 * registered after the client was built is still told.
 */
package com.torvavia.amis;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.torvavia.amis.model.AnswerParam;
import com.torvavia.amis.model.BorderPriceData;
import com.torvavia.amis.model.BorderPriceProductSubmit;
import com.torvavia.amis.model.Brand;
import com.torvavia.amis.model.CountryResponse;
import com.torvavia.amis.model.DollarRate;
import com.torvavia.amis.model.LoginParams;
import com.torvavia.amis.model.MarketPriceData;
import com.torvavia.amis.model.MarketPriceProductSubmit;
import com.torvavia.amis.model.Miller;
import com.torvavia.amis.model.MillerPriceResponseData;
import com.torvavia.amis.model.MillerSubmitData;
import com.torvavia.amis.model.PostProduct;
import com.torvavia.amis.model.Product;
import com.torvavia.amis.model.ProductVolume;
import com.torvavia.amis.model.ReportsData;
import com.torvavia.amis.model.ReportsResponse;
import com.torvavia.amis.model.SuperMarketSubmitData;
import com.torvavia.amis.model.Supermarket;
import com.torvavia.amis.model.TempQst;
import com.torvavia.amis.model.Town;
import com.torvavia.amis.model.Weight;
import com.torvavia.amis.rest.ApiInterface;
import com.torvavia.amis.rest.InternetConnectionListener;
import com.torvavia.amis.util.NoConnectivityException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import io.realm.kotlin.Realm;
import io.realm.kotlin.RealmConfiguration;
import io.realm.kotlin.types.RealmObject;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app-wide Realm and the REST client. The client is built from Constants.BASE_URL when it
 * is first asked for; with no network each request fails with NoConnectivityException and the
 * listener set by the screen on show is told.
 */
public class MainApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null if it is called before the application has been
     * created.
     */
    public static MainApplication instance;
    /**
     * Opened once in onCreate and not closed anywhere in this class; every reader shares this one
     * instance.
     */
    public static Realm realm;
    /**
     * Null until the first getApiService call builds it; every later call returns this same
     * object.
     */
    private ApiInterface apiService;
    /**
     * Written by screens and read by the interceptor on OkHttp's thread; while it is null, an
     * offline request fails without anyone being told.
     */
    private InternetConnectionListener internetConnectionListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Realm's Kotlin API takes KClass references, so each Java Class is converted before it
        // goes into the set; the HashSet also drops a class listed twice.
        Set<KClass<? extends RealmObject>> schema = new HashSet<>();
        for (Class<? extends RealmObject> model : Arrays.<Class<? extends RealmObject>>asList(
                AnswerParam.class, BorderPriceData.class, BorderPriceProductSubmit.class, Brand.class,
                CountryResponse.class, DollarRate.class, LoginParams.class, MarketPriceData.class,
                MarketPriceProductSubmit.class, Miller.class, MillerPriceResponseData.class,
                MillerSubmitData.class, PostProduct.class, Product.class, ProductVolume.class,
                ReportsData.class, ReportsResponse.class, SuperMarketSubmitData.class, Supermarket.class,
                TempQst.class, Town.class, Weight.class)) {
            schema.add(JvmClassMappingKt.getKotlinClass(model));
        }
        // Only the classes in the list above are part of the schema, so a model left out of it
        // cannot be stored or queried through this Realm.
        realm = Realm.Companion.open(RealmConfiguration.Companion.create(schema));
    }

    public static synchronized MainApplication getInstance() {
        return instance;
    }

    public static Realm getRealm() {
        return realm;
    }

    /**
     * Synchronized so that two threads asking at once still build only one client.
     */
    public synchronized ApiInterface getApiService() {
        if (apiService == null) {
            // Callbacks and the listener run on the main thread, as Retrofit does on a device.
            Handler mainThread = new Handler(Looper.getMainLooper());
            // The check runs before every request rather than once at build time, so a network
            // lost between two calls is still caught.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Read through instance, the application that is running now.
                        if (!instance.isConnected()) {
                            InternetConnectionListener listener = instance.internetConnectionListener;
                            if (listener != null) {
                                // Posted rather than called directly: the interceptor runs on the
                                // request's own thread, while the listener runs on the main
                                // thread, after the exception has already been thrown.
                                mainThread.post(listener::onInternetUnavailable);
                            }
                            throw new NoConnectivityException();
                        }
                        return chain.proceed(chain.request());
                    })
                    .build();
            // callbackExecutor routes every Retrofit callback through the same main-thread
            // handler, so onResponse and onFailure may touch views.
            apiService = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client)
                    .callbackExecutor(mainThread::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiService;
    }

    /**
     * Only the active network is consulted: no active network, or one that is not yet connected,
     * counts as offline.
     */
    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Replaces any earlier listener, because only one is kept at a time.
     */
    public void setInternetConnectionListener(InternetConnectionListener listener) {
        internetConnectionListener = listener;
    }

    /**
     * After this call, offline requests fail without notifying any screen.
     */
    public void removeInternetConnectionListener() {
        internetConnectionListener = null;
    }
}
