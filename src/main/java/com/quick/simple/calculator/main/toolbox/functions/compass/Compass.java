/*
 * Shows a compass heading from the accelerometer and magnetometer, the air pressure when a
 * pressure sensor exists, and location details once permission is granted and the services
 * availability check succeeds. Each sensor event runs onSensorChanged, which blends the reading
 * into the stored grav and magnetic arrays, derives the heading and posts a CompassUpdateRunnable
 * to the UI thread. Location work is tied to a HandlerThread started in onCreate: checkAplication
 * posts a start runnable to it, and requestLocationUpdates registers the listener on its looper.
 * Sensors are registered in onResume and released in onPause. The location listener follows the
 * same pair when RequestLocation and update are both true.
 */
package com.quick.simple.calculator.main.toolbox.functions.compass;

import formatting.CoordinateFormatter;

import support.ApiTasks;
import support.FusedLocationClient;
import support.ListenerCallback;

import app.base.BaseActivity;

import compassui.CompassUpdateRunnable;
import compassui.LocationUpdateListener;
import compassui.LocationUpdateRunnable;
import compassui.PermissionResultCallback;

import androidx.core.content.ContextCompat;

import util.NumberUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.icu.math.BigDecimal;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import runnables.ServiceStartRunnable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.quick.simple.calculator.R;

import runnables.GeocodeTask;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import completion.NoResultContinuation;

import calls.RegistrationCall;

import v2.PlayServicesAvailability;
import v2.PlayServicesVersion;

import v4.ViewFinder;

import internal.ApiManager;
import internal.ApiMessage;
import internal.ListenerHandle;
import internal.ListenerHandleKey;
import internal.ListenerRegistration;
import internal.RegistrationBuilder;
import internal.RegistrationParams;
import internal.RegistrationTask;
import internal.TaskRunner;

import tasks.CompletionSource;

public class Compass extends BaseActivity implements SensorEventListener {

    public ImageView c_imv;
    public TextView longitudeT, latitudeT, dT, diT;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public Sensor pressureSensor;
    /**
     * Stored gravity and magnetic vectors, three axes each. They start at zero and carry the
     * blended history from one event to the next.
     */
    public final float[] grav = new float[3];
    public final float[] magnetic = new float[3];
    /**
     * Holds the previous event's heading until onSensorChanged replaces it, so the old value can
     * still be handed to the UI runnable.
     */
    public float azimuth;
    /**
     * Formatted sensor texts; in this file they are only written.
     */
    public String SEALEVELPRESSURE, MAGNETIC, ADDRESS;
    public Geocoder geocoder;
    public Location last_location;
    public boolean hase_location = false;
    public float latitude, longitude, altitude, declination;
    /**
     * Set only once a location permission is confirmed. Together with update it gates location
     * registration in onResume and removal in onPause.
     */
    public boolean RequestLocation = false;

    public FusedLocationClient fusedLocationClient;
    /**
     * Result code from the availability check in onCreate, compared with ConnectionResult.SUCCESS
     * in checkAplication.
     */
    public int success;
    public LocationUpdateListener listener;
    public LocationRequest request;
    public boolean update = false;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Each axis of the fresh reading is blended with its stored value through
            // NumberUtils.interpolate, using factor 0.12, and written back in place.
            float[] values = event.values.clone();
            // low-pass filter the new readings into the stored ones
            if (grav != null) {
                for (int i = 0; i < values.length; i++) {
                    float old = grav[i];
                    grav[i] = NumberUtils.interpolate(values[i], old, 0.12F, old);
                }
            }
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // The field strength is computed from the stored vector before this event is blended
            // in, so it reflects the previous reading; for (30, 0, 40) it shows 50 μT.
            double b = Math.pow(magnetic[0], 2) + Math.pow(magnetic[1], 2) + Math.pow(magnetic[2], 2);
            MAGNETIC = getString(R.string.magnetic) + ": " + (int) Math.sqrt(b) + " μT";
            float[] values = event.values.clone();
            for (int i = 0; i < values.length; i++) {
                float old = magnetic[i];
                magnetic[i] = NumberUtils.interpolate(values[i], old, 0.12F, old);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
            float p = event.values[0];
            BigDecimal number = BigDecimal.valueOf(p);
            // Rounds to two places, half up; a reading of 1012.5 is shown as 1012.50 hPa.
            number = number.setScale(2, BigDecimal.ROUND_HALF_UP);
            SEALEVELPRESSURE = getString(R.string.atmospheric_pressure) + ": " + number + " hPa";
        }
        // Runs on every sensor event. Until a location exists it does nothing; after that it
        // refreshes the location texts and queues a geocode for the stored location each time.
        update_location(last_location);
        float lastAzimuth = azimuth;

