/*
 * Shows live readings from the device's motion, position and environment sensors on one screen,
 * with a banner ad and a button that ends the app. onCreate inflates the layout, starts the ad
 * request and writes the total sensor count into the button's label. onResume registers one shared
 * listener for eleven sensor types, and onPause removes it, so events arrive only while the
 * activity is in the foreground. Each event passes through onSensorChanged, which picks a text
 * view by sensor type. A single counter shared by all sensors limits how often the three-axis
 * readouts redraw.
 */
package Qwerty.Sample;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.List;

public class Sensors extends Activity {
    private SensorManager sensormanager;
    private AdView adview;
    /**
     * Counts events from every registered sensor together, not per sensor, and cycles from 0 to
     * 100. The three-axis cases in onSensorChanged read it to decide whether to redraw.
     */
    private int sampleCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        adview = findViewById(R.id.adView);
        adview.loadAd(new AdRequest());

        // After finish() asks the activity to close, killProcess ends this app's whole process.
        final Button btnStop = findViewById(R.id.button1);
        btnStop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        sensormanager = (SensorManager) this.getSystemService(SENSOR_SERVICE);

        // TYPE_ALL lists every sensor the device reports, not only the eleven types registered in
        // onResume, so the count in the label can differ from the number of readouts on screen.
        List<Sensor> sensors = sensormanager.getSensorList(Sensor.TYPE_ALL);

