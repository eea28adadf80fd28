/*
 * One page that shows a single image loaded with Glide from the address in the "url" argument.
 * newInstance stores the address in the arguments, so a fragment recreated by the framework still
 * finds it. The page view is built in code as one ImageView, with no layout file.
 */
package com.braderex.yunapp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of the image pagers: the image at the "url" argument, fitted to the page.
 */
public class GalleryFragment extends Fragment {

    private static final String KEY_URL = "url";

    /**
     * The address goes into the arguments rather than a field because the framework restores
     * arguments when it recreates the fragment.
     */
    public static GalleryFragment newInstance(String url) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER scales the image to fit inside the page, keeps its aspect ratio, and centres
        // it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null && url.length() > 0) {
            // Glide.with(this) ties the load to this fragment's lifecycle. A null or empty url
            // leaves the page blank.
            Glide.with(this).load(url).into(imageView);
        }
        return imageView;
    }
}
