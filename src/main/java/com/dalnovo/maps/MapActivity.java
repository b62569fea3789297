/*
 * Shows one marker from intent extras. onCreate sets the title and attaches a SupportMapFragment,
 * whose map arrives later in onMapReady, where the point is read, marked and zoomed to.
 */
package com.dalnovo.maps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one point on a map: extras "lat" and "lon" (decimal degrees as text) and "title"; an
 * optional "arabicname" becomes the marker's snippet.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // After a configuration change the fragment manager restores the fragment, so it is looked
        // up first and a new one is added only when none exists, which avoids two maps.
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (map == null) {
            map = new SupportMapFragment();
            // commitNow attaches the fragment at once, before getMapAsync is called on it.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
        }
        map.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // "lat" and "lon" must both be present as numeric text, because parseDouble throws on null
        // or any other input.
        LatLng point = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
                Double.parseDouble(getIntent().getStringExtra("lon")));
        googleMap.addMarker(new MarkerOptions().position(point).title(getIntent().getStringExtra("title"))
                .snippet(getIntent().getStringExtra("arabicname")));
        // Zoom 15 shows the streets around the point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
    }
}
