package com.dalnovo.maps;

/**
 * The map of a queried land (extras lat, lon, title and arabicname), shown as MapActivity shows
 * a point.
 */
public class LaunchMap extends MapActivity {
}
