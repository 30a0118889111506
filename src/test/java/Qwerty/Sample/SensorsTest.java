/*
 * Drives the Sensors screen under Robolectric against a fake device with twelve sensors, and
 * checks what the screen shows. Setup fills the shadow sensor manager and the device map before
 * each test. Each test then starts the screen from the manifest's launcher intent, pushes events
 * through send, and compares view text with strings built by header and threeAxis from the same
 * labels, sensor names and units.
 */
package Qwerty.Sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SensorsTest {
    /**
     * This array and the two after it are read by a shared index, as are the three single-value
     * arrays, so a type, its unit and its view must keep the same position; the rotation vector's
     * empty unit still leaves a space before each line end.
     */
    private static final int[] THREE_AXIS = { Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_ORIENTATION, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GRAVITY,
            Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_ROTATION_VECTOR };
    private static final String[] THREE_AXIS_UNITS = { "m/s^2", "uT", "°", "rad/s", "m/s^2", "m/s^2", "" };
    private static final int[] THREE_AXIS_VIEWS = { R.id.txtACCELEROMETER, R.id.txtMAGNETIC_FIELD,
            R.id.txtORIENTATION, R.id.txtGYROSCOPE, R.id.txtGRAVITY, R.id.txtACCELERATION,
            R.id.txtROTATION_VECTOR };
    private static final int[] SINGLE_VALUE = { Sensor.TYPE_LIGHT, Sensor.TYPE_PRESSURE,
            Sensor.TYPE_TEMPERATURE, Sensor.TYPE_PROXIMITY };
    private static final String[] SINGLE_VALUE_UNITS = { "lux", "hPa", "°C", "cm" };
    private static final int[] SINGLE_VALUE_VIEWS = { R.id.txtLIGHT, R.id.txtPRESSURE, R.id.txtTEMPERATURE,
            R.id.txtPROXIMITY };
    /** A sensor that the device has and the screen does not show. */
    private static final int UNSHOWN = Sensor.TYPE_STEP_COUNTER;

    /**
     * Holds one sensor per type, keyed by type; its size, twelve here, is the count the start
     * button's text must show.
     */
    private final Map<Integer, Sensor> device = new HashMap<>();
    private ShadowSensorManager sensorManager;
    private ActivityController<? extends Sensors> controller;
    private Sensors activity;

    @Before
    public void giveTheDeviceSensors() {
        Application app = RuntimeEnvironment.getApplication();
        sensorManager = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        for (int[] types : new int[][] { THREE_AXIS, SINGLE_VALUE, { UNSHOWN } }) {
            for (int type : types) {
                Sensor sensor = ShadowSensor.newInstance(type);
                // A distinct name per sensor lets the header text prove which sensor's details a
                // view shows.
                shadowOf(sensor).setName("sensor " + type);
                sensorManager.addSensor(sensor);
                device.put(type, sensor);
            }
        }
    }

    /** Starts a new Sensors screen the way Android does: from the manifest's launcher intent. */
    private void startFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the launcher activity is not a Sensors, and a missing launcher
        // intent fails with a NullPointerException; setup() takes the screen through create, start
        // and resume, so its listeners are registered before any send.
        Class<? extends Sensors> screen = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Sensors.class);
        controller = Robolectric.buildActivity(screen, launch).setup();
        activity = controller.get();
    }

    private void send(int type, float... values) {
        // The type must be one added in setup; any other gives a null sensor.
        Sensor sensor = device.get(type);
        sensorManager.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins every shown view's text with '|' separators, so one string comparison detects a change
     * in any of them.
     */
    private String readings() {
        StringBuilder all = new StringBuilder();
        for (int[] views : new int[][] { THREE_AXIS_VIEWS, SINGLE_VALUE_VIEWS }) {
            for (int id : views) {
                all.append(text(id)).append('|');
            }
        }
        return all.toString();
    }

    private String header(int type) {
        Sensor sensor = device.get(type);
        return activity.getString(R.string.DeviceNameLabel) + ":" + sensor.getName() + "\r\n"
                + activity.getString(R.string.VersionLabel) + ":" + sensor.getVersion() + "\r\n"
                + activity.getString(R.string.VendorLabel) + ":" + sensor.getVendor() + "\r\n";
    }

    /**
     * Floats are concatenated through Float.toString, so threeAxis(0, 1.5f, -2f, 3.25f) yields the
     * header followed by "X: 1.5 m/s^2\r\nY: -2.0 m/s^2\r\nZ: 3.25 m/s^2\r\n".
     */
    private String threeAxis(int i, float x, float y, float z) {
        String unit = " " + THREE_AXIS_UNITS[i] + "\r\n";
        return header(THREE_AXIS[i]) + "X: " + x + unit + "Y: " + y + unit + "Z: " + z + unit;
    }

    @Test
    public void startsFromLauncherWithSensorCountAndAd() throws Exception {
        startFromLauncher();

        assertEquals(Sensors.class, activity.getClass());
        assertEquals(activity.getString(R.string.Note1Label) + " " + device.size()
                + activity.getString(R.string.Note2Label), text(R.id.button1));
        // The ad slot's text comes from AdView.loadAd, so this holds only once the screen has
        // loaded an ad.
        assertTrue(text(R.id.adView).length() > 0);
    }

    @Test
    public void threeAxisReadingsRefreshOnlyOnEveryFiftiethEvent() throws Exception {
        for (int i = 0; i < THREE_AXIS.length; i++) {
            // A fresh screen for each type, so each type's first event is one that refreshes.
            startFromLauncher();
            send(THREE_AXIS[i], 1.5f, -2f, 3.25f);
            assertEquals(threeAxis(i, 1.5f, -2f, 3.25f), text(THREE_AXIS_VIEWS[i]));
            // Pausing empties the manager's listeners, as the pause test checks, so later events
            // reach only the next screen.
            controller.pause();
        }

        startFromLauncher();
        send(Sensor.TYPE_ACCELEROMETER, 1f, 2f, 3f);
        send(Sensor.TYPE_ACCELEROMETER, 4f, 5f, 6f);
        // These are events 0 and 1: the first refreshes the view and the second is dropped.
        assertEquals(threeAxis(0, 1f, 2f, 3f), text(R.id.txtACCELEROMETER));
        // Events of other types advance the same counter, up to 49.
        for (int count = 2; count < 50; count++) {
            send(Sensor.TYPE_LIGHT, count);
        }
        // This is event 50, the next multiple of fifty, so it refreshes the view.
        send(Sensor.TYPE_ACCELEROMETER, 7f, 8f, 9f);
        assertEquals(threeAxis(0, 7f, 8f, 9f), text(R.id.txtACCELEROMETER));
    }

    @Test
    public void singleValueReadingsRewriteOnEveryEvent() throws Exception {
        startFromLauncher();
        for (int i = 0; i < SINGLE_VALUE.length; i++) {
            send(SINGLE_VALUE[i], 10f);
            send(SINGLE_VALUE[i], 12.5f);
            // Only 12.5 appears, so the second event replaced the first instead of being appended.
            assertEquals(header(SINGLE_VALUE[i]) + "12.5 " + SINGLE_VALUE_UNITS[i] + "\r\n",
                    text(SINGLE_VALUE_VIEWS[i]));
        }

        String readings = readings();
        // An event from a sensor with no view must leave every shown reading unchanged.
        send(UNSHOWN, 99f);
        assertEquals(readings, readings());
    }

    @Test
    public void pauseStopsReadingsAndResumeBringsThemBack() throws Exception {
        startFromLauncher();
        controller.pause();
        assertTrue(sensorManager.getListeners().isEmpty());
        send(Sensor.TYPE_LIGHT, 5f);
        // The light view stays empty until an event reaches it.
        assertEquals("", text(R.id.txtLIGHT));

        controller.resume();
        send(Sensor.TYPE_LIGHT, 5f);
        assertEquals(header(Sensor.TYPE_LIGHT) + "5.0 lux\r\n", text(R.id.txtLIGHT));
    }

    @Test
    public void stopButtonFinishesAndKillsTheProcess() throws Exception {
        startFromLauncher();
        activity.findViewById(R.id.button1).performClick();

        assertTrue(activity.isFinishing());
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
