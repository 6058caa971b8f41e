/*
 * Splash activity that shows a loading dialog which Back cannot dismiss, and drives Firebase
 * Remote Config. It schedules a settings task, loads default values from an XML resource into the
 * config store, starts a fetch and, if the fetch succeeds, activation. The result goes to a
 * callback on the main thread. An update listener joins the shared config's listener set when the
 * activity is created and leaves it in onDestroy. openMainActivity starts MainActivity, sets the
 * static adDismissed flag and finishes the splash, and onRestart takes that path directly.
 */
package com.quick.simple.calculator;

import ui.LoadingDialog;

import firebase.FirebaseCore;

import executors.DirectExecutor;

import tasks.ConnectivityMonitor;
import tasks.TaskThreads;
import tasks.ListenerWrapper;
import tasks.PendingTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.emoji2.text.y_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.TN;
import com.google.android.gms.internal.ads.ox;
import com.quick.simple.calculator.main.MainActivity;

import fetching.FetchCallable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import realtime.ListenerSet;

import completion.ContinueCallback;

import scheduling.FetchTask;

import remoteconfig.ActivateListener;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

import configdata.ConfigContainer;
import configdata.ConfigFetcher;
import configdata.ConfigUpdateListener;
import configdata.SettingsStore;

import callbacks.TaskListener;

public class SpalshCode extends Activity {

    /**
     * Created in onCreate. openMainActivity clears all of its pending callbacks and messages so
     * nothing queued runs after the splash has finished.
     */
    public Handler handler;
    public InterstitialAd interstitialAd;
    public LoadingDialog loadingDialog;
    /**
     * Static, so SplashTwo can reset it to false before starting this screen. It becomes true on
     * pause and when leaving for MainActivity.
     */
    public static boolean adDismissed;
    /**
     * Static and assigned in onCreate; onDestroy reads it to remove this activity's update
     * listener.
     */
    public static RemoteConfig remoteConfig;
    public ConfigUpdateListener updateListener;
    public final void openMainActivity() {

        Intent mainIntent = new Intent(SpalshCode.this, MainActivity.class);
        startActivity(mainIntent);
        adDismissed = true;
        // Passing a null token removes every pending runnable and message. The activity is
        // finished last, so the splash leaves the back stack.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        finish();
    }


