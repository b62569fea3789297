/*
 * Listens to the GPS and network providers, whichever are enabled, and updates at most about once
 * a minute or every 10 metres. onCreate puts up the ongoing notification and gets the
 * LocationManager. Each start command checks permission, drops earlier registrations, and
 * registers again. It also seeds globalLocation with the newest last-known fix. After that,
 * onLocationChanged overwrites the shared static field, and onDestroy unregisters the listener.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dalnovo.Sharka.R;
import com.selbetor.utils.logger.Log4a;

/**
 * Runs in the foreground while a surveyor uses the app (HomeActivity starts and stops it) and keeps
 * the surveyor's latest position in globalLocation, which the visit results are stamped with.
 */
public class MyLocationService extends Service implements LocationListener {

    private static final String TAG = "MyLocationService";
    private static final String CHANNEL_ID = "surveyor_location";
    private static final int NOTIFICATION_ID = 1507;
    /**
     * 60 * 1000 = 60000 ms. requestLocationUpdates gets this as the minimum time and
     * MIN_DISTANCE_M as the minimum distance between updates.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 10;

    /** The latest known position, or null while none is known. */
    public static Location globalLocation;

    private LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Called before anything else, so the ongoing notification is up as soon as the service
        // exists.
        startForeground(NOTIFICATION_ID, buildNotification());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Either fine or coarse permission is enough; the service stops itself only when both are
        // missing. START_NOT_STICKY keeps the system from recreating it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log4a.e(TAG, "No location permission");
            stopSelf();
            return START_NOT_STICKY;
        }
        // Clears all earlier registrations so each start command begins from an empty set. A
        // provider that has been disabled since then is no longer listened to.
        locationManager.removeUpdates(this);
        // GPS is tried before network, and each one is handled on its own. If neither is enabled,
        // nothing is registered and globalLocation keeps its old value.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                Location last = locationManager.getLastKnownLocation(provider);
                // A last-known fix replaces the current one only if it is newer. Example: a GPS
                // fix with time 1000 and a network fix with time 2000 leave the network fix in
                // globalLocation.
                if (last != null && (globalLocation == null || last.getTime() > globalLocation.getTime())) {
                    globalLocation = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // A provider that throws is logged and skipped; the next provider is still tried.
                Log4a.e(TAG, provider + ": " + e.getMessage());
            }
        }
        // The intent is never read, so a null intent after a sticky restart takes the same path.
        return START_STICKY;
    }

    private Notification buildNotification() {
        // Channels exist only from Android O on. Creating one again with the same ID does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.heading_land_demarcation), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.heading_land_demarcation))
                .setOngoing(true)
                .build();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update replaces the field outright, without the time comparison used when seeding.
        globalLocation = location;
    }

    /**
     * No-op. A newly enabled or disabled provider only takes effect on the next start command,
     * which checks isProviderEnabled again.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Removes the listener from every provider, so no update reaches the field once the
            // service is gone.
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients can only start and stop the service.
        return null;
    }
}
