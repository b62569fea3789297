/*
 * Shows one land map as a PDF loaded from a URI, along with a transaction number and a receipt
 * label taken from a JSON-encoded GetLandMapsBean. newInstance stores both strings in the argument
 * Bundle. onCreate reads them back and parses the JSON with Gson, and onCreateView inflates the
 * layout and runs the BaseFragment setup. onViewCreated then fills the text views and starts the
 * PDF load. The progress indicator shown before loading is hidden by whichever of the
 * load-complete or error callbacks fires.
 */
package com.dalnovo.Sharka.Dev.land_maps;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.InjectView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.land_maps.model.GetLandMapsBean;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;

/**
 * This fragment used to show pdf files
 */
public class LandMapUrlLoadFragment extends BaseFragment {

    /**
     * Filled by the view injector, so it is null until injection runs and again after reset;
     * despite its name it holds a PDFView.
     */
    @InjectView(R.id.pdfView)
    PDFView webView;

    @InjectView(R.id.tv_transaction_no)
    TextView tvTransactionNo;

    @InjectView(R.id.tv_receipt)
    TextView tvReceipt;

    private Context context;

    private String app_language, mapUrl = null;
    private String strLandMapObj = null;
    private GetLandMapsBean landMapObject;


    /**
     * The keys "url" and "obj" must match the ones read in onCreate. Either argument may be null,
     * and onCreate then leaves the matching field null.
     */
    public static LandMapUrlLoadFragment newInstance(final String mapUrl, final String landMap) {
        final LandMapUrlLoadFragment fragment = new LandMapUrlLoadFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("url", mapUrl);
        bundle.putString("obj", landMap);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "url" key leaves mapUrl null, and onViewCreated then skips the PDF load
            // entirely.
            mapUrl = getArguments().getString("url") == null ? null : getArguments().getString("url");
            strLandMapObj = getArguments().getString("obj") != null ? getArguments().getString("obj") : null;
            // The JSON is parsed only when present, so landMapObject stays null otherwise.
            // Malformed JSON makes Gson throw here, inside onCreate.
            if (strLandMapObj != null)
                landMapObject = new Gson().fromJson(strLandMapObj, GetLandMapsBean.class);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mainView is assigned before setupFragment runs and is what onViewCreated checks before
        // touching the views.
        mainView = inflater.inflate(R.layout.fragment_land_map_ur, container, false);
        context = getBaseActivity();
        ca = new CommonActions(getBaseActivity());
        getBaseActivity().setActionbarTitle(getString(R.string.your_maps));
        setupFragment();
        return mainView;
    }


    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The injected views are touched only when the layout was inflated in onCreateView.
        if (mainView != null) {
            // The receipt label is hidden when there is no bean or the bean has no receipt URL.
            // Otherwise it keeps the visibility set in the layout.
            if (landMapObject == null || landMapObject.getPaymentReceiptUrl() == null)
                tvReceipt.setVisibility(View.GONE);

            // Falls back to "-" when the bean or its transaction number is missing, so the field
            // never shows the layout's default text.
            if (landMapObject != null && landMapObject.getTrxNo() != null)
                tvTransactionNo.setText(landMapObject.getTrxNo());
            else
                tvTransactionNo.setText("-");

            // With no URL, no progress is shown and the PDFView stays empty.
            if (mapUrl != null) {
                // Shown before the load so that the hide in onLoad or onError ends it; if neither
                // callback runs, the progress stays on screen.
                ca.showProgress();
                // Loads the document with vertical page scrolling, swipe enabled, annotations
                // rendered and a draggable scroll handle.
                webView.fromUri(Uri.parse(mapUrl))
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {

                            }
                        })
                        .enableAnnotationRendering(true)
                        .onLoad(new OnLoadCompleteListener() {

                            @Override
                            public void loadComplete(int nbPages) {
                                // Called once the document has opened, with its page count.
                                ca.hideProgress();
                            }
                        })
                        .onError(new OnErrorListener() {

                            @Override
                            public void onError(Throwable t) {
                                // On a load failure the progress is hidden and nothing else is
                                // shown, so the view stays blank.
                                ca.hideProgress();
                            }
                        })
                        .scrollHandle(new DefaultScrollHandle(getBaseActivity()))
                        .load();
            }
        }
    }
}