        // The label reads Note1Label, a space, the count, then Note2Label with no space before it.
        // For example, 14 sensors gives Note1Label + " 14" + Note2Label.
        btnStop.setText(getResources().getText(R.string.Note1Label).toString() + " "
                + String.valueOf(sensors.size()) + getResources().getText(R.string.Note2Label).toString());
    }

    /**
     * One listener instance serves every sensor. It is created with the activity, so onResume and
     * onPause register and unregister the same object.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        // Accuracy changes are ignored; only values are shown.
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // The header with name, version and vendor is built on every event, even when a
            // three-axis case then skips the redraw.
            String msg = getResources().getText(R.string.DeviceNameLabel).toString() + ":"
                    + event.sensor.getName() + "\r\n"
                    + getResources().getText(R.string.VersionLabel).toString() + ":"
                    + event.sensor.getVersion() + "\r\n"
                    + getResources().getText(R.string.VendorLabel).toString() + ":"
                    + event.sensor.getVendor() + "\r\n";
            TextView view = null;

            // Three-axis sensors only refresh their text on every 50th event
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Worked trace: with the counter at 100, an accelerometer event redraws. The
                    // counter then steps to 101 and resets to 0, so the next three-axis event of
                    // any type also redraws. Because the counter is shared, which sensor gets a
                    // refresh depends on whichever event happens to arrive when the counter is at
                    // 0, 50 or 100.
                    if ((sampleCount % 50) == 0) {
                        msg = msg + "X: " + event.values[0] + " m/s^2" + "\r\n";
                        msg = msg + "Y: " + event.values[1] + " m/s^2" + "\r\n";
                        msg = msg + "Z: " + event.values[2] + " m/s^2" + "\r\n";
                        view = findViewById(R.id.txtACCELEROMETER);
                        view.setText(msg);
                    }
                    break;
                case Sensor.TYPE_GRAVITY:
                    if ((sampleCount % 50) == 0) {
                        msg = msg + "X: " + event.values[0] + " m/s^2" + "\r\n";
                        msg = msg + "Y: " + event.values[1] + " m/s^2" + "\r\n";
                        msg = msg + "Z: " + event.values[2] + " m/s^2" + "\r\n";
                        view = findViewById(R.id.txtGRAVITY);
                        view.setText(msg);
                    }
                    break;
                case Sensor.TYPE_LINEAR_ACCELERATION:
                    if ((sampleCount % 50) == 0) {
                        msg = msg + "X: " + event.values[0] + " m/s^2" + "\r\n";
                        msg = msg + "Y: " + event.values[1] + " m/s^2" + "\r\n";
                        msg = msg + "Z: " + event.values[2] + " m/s^2" + "\r\n";
                        view = findViewById(R.id.txtACCELERATION);
                        view.setText(msg);
                    }
                    break;
                case Sensor.TYPE_ROTATION_VECTOR:
                    if ((sampleCount % 50) == 0) {
                        // Rotation vector components are printed without a unit, unlike the other
                        // three-axis cases.
                        msg = msg + "X: " + event.values[0] + " " + "\r\n";
                        msg = msg + "Y: " + event.values[1] + " " + "\r\n";
                        msg = msg + "Z: " + event.values[2] + " " + "\r\n";
                        view = findViewById(R.id.txtROTATION_VECTOR);
                        view.setText(msg);
                    }
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    if ((sampleCount % 50) == 0) {
                        msg = msg + "X: " + event.values[0] + " uT" + "\r\n";
                        msg = msg + "Y: " + event.values[1] + " uT" + "\r\n";
                        msg = msg + "Z: " + event.values[2] + " uT" + "\r\n";
                        view = findViewById(R.id.txtMAGNETIC_FIELD);
                        view.setText(msg);
                    }
                    break;
                case Sensor.TYPE_ORIENTATION:
                    if ((sampleCount % 50) == 0) {
                        msg = msg + "X: " + event.values[0] + " °" + "\r\n";
                        msg = msg + "Y: " + event.values[1] + " °" + "\r\n";
                        msg = msg + "Z: " + event.values[2] + " °" + "\r\n";
                        view = findViewById(R.id.txtORIENTATION);
                        view.setText(msg);
                    }
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    if ((sampleCount % 50) == 0) {
                        msg = msg + "X: " + event.values[0] + " rad/s" + "\r\n";
                        msg = msg + "Y: " + event.values[1] + " rad/s" + "\r\n";
                        msg = msg + "Z: " + event.values[2] + " rad/s" + "\r\n";
                        view = findViewById(R.id.txtGYROSCOPE);
                        view.setText(msg);
                    }
                    break;
                case Sensor.TYPE_LIGHT:
                    // Single-value sensors skip the counter check, redraw on every event and read
                    // only values[0].
                    msg = msg + String.valueOf(event.values[0]) + " lux" + "\r\n";

                    view = findViewById(R.id.txtLIGHT);
                    view.setText(msg);
                    break;
                case Sensor.TYPE_PRESSURE:
                    msg = msg + String.valueOf(event.values[0]) + " hPa" + "\r\n";

                    view = findViewById(R.id.txtPRESSURE);
                    view.setText(msg);
                    break;
                case Sensor.TYPE_TEMPERATURE:
                    msg = msg + String.valueOf(event.values[0]) + " °C" + "\r\n";

                    view = findViewById(R.id.txtTEMPERATURE);
                    view.setText(msg);
                    break;
                case Sensor.TYPE_PROXIMITY:
                    msg = msg + String.valueOf(event.values[0]) + " cm" + "\r\n";

                    view = findViewById(R.id.txtPROXIMITY);
                    view.setText(msg);
                    break;
            }
            // Every event advances the shared counter, whether displayed or not and from any
            // sensor.
            sampleCount++;

            // Resetting after 100 keeps the counter bounded, so the only multiples of 50 it can
            // reach are 0, 50 and 100.
            if (sampleCount > 100)
                sampleCount = 0;
        }
    };

    @Override
    protected void onResume() {
        // Each registration passes the default sensor of one type. The three-axis sensors use the
        // UI rate, light and pressure use NORMAL, and temperature and proximity use FASTEST.
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_UI);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_PRESSURE),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_TEMPERATURE),
                SensorManager.SENSOR_DELAY_FASTEST);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_FASTEST);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                SensorManager.SENSOR_DELAY_UI);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                SensorManager.SENSOR_DELAY_UI);
        sensormanager.registerListener(sensorListener,
                sensormanager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_UI);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Unregistering the listener with no sensor argument drops all eleven registrations at
        // once, so the next onResume starts fresh instead of stacking duplicates.
        sensormanager.unregisterListener(sensorListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before the superclass tears down the activity.
        adview.destroy();
        super.onDestroy();
    }
}
