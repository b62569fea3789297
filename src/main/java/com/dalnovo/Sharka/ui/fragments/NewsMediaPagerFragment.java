/*
 * Shows one media item described by the "type" and "url" arguments. A type equal to "video",
 * ignoring case, is set up in the VideoView with a MediaController; every other type, including a
 * missing one, loads the URL as an image into the ImageView through the app-wide image loader.
 * Arguments are read in onCreate, the views are found in onCreateView, and both are used in
 * onViewCreated, so that order is required.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;

public class NewsMediaPagerFragment extends Fragment {

    private Context mContext;
    private View pagerView;
    private ImageView imgView;
    private VideoView videoView;
    private String url= null;
    private String type= null;

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why the
     * media details travel in the arguments Bundle.
     */
    public NewsMediaPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the MediaController in onViewCreated.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getString("type");
            url = bundle.getString("url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pagerView = inflater.inflate(R.layout.fragment_news_media_pager, container, false);
        videoView = pagerView.findViewById(R.id.videoView);
        imgView = pagerView.findViewById(R.id.img);
        return pagerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type != null && type.equalsIgnoreCase("video")){
            videoView.setVisibility(View.VISIBLE);
            imgView.setVisibility(View.GONE);
            videoView.setVideoPath(url);
            videoView.setMediaController(new MediaController(mContext));
            // Moves to the first millisecond without starting playback; the shown code never calls
            // start, so playback waits for the media controller.
            videoView.seekTo(1);
        }
        else{
            videoView.setVisibility(View.GONE);
            imgView.setVisibility(View.VISIBLE);
            SharkaController.getInstance().getImageLoader().displayImage(url, imgView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Failure and cancellation both set the placeholder as the view's background,
                    // not as its image.
                    imgView.setBackgroundResource(R.drawable.placeholder);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    imgView.setBackgroundResource(R.drawable.placeholder);
                }
            });
        }
    }
}
