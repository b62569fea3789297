/*
 * Screen that hands a 3D model URL to a browser. initObjects reads the "threed_url" argument,
 * falling back to a default address when it is absent. It then starts an ACTION_VIEW intent
 * limited to the Chrome package. If no activity can take that intent, the catch starts the same
 * URI without a package, so any app that handles it can open it. onResume hides the consultant
 * toolbar button and sets the title.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;

public class PADThreeDWebview extends BaseFragment {

    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's root parameters are not applied against the container.
        mainView = inflater.inflate(R.layout.fragment_pad_threed_webview, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen restores its toolbar state after
        // another screen has changed it.
        PADesignsActivity activity = (PADesignsActivity) getActivity();
        activity.showConsultantButton(false);
        activity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();


        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // The fragment must be created with arguments; getArguments() returns null otherwise, and
        // the following calls would throw.
        Bundle mBundle = getArguments();
        mBundle.getString("threed_url","https://www.google.com/");

        // Open the model in Chrome, falling back to any browser with the passed URL
        try {
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse(mBundle.getString("threed_url","https://www.google.com/")));
            intent.setPackage("com.android.chrome");

            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent i= new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mBundle.getString("threed_url","https://www.google.com/")));
            startActivity(i);
        }
    }
}
