/*
 * Map fragment that calls its listener each time its view is created. This lets a parent request
 * the GoogleMap only once the map view exists.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;
import com.dalnovo.Sharka.listeners.OnMapCreatedListener;

public class RequestForInfoMap extends SupportMapFragment {
    private OnMapCreatedListener onMapCreatedListener;
    /**
     * The listener lives in a field, not in the arguments. A copy the system re-creates from saved
     * state therefore has none and skips the callback.
     */
    public static RequestForInfoMap newInstance(OnMapCreatedListener onMapCreatedListener) {
        RequestForInfoMap fragment = new RequestForInfoMap();
        fragment.onMapCreatedListener = onMapCreatedListener;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Notify the listener once the map view has been created
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Covers instances that have no listener, such as ones built without newInstance.
        if (onMapCreatedListener != null) {
            onMapCreatedListener.onMapCreated();
        }
        return v;
    }
}
