/*
 * Map fragment that calls an optional listener as soon as its view is created, so the owner can
 * start setting up the map. Apart from a debug log on resume, it otherwise behaves as a plain
 * SupportMapFragment. The listener is set only through newInstance, so an instance built with the
 * no-argument constructor skips the callback.
 */
package com.dalnovo.Sharka.Dev.land_info;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;
import com.dalnovo.Sharka.listeners.OnMapCreatedListener;

public class LandInfoMap extends SupportMapFragment {

    private OnMapCreatedListener onMapCreatedListener;

    public static LandInfoMap newInstance(OnMapCreatedListener listener) {
        LandInfoMap mm = new LandInfoMap();
        mm.onMapCreatedListener = listener;
        return mm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View originalView = super.onCreateView(inflater, container, savedInstanceState);
        if (onMapCreatedListener != null) {
            onMapCreatedListener.onMapCreated();
        }
        return originalView;
    }

    @Override
    public void onResume() {
        Log.d("My Land Info Map", "onResume");
        super.onResume();
    }
}