        float Ax = grav[0];
        float Ay = grav[1];
        float Az = grav[2];
        float Ex = magnetic[0];
        float Ey = magnetic[1];
        float Ez = magnetic[2];
        // H is the cross product magnetic × gravity, a vector pointing east in device coordinates,
        // as in SensorManager.getRotationMatrix.
        float Hx = Ey * Az - Ez * Ay;
        float Hy = Ez * Ax - Ex * Az;
        float Hz = Ex * Ay - Ey * Ax;

        // If either vector is still all zero, its norm is zero and the results become NaN. The %
        // keeps NaN and (int) NaN is 0, so the text then reads north.
        float invH_norm = 1.0f / (float) Math.sqrt(Hx * Hx + Hy * Hy + Hz * Hz);
        float invA_norm = 1.0f / (float) Math.sqrt(Ax * Ax + Ay * Ay + Az * Az);

        float Hx_norm = Hx * invH_norm;
        float Hy_norm = Hy * invH_norm;
        float Hz_norm = Hz * invH_norm;

        float Ax_norm = Ax * invA_norm;
        // Ay_norm is not needed, because only the device-y component of the north vector, gravity
        // × east, enters the heading.
        float Az_norm = Az * invA_norm;

        // heading in degrees, normalised to [0, 360)
        float orientation = ((float) ((float) Math.atan2(Hy_norm, Az_norm * Hx_norm - Ax_norm * Hz_norm) / Math.PI)
                * 180.0F + 360.0F) % 360.0F;

        // atan2 returns radians in [-π, π], which are converted to degrees and shifted into range:
        // -90° plus 360 gives 270 after the remainder.
        azimuth = orientation;
        int orientationInt = (int) orientation;

        String direction;

        // 0, 1 and 359 count as north. The cardinal names cover the three integer degrees around
        // 90, 180 and 270. The diagonals show the angle from the nearest north or south, so 135
        // gives south east 45° and 300 gives north west 60°.
        if (orientationInt <= 358 && orientationInt >= 2) {
            if (orientationInt <= 88)
                direction = getString(R.string.north_east) + " " + orientationInt + "°";
            else if (orientationInt < 92)
                direction = getString(R.string.east);
            else if (orientationInt <= 178)
                direction = getString(R.string.south_east) + " " + (180 - orientationInt) + "°";
            else if (orientationInt < 182)
                direction = getString(R.string.south);
            else if (orientationInt <= 268)
                direction = getString(R.string.south_west) + " " + (orientationInt - 180) + "°";
            else if (orientationInt < 272)
                direction = getString(R.string.west);
            else
                direction = getString(R.string.north_west) + " " + (360 - orientationInt) + "°";
        } else direction = getString(R.string.north);

