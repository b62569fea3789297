// Stands in for Google Maps (needs the Play services app and a native renderer): a map that draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its markers, camera and listeners. Its view turns a tap into a marker click (within 24 dp of the marker's
 * point) or a map click, a long press into a map long click, and shows the info window view that the adapter
 * gives; a click on that window reaches the info-window listener.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Context context;
    private final float density;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean cameraChangePending;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Surface surface;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        // Only stored and never read; the view draws no tiles of any type.
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stored: no location dot is drawn, and no SecurityException is thrown without
        // location permission as Google Maps does.
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        // Markers are kept for taps and info windows but never drawn, their icons included.
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** Moves at once; the camera-change listener hears of it on the main thread, as after an animation. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Used by Marker.showInfoWindow: the adapter's window, else its contents, else title and snippet. */
    public void showInfoWindow(final Marker marker) {
        hideInfoWindow(infoWindowMarker);
        if (!markers.contains(marker)) {
            return;
        }
        View content = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (content == null && infoWindowAdapter != null) {
            content = infoWindowAdapter.getInfoContents(marker);
        }
        if (content == null) {
            if (marker.getTitle() == null) {
                return;
            }
            TextView text = new TextView(viewContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            content = text;
        }
        FrameLayout window = new FrameLayout(viewContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return true; // the window is shown as a picture: only the whole window takes clicks
            }
        };
        window.addView(content);
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoWindowMarker = marker;
        infoWindow = window;
        if (surface != null) {
            // Added at the view's top-left corner rather than above the marker at its info-window
            // anchor as Google Maps places it, and it does not follow camera moves.
            surface.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Used by Marker.hideInfoWindow. */
    public void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoWindowMarker) {
            return;
        }
        if (surface != null && infoWindow != null) {
            surface.removeView(infoWindow);
        }
        infoWindowMarker = null;
        infoWindow = null;
    }

    View createView(Context viewContext) {
        if (surface != null && infoWindow != null) {
            surface.removeView(infoWindow);
        }
        surface = new Surface(viewContext, this);
        if (infoWindow != null) {
            surface.addView(infoWindow);
        }
        return surface;
    }

    private void applyCamera(CameraUpdate update) {
        camera = update.change.apply(camera, width(), height(), density);
        if (!cameraChangePending) {
            cameraChangePending = true;
            mainHandler.post(() -> {
                cameraChangePending = false;
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(camera);
                }
            });
        }
    }

    private Context viewContext() {
        return surface == null ? context : surface.getContext();
    }

    private int width() {
        return surface == null ? 0 : surface.getWidth();
    }

    private int height() {
        return surface == null ? 0 : surface.getHeight();
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        float reach = 24 * density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            // A fixed box: 24 dp either side, 48 dp above and 8 dp below the point, where Google
            // Maps hit-tests the marker's icon itself.
            if (Math.abs(x - p.x) <= reach && y <= p.y + reach / 3 && y >= p.y - 2 * reach) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        hideInfoWindow(infoWindowMarker);
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    private void longPress(float x, float y) {
        if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    /** The map's view: reports taps and long presses, at the touch point or, from performClick, the centre. */
    private static final class Surface extends FrameLayout {
        private final GoogleMap map;
        private final GestureDetector detector;

        Surface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    Surface.this.map.tap(e.getX(), e.getY());
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    Surface.this.map.longPress(e.getX(), e.getY());
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only taps and long presses are read; drags and pinches never move the camera, unlike
            // Google Maps, whose gestures pan, zoom, tilt and rotate as UiSettings allows.
            return detector.onTouchEvent(event);
        }

        @Override
        public boolean performClick() {
            super.performClick();
            map.tap(getWidth() / 2f, getHeight() / 2f);
            return true;
        }

        @Override
        public boolean performLongClick() {
            super.performLongClick();
            map.longPress(getWidth() / 2f, getHeight() / 2f);
            return true;
        }
    }
}
