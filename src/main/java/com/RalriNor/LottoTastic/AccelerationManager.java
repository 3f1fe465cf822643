/*
 * Detects device shakes from the accelerometer and forwards each one to one registered
 * AccelerationListener. All state is static, so the sensor callback, the manager and the listener
 * are shared across the app: a start call registers the sensor callback, and a stop call
 * unregisters it and drops the manager so a later start can register again. Readings are throttled
 * by time and compared against a threshold picked from a stored shake-sensitivity preference.
 */
package com.RalriNor.LottoTastic;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class AccelerationManager  
{
	private static final String PREFERENCE_FILENAME = "LotteryPreferences";
	private static final String PREFERENCE_SHAKE_POSITION = "PreferenceShakePosition";
	/**
	 * Time of the last accepted shake, or of a successful start; readings within 500 ms of it are
	 * ignored.
	 */
	private static long lastUpdate;
	private static SensorManager sensorManager = null;
	private static AccelerationListener thisAccelerationListener = null;
	private static boolean accelerometerAvailable = false;
	
	
	// Start up acceleration sensor checks
	public static boolean startAccelerometerListener(AccelerationListener accelerationListener) 
	{
		// Registration happens only while no manager is held, so repeated calls just return the
		// stored availability and keep the first listener.
		if(sensorManager == null)
		{
			sensorManager = (SensorManager) PerformDrawing.getContext().getSystemService(Context.SENSOR_SERVICE);
			if(sensorManager != null)
			{	
				List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
				if(sensors.size() > 0) 
				{
					if (sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)) 
					{
						accelerometerAvailable = true;
					} 
					else
					{
						accelerometerAvailable = false;
					}
					lastUpdate = System.currentTimeMillis();
					// The listener is stored even when registration failed, but in that case the
					// manager is dropped just below.
					thisAccelerationListener = accelerationListener;
				}
				else
				{
					accelerometerAvailable = false;
				}
			}
			else
			{
				accelerometerAvailable = false;
			}
		}
		// Dropping the manager when the sensor is unusable lets a later call try registration
		// again from scratch.
		if ((accelerometerAvailable == false) && sensorManager != null)
		{
			sensorManager = null;
		}
		
		return accelerometerAvailable; 
	}
	
	
	// Shutdown sensor listeners
	public static void stopAccelerometerListener() 
	{
		if (accelerometerAvailable == true && sensorManager != null && sensorEventListener != null)
		{
			sensorManager.unregisterListener(sensorEventListener); 
			// Clearing the manager here is what allows the next start call to register again.
			sensorManager = null;
		}
	}
	
	private static SensorEventListener sensorEventListener = new SensorEventListener() 
	{
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			// Not needed
		}
		@Override
		public void onSensorChanged(SensorEvent event) 
		{
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) 
			{
				getAccelerometer(event);
			}
		}
	};
	
	
	private static void getAccelerometer(SensorEvent event) 
	{
		
		boolean doesUserUseShakeToStart = true; 
		float shakeDetectionThreshold = 6.0f;
		long actualTime = System.currentTimeMillis();
		// Acts as a cooldown: lastUpdate only moves when a reading passes the threshold, so one
		// shake cannot fire twice within half a second.
		if (actualTime - lastUpdate >= 500) 
		{
			// The stored level defaults to 2 (Regular); level 5 turns triggering off, though
			// readings are still checked and the cooldown still applies.
			int shakeSelectionPosition = PerformDrawing.getContext().getSharedPreferences(PREFERENCE_FILENAME, 0).getInt(PREFERENCE_SHAKE_POSITION, 2);
			
			switch(shakeSelectionPosition)
			{
				// User turned shake to draw off via preferences
				case 5:
					doesUserUseShakeToStart = false;
					break;
				// Shake Level = Extremely Sensitive
				case 0:
					shakeDetectionThreshold = 5.0f;
					break;
				// Shake Level = More Sensitive
				case 1:
					shakeDetectionThreshold = 5.5f;
					break;
				// Shake Level = Regular
				case 2:
					shakeDetectionThreshold = 6.0f;
					break;
				// Shake Level = Less Sensitive
				case 3:
					shakeDetectionThreshold = 7.0f;
					break;
				// Shake Level = Very Less Sensitive
				case 4:
					shakeDetectionThreshold = 8.0f;
					break;
				default:
					shakeDetectionThreshold = 6.0f;
					break;
			}
					
			float[] values = event.values;
			float x = values[0];
			float y = values[1];
			float z = values[2];
			// Squared magnitude in units of g squared, about 1 at rest. For example (20, 10, 9.8)
			// m/s² gives (400 + 100 + 96.04) / 96.17 ≈ 6.2, which passes the Regular threshold of
			// 6.0, roughly 2.45 g.
			float accelerationSquared = (x * x + y * y + z * z) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);
			if (accelerationSquared > shakeDetectionThreshold)
			{
				// Updated even when shake-to-start is off, keeping the cooldown consistent.
				lastUpdate = actualTime;
				if (doesUserUseShakeToStart)
				{
					thisAccelerationListener.performAcceleration();
				}
			}
		}
	}
	
}