    public final void dismissLoadingDialog() {
        if (isDestroyed()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493050);
        handler = new Handler();
        MyApplication application = (MyApplication) getApplication();


        loadingDialog = new LoadingDialog(this, 2131886376);
        loadingDialog.getWindow();
        // The dialog cannot be cancelled with Back, so only code such as dismissLoadingDialog
        // closes it.
        loadingDialog.setCancelable(false);
        // Looked up through Firebase's component registry, which MyApplication initialized before
        // any activity was created.
        remoteConfig = ((RemoteConfigComponent) FirebaseCore.getInstance().get(RemoteConfigComponent.class)).getRemoteConfig();
        long defaultFetchInterval = ConfigFetcher.DEFAULT_FETCH_INTERVAL;
        y_2 builder = new y_2();
        builder.a = 60L;
        builder.b = defaultFetchInterval;

        FetchTask task = new FetchTask(remoteConfig, 4, builder);
        ox.d(task, remoteConfig.executor);


        // Default values are parsed by hand from XML resource 2132017157. Each entry element gives
        // one pair, made from the text of its key child and its value child.
        Context context = remoteConfig.context;
        Map<String, String> xmlDefaults = new HashMap<>();
        try {

            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(2132017157);
                String currentTag = null;
                String key = null;
                String value = null;
                // Starts from the current event instead of calling next first, so the
                // start-document event is seen once and ignored.
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String tagName;
                    // currentTag records the child element that is open, so the TEXT event that
                    // follows knows whether it holds a key or a value.
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        tagName = parser.getName();
                        // When an entry closes, the pair is stored only if both parts were read,
                        // and both are then reset so a missing part cannot carry over into the
                        // next entry. For example, <entry><key>k</key></entry> logs a warning and
                        // stores nothing.
                        if (tagName.equals("entry")) {
                            if (key != null && value != null) {
                                xmlDefaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // currentTag is cleared at every end tag, so whitespace between elements
                        // is never read as a key or a value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        int index = 0;

                        tagName = currentTag;
                        // A switch on a String: the hash code picks a candidate, equals confirms
                        // it, and the result is index 0 for key, 1 for value and -1 otherwise.
                        switch (tagName.hashCode()) {
                            case 106079:
                                if (tagName.equals("key")) {
                                    index = 0;
                                    break;
                                }
                                index = -1;
                                break;
                            case 111972721:
                                if (tagName.equals("value")) {
                                    index = 1;
                                    break;
                                }
                                index = -1;
                                break;
                            default:
                                index = -1;
                                break;
                        }

                        // A second key or value inside the same entry overwrites the earlier text.
                        switch (index) {
                            case 0:
                                key = parser.getText();
                                break;
                            case 1:
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }

                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException xmlPullParserException) {
            // A parse error is only logged. Entries read before it stay in xmlDefaults and are
            // still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", xmlPullParserException);
        }
        try
        {

            TN configBuilder = ConfigContainer.builder();
            // The defaults map is turned into a JSONObject inside a config container, which is
            // written to the config store; the continuation runs on the direct executor.
            configBuilder.b = new JSONObject(xmlDefaults);
            remoteConfig.configStore.put(configBuilder.a()).onSuccessTask(DirectExecutor.INSTANCE, new TaskListener(6));
        } catch (JSONException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            ox.h(null);

        }
        ConfigFetcher configFetcher = remoteConfig.fetcher;
        SettingsStore settingsStore = configFetcher.settingsStore;
        defaultFetchInterval = ConfigFetcher.DEFAULT_FETCH_INTERVAL;
        // The minimum fetch interval comes from the settings preferences and falls back to the
        // default interval when none has been stored.
        long memoryFetchInterval = settingsStore.prefs.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
        // The headers are copied so that adding the fetch-type header leaves the fetcher's own map
        // unchanged.
        Map<String, String> customHeaders = new HashMap<>(configFetcher.customHeaders);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        PendingTask taskClient = configFetcher.httpClient.fetchTask();
        // The fetch runs after the HTTP client's task, on the fetcher's executor. Activation then
        // runs on the config executor, and only if the fetch succeeded.
        PendingTask fetchTask = taskClient.continueWithTask(configFetcher.executor,
                new FetchCallable(configFetcher, memoryFetchInterval, customHeaders)).onSuccessTask(DirectExecutor.INSTANCE, new TaskListener(7));
        ActivateListener completionListener = new ActivateListener(remoteConfig);
        PendingTask activateTask = fetchTask.onSuccessTask(remoteConfig.executor, completionListener);
        ContinueCallback callback = new ContinueCallback(1, this);
        // The callback is wrapped to run on the main thread, and the same wrapper is also
        // registered with this activity's ConnectivityMonitor.
        ListenerWrapper wrapper = new ListenerWrapper(TaskThreads.mainThread, callback);
        activateTask.listeners.add(wrapper);
        ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.getInstance(this);
        connectivityMonitor.register(wrapper);
        activateTask.notifyListeners();
        ConfigUpdateListener updateListener = new ConfigUpdateListener(1, this);
        this.updateListener = updateListener;
        ListenerSet listenerSet = remoteConfig.listeners;
        // Adding and notifying happen while holding the set's lock, which onDestroy also takes
        // before removing, so the two changes to the shared set never overlap.
        synchronized (listenerSet) {
            ((Set) listenerSet.listeners).add(updateListener);
            listenerSet.onListenersChanged();
        }

    }



    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any pause, such as the app going into the background, sets the shared flag.
        adDismissed = true;

    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The update listener leaves the shared config's set with this screen.
        ListenerSet listenerSet = remoteConfig.listeners;
        synchronized (listenerSet) {
            ((Set) listenerSet.listeners).remove(updateListener);
            listenerSet.onListenersChanged();
        }

        // The ad reference is dropped so that the destroyed activity no longer holds it.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Coming back to this activity after it was stopped goes straight to MainActivity instead
        // of repeating the config work.
        openMainActivity();
    }


}
