// Stands in for Google Maps (needs the Play services app and a native renderer): camera changes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((current, width, height, density) -> position(target, current.zoom, current));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, width, height, density) -> position(target, zoom, current));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, width, height, density) -> position(current.target, current.zoom + amount, current));
    }

    /** Centres the bounds and zooms so that they fit the map view less padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            double size = Projection.worldSize(0, density);
            double west = Projection.worldX(bounds.southwest.longitude, size);
            double east = Projection.worldX(bounds.northeast.longitude, size);
            double north = Projection.worldY(bounds.northeast.latitude, size);
            double south = Projection.worldY(bounds.southwest.latitude, size);
            double y = (north + south) / 2 / size;
            LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))),
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            float zoom = current.zoom;
            // A view of size 0 (not yet laid out) keeps the current zoom here, whereas Google Maps
            // throws IllegalStateException when this update is used before the map has a size.
            if (width > 2 * padding && height > 2 * padding) {
                double scale = Math.min((width - 2.0 * padding) / Math.max(east - west, 1e-9),
                        (height - 2.0 * padding) / Math.max(south - north, 1e-9));
                zoom = (float) (Math.log(scale) / Math.log(2));
            }
            return position(centre, zoom, current);
        });
    }

    private static CameraPosition position(LatLng target, float zoom, CameraPosition current) {
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), current.tilt, current.bearing);
    }
}