        // lastAzimuth was captured before azimuth was overwritten and goes to the runnable with
        // the direction text; view changes happen on the UI thread.
        runOnUiThread(new CompassUpdateRunnable(this, direction, lastAzimuth));
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void bindContentView() {
        setContentView(R.layout.compass_function);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The thread must be started before getLooper is called, because a thread that is not
        // running returns no looper.
        thread.start();

        handler = new Handler(thread.getLooper());

        latitudeT = (TextView) findViewById(R.id.latitudeT);
        longitudeT = (TextView) findViewById(R.id.longitudeT);

        dT = (TextView) findViewById(R.id.compass_degree);
        diT = (TextView) findViewById(R.id.compass_direction);

        c_imv = (ImageView) findViewById(R.id.compass_scale);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        // Stored now and read later by checkAplication.
        success = PlayServicesAvailability.INSTANCE.checkAvailability(
                this, PlayServicesVersion.VERSION_CODE);
        geocoder = new Geocoder(this, Locale.getDefault());

        getWindow().setStatusBarColor(getResources().getColor(R.color.color_background));
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        Window window = this.getWindow();

        // let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // register the permission request
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        PermissionResultCallback callback = new PermissionResultCallback(this);
        // register the permission request under a fresh request key
        ActivityResultLauncher<String[]> resultLauncher = registerForActivityResult(contract, callback);

        // Either fine or coarse permission is enough. Otherwise the system dialog asks for both,
        // and PermissionResultCallback receives the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            RequestLocation = true;
            checkAplication();
        } else {
            resultLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }

