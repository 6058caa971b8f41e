/*
 * Robolectric tests feed fake accelerometer, magnetometer and pressure events, plus a fake last
 * known GPS location, to the compass activity. They check the heading, direction name, pressure
 * text and location texts. They also check how permission answers set RequestLocation and that
 * pausing unregisters the activity as a sensor listener. Sensors and location must be placed on
 * the shadow services before setup so the activity finds them when it starts.
 */
package com.quick.simple.calculator.main.toolbox.functions.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    /**
     * Registers the three sensor types on the shadow SensorManager while the activity is only
     * built, not yet created, so that they exist when setup runs its lifecycle.
     */
    private static ActivityController<Compass> withSensors() {
        ActivityController<Compass> controller = Robolectric.buildActivity(Compass.class);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE}) {
            Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        return controller;
    }

    /**
     * Delivers the event to every registered listener, then idles the main looper so any UI update
     * the handler posts has run before the caller asserts.
     */
    private static void send(Compass compass, Sensor sensor, float... values) {
        Shadows.shadowOf(compass.sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, values).build());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sensorEventsGiveHeadingAndPermissionAnswerStartsLocation() {
        ActivityController<Compass> controller = withSensors().setup();
        Compass compass = controller.get();
        // Gravity along +z means the device lies flat. With the field along -x, the heading comes
        // out as 90°, East. Pressure is shown to two decimals, so 1013.256 becomes 1013.26.
        send(compass, compass.accelerometer, 0f, 0f, 9.81f);
        send(compass, compass.pressureSensor, 1013.256f);
        send(compass, compass.magnetometer, -30f, 0f, -45f);
        send(compass, compass.magnetometer, -30f, 0f, -45f);
        assertEquals("East", compass.diT.getText().toString());
        assertEquals("90°", compass.dT.getText().toString());
        // no location yet: pressure and the field strength of the reading before
        assertEquals("Pressure: 1013.26 hPa\nMagnetic field: 6 μT", compass.longitudeT.getText().toString());

        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(compass).getLastRequestedPermission();
        // The results are PackageManager values, -1 for denied and 0 for granted. Both denied
        // leaves RequestLocation false, and granting the second permission alone sets it.
        compass.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertFalse(compass.RequestLocation);
        compass.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, 0});
        assertTrue(compass.RequestLocation);

        controller.pause();
        assertFalse(Shadows.shadowOf(compass.sensorManager).hasListener(compass));
    }

    @Test
    public void grantedPermissionAndLastKnownLocationShowLocationTexts() {
        // Fine location is granted and the GPS last known location is set before setup, so the
        // activity finds both as it starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<Compass> controller = withSensors();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(51.5);
        location.setLongitude(-0.125);
        location.setAltitude(35.5);
        location.setSpeed(1.25f);
        Shadows.shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Compass compass = controller.setup().get();
        // Work passes between the looper of compass.thread and the main looper, so both are idled
        // in turns a few times until the texts settle.
        for (int i = 0; i < 3; i++) {
            Shadows.shadowOf(compass.thread.getLooper()).idle();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // 51.5° is 51° 30'. For -0.125°, 0.125 × 60 = 7.5 minutes, which is 7' 30", with the minus
        // sign kept on the degrees. No magnetometer event was sent, so the field shows 0 μT.
        assertEquals("Latitude: 51°30'0\" Longitude: -0°7'30\"", compass.latitudeT.getText().toString());
        assertEquals("Altitude: 35.50 m\nSpeed: 1.25 m/s\nMagnetic field: 0 μT", compass.longitudeT.getText().toString());

        controller.pause();
        assertFalse(Shadows.shadowOf(compass.sensorManager).hasListener(compass));
    }
}
