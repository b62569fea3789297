/*
 * Shows the branches as markers on a Google map held in a child map fragment, and lets the user
 * inspect each branch. Both onCreateView and onResume find or add the child map fragment and
 * request its map. Each onMapReady callback clears the map and starts a background task that
 * rebuilds the branch list. When the task completes, setupMap places one marker per branch, pairs
 * each marker with its branch, and installs the camera, marker-click and info-window handlers. The
 * fields branchesList, markers and branchesMap are replaced together on each reload and read later
 * by those handlers, so they describe the markers placed by the latest load.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.listeners.OnBackgroundTask;
import com.dalnovo.Sharka.models.BranchModel;
import com.dalnovo.Sharka.services.BackgroundTask;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactUsFragment extends SupportMapFragment implements OnMapReadyCallback {
    /**
     * Held per instance. It may still be attached to an earlier container when the view is
     * created again.
     */
    private View rootView;
    /**
     * Holds the list of the latest load; onTaskCompleted compares its identity so that a
     * completion from an earlier, superseded load does nothing.
     */
    List<BranchModel> branchesList;
    /**
     * Set in onMapReady; setUpMapIfNeeded dereferences it without a check, so it must not be
     * called before the map is ready.
     */
    private GoogleMap mMap;
    private SupportMapFragment mSupportMapFragment;
    /**
     * Markers placed by the current load, in branch order; setupMap builds the camera bounds from
     * them and the camera listener checks whether it is empty.
     */
    private List<Marker> markers;
    private HashMap<Marker, BranchModel> branchesMap; //map every marker to its branch
    /**
     * Marker whose info window was opened by the last tap; a second tap on the same marker hides
     * the window and resets this field to null.
     */
    private Marker lastClicked;

    /**
     * Initialize fragment view and set children fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass view is created but not returned; the layout inflated below is used
        // instead, and the map actually drawn comes from the child fragment.
        super.onCreateView(inflater, container, savedInstanceState);

        // With no container there is nothing to attach to, so no view is built and the map is not
        // requested.
        if (container == null) {
            return null;
        }
        // Detaches the held view from its old parent first, because a view can have only one
        // parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        // If inflation throws, the exception is dropped and rootView keeps what it held before,
        // which is null on the first call.
        try {
            rootView = inflater.inflate(
                    R.layout.contact_us_fragment, container, false);

        } catch (InflateException e) {
        }
        // Runs after inflation because the child map fragment is placed into this layout's
        // contact_us_map container.
        initilizeMap();

        return rootView;
    }

    /**
     * Initialize google map and set its configration
     */
    private void initilizeMap() {
        // Looks for an existing child map first, so repeated calls from onCreateView and onResume
        // reuse it instead of adding new map fragments.
        mSupportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.contact_us_map));
        if (mSupportMapFragment == null) {
            FragmentTransaction fragmentTransaction =
                    getChildFragmentManager().beginTransaction();
            mSupportMapFragment = SupportMapFragment.newInstance();
            fragmentTransaction.replace(R.id.contact_us_map, mSupportMapFragment).commit();
        }
        // mSupportMapFragment is non-null here in both branches, so every call requests the map;
        // this leads to another onMapReady and a full reload of the markers, which is also what
        // each resume triggers.
        if (mSupportMapFragment != null) {
            mSupportMapFragment.getMapAsync(this);
        }

    }

    /**
     * Re-initializes the map every time the fragment resumes
     */
    @Override
    public void onResume() {
        Log.d("Contact Us", "onResume");
        super.onResume();
        initilizeMap();

    }

    /**
     * Will load markers properties
     */
    public void setUpMapIfNeeded() {

        // Removes markers from any earlier load; the three collections are replaced right after,
        // so old Marker objects are not kept in markers or branchesMap.
        mMap.clear();
        final List<BranchModel> loadedBranches = new ArrayList<>();
        // The field points at the new list before the task starts; a later call points it at
        // another list, which is how onTaskCompleted recognises an outdated task.
        branchesList = loadedBranches;
        markers = new ArrayList<>();
        branchesMap = new HashMap<>();

        OnBackgroundTask onBackgroundTask = new OnBackgroundTask() {
            @Override
            public void doTaskInBackground() {
                // This local hides the field and always refers to this load's list, so rows go
                // into it even if a newer load has replaced the field.
                List<BranchModel> branchesList = loadedBranches;
                // Coordinates are kept as strings and parsed in addMapMarker; a branch whose
                // latitude or longitude is null or empty gets no marker there.
                branchesList.add(new BranchModel("1", "الفرع الرئيسي", "Main Branch", "25.344608", "55.375718"
                        , "5550100-6-971+", "5550199-6-971+", " contactus@office.example", "P.O.Box:1000 Example City", "ص.ب:1000 مدينة المثال"));
                branchesList.add(new BranchModel("3", "فرع الذيد", "Dhaid Branch", "25.255972", "55.897075"
                        , "+971-6-5550102", "", " contactus@office.example", "", ""
                ));
                branchesList.add(new BranchModel("4", "فرع خورفكان", "Khorfakkan Branch", "25.37299", "56.345897"
                        , "+971-9-5550103", "", "contactus@office.example", "", ""
                ));
                branchesList.add(new BranchModel("5", "فرع كلباء", "Kalba Branch", "25.014048", "56.348534"
                        , "+971-9-5550104", "", " contactus@office.example", "", ""
                ));
                branchesList.add(new BranchModel("6", "فرع دبا الحصن", "Diba Al Hisn Branch", "25.613575", "56.273882"
                        , "+971-9-5550105", "", " contactus@office.example", "", ""
                ));
                branchesList.add(new BranchModel("7", "مركز الشارقة للإتصال", "Call center Sharjah", "25.3102136", "56.3459637"
                        , "800 55500", "", "contactus@office.example", "", ""
                ));

            }

            @Override
            public void onTaskCompleted() {
                // Example: if onMapReady fires twice, the first task's loadedBranches no longer
                // equals the field, so only the second task places markers.
                if (branchesList == loadedBranches) {
                    setupMap();
                }
            }
        };
        new BackgroundTask(onBackgroundTask).execute();

    }

    /**
     * add mark for each branch and set properties for each
     */
    private void setupMap() {
        for (int m = 0; m < branchesList.size(); m++) {
            addMapMarker(branchesList.get(m));

        } //end for

        // Place markers and set the project camera bounds
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }

        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
                // LatLngBounds.Builder.build throws IllegalStateException when no point was
                // included, so an empty marker list must not reach it.
                if (markers != null && !markers.isEmpty()) {
                    // Move camera.
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 11);
                    // The bounds update is replaced here, so the animation applied is a zoom-in by
                    // two levels from wherever the camera is when it first changes.
                    cu = CameraUpdateFactory.zoomBy(2);
                    // Clearing the listener right after this keeps the animation from running
                    // again on later camera moves, including the move this animation causes.
                    mMap.animateCamera(cu);
                    // Remove listener to prevent position reset on camera move.
                    mMap.setOnCameraChangeListener(null);
                }
            }
        });

    }//end of setupMap

    /**
     * Will add marker for each branch to map instance
     *
     * @param branch branch to place on the map
     */
    private void addMapMarker(BranchModel branch) {

        if (mMap != null) {
            // Both coordinates must be present; a value that is not numeric would still make
            // parseDouble throw NumberFormatException.
            if (branch.getLat() != null && !branch.getLat().equals("") && branch.getLang() != null && !branch.getLang().equals("")) {
                LatLng latLng = new LatLng(Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLang()));
                MarkerOptions marker = new MarkerOptions().position(
                        latLng);
                // Anchors the info window a quarter of the way across the top edge of the marker
                // icon instead of at its centre.
                marker.infoWindowAnchor(0.25f, 0.0f);
                // Centres the camera on each marker in turn at zoom 5, so after the loop the
                // camera sits on the last branch with valid coordinates.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));


                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.bin_map));
                // markers and branchesMap must get the same Marker object returned here, because
                // the info window looks up its branch by that key.
                Marker mapMarker = mMap.addMarker(marker);
                mapMarker.setTitle(branch.getBranch_name_en());
                markers.add(mapMarker);
                branchesMap.put(mapMarker, branch);
                // The adapter and the click listener apply to the whole map, so each call replaces
                // the previous one; both find the branch from the tapped marker, not from this
                // argument.
                setupInfoWindow(branch);
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        if (lastClicked != null && lastClicked.equals(marker)) {
                            marker.hideInfoWindow();
                            lastClicked = null;
                        } else {
                            lastClicked = marker;
                            marker.showInfoWindow();
                            FrameLayout contaiFrame = (FrameLayout) getActivity().findViewById(R.id.home_fragment_container);
                            int mapHeight = contaiFrame.getHeight();
                            int mapWidth = contaiFrame.getWidth();
                            LatLng markerLatLong = marker.getPosition();
                            Projection projection = mMap.getProjection();
                            //A Location on the screen where marker is displayed.
                            Point locationOnScreen = projection.toScreenLocation(markerLatLong);
                            // Example: with a 1080 x 1920 container and the marker at screen point
                            // (540, 960), the target is (486, 0); centring the camera there leaves
                            // the marker 54 px right of and 960 px below the centre, which gives
                            // the info window room above it. The sizes come from the activity's
                            // home_fragment_container, not from the map view.
                            Point infoWindowPoint = new Point(locationOnScreen.x - mapWidth / 20, locationOnScreen.y - mapHeight / 2);

                            //the latitude/longitude where the info window should be displace itself.
                            LatLng infoLatLng = projection.fromScreenLocation(infoWindowPoint);

                            //Animate map to reflect changes...
                            mMap.animateCamera(CameraUpdateFactory.newLatLng(infoLatLng));
                        }
                        // Returning true consumes the tap, so the map's default centring and
                        // info-window toggle do not run on top of this handling.
                        return true;
                    }
                });

            }
        }
    }

    /**
     * Opens the given location in a maps viewer
     *
     * @param lat latitude
     * @param lng longitude
     */
    private void openGoogleMapApp(String lat, String lng) {
        // Builds a maps web address with zoom level 10 and the coordinates, joined by a comma, as
        // the query; ACTION_VIEW lets any app that handles it open it.
        String googleMapUri = "http://maps.google.com/maps?&z=10&q=" + lat + "," + lng;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(googleMapUri));
        getActivity().startActivity(intent);
    }

    /**
     * Will set properties for custom info window which used to display info of each branch
     *
     * @param currentBranch branch the info window is set up for
     */
    private void setupInfoWindow(BranchModel currentBranch) {
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(final Marker marker) {
                // Inflated with no parent because the map draws the returned view itself; a new
                // view is built each time a window is shown.
                View v = getActivity().getLayoutInflater().inflate(R.layout.contact_us_info, null);

                TextView title = (TextView) v.findViewById(R.id.branch_name_txt);
                TextView address = (TextView) v.findViewById(R.id.branch_address_txt);
                TextView addressHeading = (TextView) v.findViewById(R.id.branch_address_heading);
                TextView tel = (TextView) v.findViewById(R.id.branch_tel_txt);
                TextView telHeading = (TextView) v.findViewById(R.id.branch_tel_heading);
                TextView fax = (TextView) v.findViewById(R.id.branch_fax_txt);
                TextView faxHeading = (TextView) v.findViewById(R.id.branch_fax_heading);
                TextView mail = (TextView) v.findViewById(R.id.branch_mail_txt);
                TextView mailHeading = (TextView) v.findViewById(R.id.branch_mail_heading);

                // The branch comes from the marker key, so currentBranch plays no part in what is
                // shown.
                BranchModel selectedBranch = branchesMap.get(marker);
                String myLocale = LocaleSinglton.getInstance(getActivity()).getLanguage();
                // Set again on every render; it opens the tapped marker's own position rather than
                // the branch's stored coordinate strings.
                mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        openGoogleMapApp(marker.getPosition().latitude + "", marker.getPosition().longitude + "");
                        Log4a.e("Open Google map","Open google map on new site");
                    }
                });


                // Only the language code "en", compared without regard to case, selects the
                // English name and address; any other code uses the Arabic ones.
                if (myLocale.equalsIgnoreCase("en")) {
                    title.setText(selectedBranch.getBranch_name_en());
                    if (selectedBranch.getAddress_en() != null && !"".equals(selectedBranch.getAddress_en())) {
                        address.setText(selectedBranch.getAddress_en());
                    } else {
                        address.setVisibility(View.GONE);
                        addressHeading.setVisibility(View.GONE);
                    }

                } else {
                    title.setText(selectedBranch.getBranch_name_ar());
                    if (selectedBranch.getAddress_ar() != null && !"".equals(selectedBranch.getAddress_ar())) {
                        address.setText(selectedBranch.getAddress_ar());
                    } else {
                        address.setVisibility(View.GONE);
                        addressHeading.setVisibility(View.GONE);
                    }

                }

                // Telephone, fax and mail follow the same rule as the address: a null or empty
                // value hides both the value and its heading, so the window shows only the fields
                // that exist.
                if (selectedBranch.getTel() != null && !"".equals(selectedBranch.getTel())) {
                    tel.setText(selectedBranch.getTel());
                } else {
                    tel.setVisibility(View.GONE);
                    telHeading.setVisibility(View.GONE);
                }
                if (selectedBranch.getFax() != null && !"".equals(selectedBranch.getFax())) {
                    fax.setText(selectedBranch.getFax());
                } else {
                    fax.setVisibility(View.GONE);
                    faxHeading.setVisibility(View.GONE);
                }
                if (selectedBranch.getMail() != null && !"".equals(selectedBranch.getMail())) {
                    mail.setText(selectedBranch.getMail());
                } else {
                    mail.setVisibility(View.GONE);
                    mailHeading.setVisibility(View.GONE);
                }


                return v;
            }

            // The map asks for contents only when getInfoWindow returns null, so this is not
            // consulted here.
            @Override
            public View getInfoContents(Marker arg0) {


                return null;
            }
        });

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Each call, including the repeats that onResume causes, clears the map and reloads the
        // branches.
        mMap = googleMap;
        if (mMap != null) {

            setUpMapIfNeeded();

        }
    }
}
