/*
 * Shows one land record on a Google map. onCreateView reads the record from the arguments and,
 * when Play services are available, adds a LandInfoMap child whose creation callback runs
 * initilizeMap, which requests the map with this fragment as the callback. onMapReady stores the
 * map, places a single marker, installs a custom info window and zooms once on the first camera
 * change. The fragment also holds a download progress notification fed by the shared progress
 * field, and a receiver that opens the finished file when that notification is tapped.
 */
package com.dalnovo.Sharka.Dev.land_info;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.listeners.OnMapCreatedListener;
import com.dalnovo.Sharka.services.DownloadService;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.selbetor.networklayer.models.landinfo.LandInfoList;
import com.selbetor.utils.logger.Log4a;

import java.io.File;
import java.util.Calendar;

public class LandInfoMapFragment extends BaseFragment implements OnMapReadyCallback {
    private GoogleMap mMap;
    private LandInfoMap mMapFragment;
    private Marker marker;

    /**
     * Shared between DownloadReceiver, which writes it, and the polling thread in
     * handleProgressNotification, which reads it: 0 to 99 means running, 100 complete and -1
     * failed.
     */
    private int progress = 0;
    private String downloadUrl, fileName, downloadPath;

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    /**
     * Intent extra keys written when the completion intent is built and read back by
     * OnDownloadNotifClickedRecevier.
     */
    public static final String FILE_NAME_KEY = "file_name", FILE_EXTENSION_KEY = "file_extension";
    private LandInfoList model;

    private Marker lastClicked;

    private OnMapCreatedListener onMapCreatedListener;