        // Placeholders until the first sensor event replaces them through the UI runnable.
        diT.setText(R.string.calculating);
        dT.setText(R.string.calculating);
    }

    /**
     * Created with the activity but started in onCreate. handler wraps its looper, so posted
     * location work runs off the UI thread.
     */
    public final HandlerThread thread = new HandlerThread("LocationThread");
    public Handler handler = null;


    /**
     * Relies on success and handler, both set in onCreate, so it must not run before them. If the
     * check failed, the activity shows a message and finishes.
     */
    public final void checkAplication() {
        if (success == ConnectionResult.SUCCESS) {
            handler.post(new ServiceStartRunnable(16, this));
        } else {
            Toast.makeText(getApplicationContext(), "Not available on this device.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due run and then ends the location thread; its
        // looper is gone afterwards.
        thread.quitSafely();
    }

    // registers the location listener with the location client on the location thread
    public final void requestLocationUpdates() {
        // Reads the client, request and listener fields as they stand at call time.
        FusedLocationClient client = fusedLocationClient;
        LocationRequest locationRequest = request;
        LocationUpdateListener updateListener = listener;
        Looper looper = thread.getLooper();
        // A thread that has quit yields no looper, so the calling thread's looper is used instead.
        if (looper == null) {
            looper = Looper.myLooper();
            ViewFinder.checkNotNull(looper, "invalid null looper");
        }
        String simpleName = LocationUpdateListener.class.getSimpleName();
        ViewFinder.checkNotNull(updateListener, "Listener must not be null");
        // The handle binds the listener to the chosen looper under its class name; its key is used
        // again for the unregister call.
        ListenerHandle holder = new ListenerHandle(looper, updateListener, simpleName);
        ListenerCallback unregisterCallback = new ListenerCallback(client, holder);
        RegistrationCall registerCall = new RegistrationCall(unregisterCallback, 10, locationRequest);
        RegistrationBuilder builder = new RegistrationBuilder();
        TaskRunner runner = TaskRunner.INSTANCE;
        builder.register = registerCall;
        builder.unregister = unregisterCallback;
        builder.holder = holder;
        // builder carries the register and unregister calls and the handle. params wraps it with
        // auto-resolve on and no feature list.
        builder.methodKey = 2436;
        ListenerHandleKey key = holder.key;
        ViewFinder.checkNotNull(key, "Key must not be null");
        ListenerHandle builderHolder = builder.holder;
        int methodKey = builder.methodKey;
        RegistrationParams params = new RegistrationParams();
        params.builder = builder;
        params.holder = builderHolder;
        params.features = null;
        params.autoResolve = true;
        params.methodKey = methodKey;
        RegistrationCall unregisterCall = new RegistrationCall(builder, key);
        ViewFinder.checkNotNull(builderHolder.key, "Listener has already been released.");
        ViewFinder.checkNotNull((ListenerHandleKey) unregisterCall.argument, "Listener has already been released.");
        ApiManager manager = client.manager;
        // The manager starts tracking the completion source before the task is built; the
        // registration and the source then travel together as one task.
        CompletionSource taskSource = new CompletionSource();
        manager.trackCall(taskSource, params.methodKey, client);
        ListenerRegistration registration = new ListenerRegistration(params, unregisterCall, runner);
        RegistrationTask task = new RegistrationTask(registration, taskSource);
        int count = manager.requestCount.get();
        ApiMessage message = new ApiMessage(task, count, client);
        Handler managerHandler = manager.handler;
        // Handing the message to the manager's handler makes the registration asynchronous, so
        // this method returns before it completes.
        managerHandler.sendMessage(managerHandler.obtainMessage(8, message));
    }


    @Override
    public final void onPause() {
        super.onPause();
        // The key is rebuilt from the same listener and type name that requestLocationUpdates
        // used, so it names that registration. The returned task's outcome is discarded through
        // NoResultContinuation.
        if (RequestLocation && update) {
            if (fusedLocationClient != null) {
                LocationUpdateListener updateListener = listener;
                String simpleName = LocationUpdateListener.class.getSimpleName();
                ViewFinder.checkNotNull(updateListener, "Listener must not be null");
                ViewFinder.checkNotEmpty(simpleName, "Listener type must not be empty");
                // stop the location updates registered in requestLocationUpdates()
                fusedLocationClient.unregisterListener(new ListenerHandleKey(simpleName, updateListener), 2418)
                        .continueWith(ApiTasks.INSTANCE, NoResultContinuation.INSTANCE);
            }
        }

        // Sensor listeners are released on every pause, whatever the location state.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    // onResume()
    @Override
    public final void onResume() {
        super.onResume();
        if (RequestLocation && update) requestLocationUpdates();
        // A sensor the device lacks is null from onCreate and is skipped here. Pressure uses the
        // slower normal rate; the other two use the game rate.
        if (accelerometer != null)
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        if (magnetometer != null)
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        if (pressureSensor != null)
            sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    //location
    public static final java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Ignores null. Otherwise it stores the location and queues a GeocodeTask on the single-thread
     * executor, so lookups run one at a time in order. It then formats the texts and posts a
     * LocationUpdateRunnable.
     */
    public final void update_location(Location location) {
        if (location != null) {
            last_location = location;
            Runnable geocodeLocationRunnable = new GeocodeTask(this, 14, location);
            executor.execute(geocodeLocationRunnable);

            String LOCATION = getString(R.string.latitude) + ": " + CoordinateFormatter.format(location.getLatitude()) + " "
                    + getString(R.string.longitude) + ": " + CoordinateFormatter.format(location.getLongitude());

            // Two decimal places, half up, as for pressure and speed.
            String ALTITUDE = getString(R.string.altitude) + ": " + BigDecimal.valueOf(location.getAltitude()).setScale(2, BigDecimal.ROUND_HALF_UP) + " m";

            float speed = location.getSpeed();
            BigDecimal number = BigDecimal.valueOf(speed);
            number = number.setScale(2, BigDecimal.ROUND_HALF_UP);

            String SPEED = getString(R.string.speed)+": " + number + " m/s";

            float x = (float) magnetic[0];
            float y = (float) magnetic[1];
            float z = (float) magnetic[2];

            double a = Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2);

            // Integer magnitude of the stored magnetic vector, truncated: (12.3, 0, 0) gives 12.
            int B = (int) Math.sqrt(a);


            hase_location = true;

            latitude = (float) location.getLatitude();
            longitude = (float) location.getLongitude();
            altitude = (float) location.getAltitude();
            GeomagneticField field = new GeomagneticField(latitude,
                    longitude, altitude, System.currentTimeMillis());

            // Declination comes from the platform's geomagnetic model at this position and the
            // current time; it is kept in the field and not passed to the runnable.
            declination = field.getDeclination();

            runOnUiThread(new LocationUpdateRunnable(this, LOCATION, ALTITUDE, SPEED, B));
        }
    }
}
