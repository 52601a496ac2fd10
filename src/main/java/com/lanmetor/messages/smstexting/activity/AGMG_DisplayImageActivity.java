/*
 * Builds a ViewPager over the image messages passed in and creates one ImageView per page on
 * demand. Each page computes its message's cache file path with MessageHelper, has
 * ContactRepository copy the MMS image part there, then lets Glide load from that path. Once the
 * adapter is set, the pager jumps without animation to the message whose id matches the "path"
 * extra. The static current is set to the newest instance on every creation.
 */
package com.lanmetor.messages.smstexting.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.Constants;
import unnamed.ContactRepository;
import unnamed.DisplayHost;
import unnamed.MessageHelper;

/**
 * Full-screen pager over a thread's MMS images: extras "data" (the image messages) and "path" (the
 * id of the one tapped, shown first). Each page shows the message's cached copy p_<id>.png, copied
 * from its MMS part when missing. The list button opens the pictures' list (DisplayHost).
 */
public class AGMG_DisplayImageActivity extends BaseActivity {
    public static AGMG_DisplayImageActivity current;
    public ViewPager pager;
    public ArrayList<AGMG_TextSMSModel> images;
    public DisplayHost display;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(R.layout.activity_display_image);
        // The "data" extra is expected to be a serialized ArrayList of AGMG_TextSMSModel; the cast
        // is unchecked.
        images = (ArrayList<AGMG_TextSMSModel>) getIntent().getSerializableExtra("data");
        String path = getIntent().getStringExtra("path");
        pager = findViewById(R.id.pager);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.listButton).setOnClickListener(v -> {
            // A fresh DisplayHost is created on each tap and kept in display.
            display = new DisplayHost();
            display.show(getSupportFragmentManager(), "images");
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its ImageView, so comparing identities is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = MessageHelper.buildFilePath(images.get(position), new StringBuilder(Constants.cachePath).append("/p_"), ".png");
                // The copy runs before Glide gets the path because Glide reads the image from that
                // file.
                ContactRepository.copyPart(container.getContext(), images.get(position), path, "image/");
                Glide.with(container.getContext()).load(path).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages past the pager's offscreen limit are removed here and rebuilt by
                // instantiateItem when scrolled back into range.
                container.removeView((View) object);
            }
        });
        // The loop does not break, so with duplicate ids the last match wins; with no match the
        // pager stays on page 0, and false skips the scroll animation.
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getId().equals(path)) {
                pager.setCurrentItem(i, false);
            }
        }
    }
}