    public LandInfoMapFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_land_info_map, container, false);
        Bundle bundle = getArguments();
        // getArguments() is dereferenced directly, so a bundle must be set before this runs;
        // without a landInfo entry, model stays null while addLandMarker and setupInfoWindow still
        // read it.
        if (bundle.getSerializable("landInfo") != null) {
            model = (LandInfoList) bundle.getSerializable("landInfo");
        }
        LocaleSinglton.getInstance(getBaseActivity()).getLanguage();
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());

        // When Play services are missing or unusable nothing is added, and the map container stays
        // empty.
        if (resultCode == ConnectionResult.SUCCESS) {
            // The child is created at most once per instance, so a later onCreateView on the same
            // instance keeps the existing child.
            if (mMapFragment == null) {
                FragmentManager fm = getChildFragmentManager();
                // initilizeMap runs from the child's onCreateView, so the map request starts only
                // once that child has inflated its view.
                mMapFragment = LandInfoMap.newInstance(new OnMapCreatedListener() {
                    @Override
                    public void onMapCreated() {
                        initilizeMap();
                    }
                });
                // Retaining the child keeps the same map fragment instance across configuration
                // changes.
                mMapFragment.setRetainInstance(true);
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.map_container, mMapFragment);
                transaction.commit();
            }

        }

        return view;
    }

    /**
     * Installs an adapter that builds the whole info window from land_info_google_map_info, always
     * with the passed record's text whatever marker is tapped; addLandMarker leaves only one
     * marker on the map.
     */
    private void setupInfoWindow(final LandInfoList landInfo) {
        //Set custom info window
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {

                View v = getActivity().getLayoutInflater().inflate(
                        R.layout.land_info_google_map_info, null);

                TextView info = (TextView) v.findViewById(R.id.branch_name_txt);
                // Same summary as a list row, without the position number.
                info.setText(landInfo.getCityName() + " - " + landInfo.getAreaName() + " - " + landInfo.getGovNo());

                TextView address_heading = (TextView) v.findViewById(R.id.branch_address_heading);


                mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                    @Override
                    public void onInfoWindowClick(Marker marker) {

                        Log4a.e("Open Google map", "Open google map on new site");
                    }
                });

                return v;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // The map uses getInfoContents only when getInfoWindow returns null, and
                // getInfoWindow here always returns a view.
                return null;
            }
        });
    }


    /**
     * Looks for a SupportMapFragment with id map among the children. If none is found, it puts a
     * new one into map_container, which replaces the LandInfoMap placed there by onCreateView. It
     * then asks whichever fragment it holds for the map, which is delivered to onMapReady.
     */
    private void initilizeMap() {
        FragmentManager fm = getChildFragmentManager();
        SupportMapFragment fragment = (SupportMapFragment) fm.findFragmentById(R.id.map);

        // If no map then create one and attach it to the fragment
        if (fragment == null) {
            fragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map_container, fragment).commit();
        }

        if (fragment != null)
            fragment.getMapAsync(this);
    }

    private void addLandMarker() {
        // Clear all previous locations
        mMap.clear();

        // The coordinates arrive as strings; a null or non-numeric latitude or longitude throws
        // here, before the camera moves or a marker is added.
        LatLng latLng = new LatLng(Double.parseDouble(model.getLatLng().getLatitude()), Double.parseDouble(model.getLatLng().getLongitude()));

        //Set marker options
        MarkerOptions options = new MarkerOptions().position(latLng);
        // The info window is anchored at the top edge of the icon, a quarter of its width from the
        // left.
        options.infoWindowAnchor(0.25f, 0.0f);
        // and move map camera to selected land.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.bin_map));

        //Add marker on map
        marker = mMap.addMarker(options);
        // The custom info window ignores this title and shows the record summary instead.
        marker.setTitle("Land");
    }

    /**
     * Copies the progress extra into the shared field; result codes other than
     * DownloadService.UPDATE_PROGRESS are ignored.
     */
    private class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == DownloadService.UPDATE_PROGRESS) {
                progress = resultData.getInt("progress");
            }
        }
    }

    /**
     * Posts an ongoing notification titled fileName, then a new thread polls progress once a
     * second and updates the percentage until progress leaves the 0 to 99 range. A final value of
     * -1 or 100 turns it into a dismissible failure or completion notice; any other value leaves
     * the last progress shown.
     */
    private void handleProgressNotification(final String extension) {
        // The millisecond time cast to int keeps only its low 32 bits, which still give separate
        // ids to calls made at different moments.
        final int id = (int) Calendar.getInstance().getTimeInMillis();
        // An empty broadcast intent gives the notification a content intent until completion
        // replaces it.
        PendingIntent contentIntent = PendingIntent.getBroadcast(getBaseActivity(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        mNotifyManager = (NotificationManager) getBaseActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(getBaseActivity());
        mBuilder.setOngoing(true);
        mBuilder.setContentTitle(fileName).setContentText("0%").setContentIntent(contentIntent);
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setProgress(100, progress, false);
        mNotifyManager.notify(id, mBuilder.build());

        new Thread(new Runnable() {
            @Override
            public void run() {

                // A value of 100 or -1 written by DownloadReceiver ends the loop; until then each
                // pass re-posts the same id, updating the notification in place.
                while (progress < 100 && progress >= 0) {
                    mBuilder.setContentText(progress + "% ").setProgress(100, progress, false);
                    mNotifyManager.notify(id, mBuilder.build());
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.d("Download Service", "sleep failure");
                    }
                }

                if (progress == -1) {
                    // setProgress(0, 0, false) removes the bar, and turning ongoing off with
                    // auto-cancel lets the user dismiss the notice.
                    mBuilder.setContentText(getResources().getString(R.string.download_failed))
                            .setProgress(0, 0, false)
                            .setOngoing(false)
                            .setAutoCancel(true);
                    mNotifyManager.notify(id, mBuilder.build());
                } else if (progress == 100) {
                    mBuilder.setContentText(getResources().getString(R.string.download_complete))
                            .setProgress(0, 0, false)
                            .setOngoing(false)
                            .setAutoCancel(true);
                    // Request code 0 with FLAG_UPDATE_CURRENT makes every completed download share
                    // one pending intent, whose extras are replaced by the latest call.
                    PendingIntent contentIntent = PendingIntent.getBroadcast(getBaseActivity(),
                            0, new Intent(getBaseActivity(), OnDownloadNotifClickedRecevier.class)
                                    .putExtra(FILE_NAME_KEY, fileName).putExtra(FILE_EXTENSION_KEY, extension), PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentIntent(contentIntent);
                    mNotifyManager.notify(id, mBuilder.build());
                }
            }
        }).start();
    }

    /**
     * addLandMarker must run before the marker is read, since it creates the marker.
     */
    @Override
    public void onMapReady(GoogleMap mMap) {
        this.mMap = mMap;
        // The parameter shadows the field; after the assignment both refer to the same map, and
        // the anonymous listener below captures the parameter.
        if (mMap != null) {
            this.mMap.getUiSettings().setZoomControlsEnabled(false);
            Log.d("MAP", " Map not NULL");
            addLandMarker();
            // Holds only the marker's position, so the bounds built in the listener always contain
            // a point and build() does not throw.
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(marker.getPosition());
            Log.d("marker", " marker.getPosition() " + marker.getPosition());

            // Setup marker information window on GoogleMap
            setupInfoWindow(model);
            this.mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

                @Override
                public void onCameraChange(CameraPosition position) {
                    LatLngBounds bounds = builder.build();
                    Log.d("camera", " in camera ");

                    CameraUpdateFactory.newLatLngBounds(bounds, 11);

                    // Zoom in once on the first camera change, then stop listening
                    CameraUpdate cu = CameraUpdateFactory.zoomBy(2);
                    mMap.animateCamera(cu);

                    // Removing the listener here stops the zoom animation's own camera changes
                    // from zooming again. From the 15 set in addLandMarker it ends at 17.
                    mMap.setOnCameraChangeListener(null);
                }
            });

        }
    }

    /**
     * Static so it can be created without an instance of the enclosing fragment. It rebuilds the
     * path as the public Downloads folder plus name plus extension, then opens the file with an
     * app matching the extension's MIME type.
     */
    public static class OnDownloadNotifClickedRecevier extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Name and extension are joined directly, so the extension extra must carry its dot:
            // "report" with ".pdf" gives report.pdf.
            File file = new File(dir, intent.getStringExtra(FILE_NAME_KEY) + intent.getStringExtra(FILE_EXTENSION_KEY));

            // Keeps the text after the last dot: ".PDF" becomes "PDF", then "pdf" below; with no
            // dot, lastIndexOf gives -1 and the whole string is kept.
            String extension = intent.getStringExtra(FILE_EXTENSION_KEY).substring(intent.getStringExtra(FILE_EXTENSION_KEY).lastIndexOf(".") + 1);
            // Unknown extensions yield a null MIME type, and the intent then carries no type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
            openFileIntent.setDataAndType(Uri.fromFile(file), mimeType);
            // Adding two distinct flag bits equals OR-ing them; NEW_TASK is needed because a
            // receiver context has no task to launch into.
            openFileIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_NEW_TASK);
            // The launch is skipped when no installed app handles the intent, avoiding
            // ActivityNotFoundException.
            if (openFileIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(openFileIntent);
            }

        }
    }

}
