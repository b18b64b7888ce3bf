/*
 * Sensor listener that does nothing while enabled is false and otherwise turns the first value of
 * each event into listener.a(true) or listener.a(false), handling at most one event per 200 ms.
 */
package app.scan.feedback;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.king.camera.scan.d_2;

public final class ProximityListener implements SensorEventListener {

    /**
     * 是否启用
     */
    public boolean enabled;
    public Sensor sensor;
    public SensorManager sensorManager;
    public long lastEventTime;
    public d_2 listener;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!enabled) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // 两次处理至少间隔 200 毫秒
        if (currentTime - lastEventTime < 200) {
            return;
        }
        lastEventTime = currentTime;
        if (listener != null) {
            float value = event.values[0];
            // 读数不高于 45 时通知开启，不低于 100 时通知关闭
            if (value <= 45F) {
                listener.a(true);
            } else if (value >= 100F) {
                listener.a(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
