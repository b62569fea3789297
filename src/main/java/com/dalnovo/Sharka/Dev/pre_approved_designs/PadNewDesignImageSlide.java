/*
 * Shows design images in a ViewPager filled by PadNewDesignImageSliderAdapter. Left and right
 * buttons move one page back or forward. onCreate itself finds the buttons with findViewById,
 * after setContentView has loaded the layout.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;

public class PadNewDesignImageSlide extends AppCompatActivity {
    @InjectView(R.id.left_nav_ImgBtn)
    ImageButton left_nav_ImgBtn;
    @InjectView(R.id.right_nav_ImgBtn)
    ImageButton right_nav_ImgBtn;
    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pad_new_design_image_slide);
        // Must come after setContentView; before it, findViewById has no layout to search and
        // returns null.
        viewPager =findViewById(R.id.viewPager);
        PadNewDesignImageSliderAdapter imageSliderAdapter=new PadNewDesignImageSliderAdapter(this);
        viewPager.setAdapter(imageSliderAdapter);

        left_nav_ImgBtn =findViewById(R.id.left_nav_ImgBtn);
        left_nav_ImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves back one page. ViewPager clamps the index, so on the first page -1 becomes
                // 0 and the pager stays put.
                viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
            }
        });
        right_nav_ImgBtn =findViewById(R.id.right_nav_ImgBtn);
        right_nav_ImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward one page. On the last page the index is clamped to the last item,
                // so the pager stays put.
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
            }
        });
    }
}
