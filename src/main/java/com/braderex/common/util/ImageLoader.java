/*
 * Loads images into ImageViews with Glide. Every public overload ends in the private load: gone
 * drops the request if the context is null or its activity is finishing or destroyed, request
 * picks the Glide load overload for the model's type, options adds the placeholder and error
 * images, and an optional listener is attached before into(view). Zero as a resource id means no
 * image for that slot.
 */
package com.braderex.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views with Glide. The model is a URL or path, a drawable resource id, a
 * Drawable or a Uri; an empty model shows the error (else the placeholder) image.
 */
public class ImageLoader {

    /**
     * Glide.with throws for a destroyed activity, so such a request is dropped instead. A
     * non-Activity context is only checked for null. isDestroyed needs API 17 or higher.
     */
    private static boolean gone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    @SuppressWarnings("unchecked")
    private static RequestBuilder<Drawable> request(Context context, Object model) {
        // Integer models load as drawable resources, and Drawables load directly.
        if (model instanceof Integer) {
            return Glide.with(context).load((Integer) model);
        }
        if (model instanceof Drawable) {
            return Glide.with(context).load((Drawable) model);
        }
        // An empty string becomes a null model, so Glide shows the fallback image if one is set,
        // then the error image, then the placeholder, instead of trying to load an empty path.
        if (model instanceof String && ((String) model).length() == 0) {
            return Glide.with(context).load((Object) null);
        }
        // URLs, file paths, Uris and other types go to Glide's generic load.
        return Glide.with(context).load(model);
    }

    private static void load(Context context, Object model, ImageView view, RequestOptions options,
                             RequestListener<Drawable> listener) {
        // A null view is skipped before any Glide work starts.
        if (gone(context) || view == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request(context, model).apply(options);
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(view);
    }

    /**
     * Only non-zero ids are set. With options(0, 0) the view is left as Glide leaves it while
     * loading and on failure.
     */
    private static RequestOptions options(int placeholder, int error) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        return options;
    }

    public static void loadImage(Context context, Object model, ImageView view) {
        load(context, model, view, new RequestOptions(), null);
    }

    /**
     * The one image is used both as the placeholder and as the error image.
     */
    public static void loadImage(Context context, Object model, ImageView view, int placeholder) {
        load(context, model, view, options(placeholder, placeholder), null);
    }

    public static void loadImage(Context context, Object model, ImageView view, int placeholder, int error) {
        load(context, model, view, options(placeholder, error), null);
    }

    /**
     * The listener is raw and is cast unchecked to a Drawable listener, so it receives Drawable
     * results.
     */
    @SuppressWarnings("unchecked")
    public static void loadImageWithListener(Context context, Object model, ImageView view, int placeholder,
                                             int error, RequestListener listener) {
        load(context, model, view, options(placeholder, error), listener);
    }

    /** Shows the placeholder while loading; the listener hears of the failure or the image. */
    @SuppressWarnings("unchecked")
    public static void loadImage(Context context, Object model, ImageView view, int placeholder,
                                 RequestListener listener) {
        load(context, model, view, options(placeholder, placeholder), listener);
    }

    /**
     * This method and all the load, display and loadX methods below only forward to loadImage.
     * Their names do not limit which model types they accept.
     */
    public static void load(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void load(Context context, Object model, ImageView view, int placeholder) {
        loadImage(context, model, view, placeholder);
    }

    public static void load(Context context, Object model, ImageView view, int placeholder, int error) {
        loadImage(context, model, view, placeholder, error);
    }

    public static void display(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void display(Context context, Object model, ImageView view, int placeholder, int error) {
        loadImage(context, model, view, placeholder, error);
    }

    public static void loadDrawable(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadResource(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadUrl(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadIcon(Context context, Object model, ImageView view) {
        loadImage(context, model, view);
    }

    public static void loadImageResource(Context context, Object model, ImageView view, int placeholder, int error) {
        loadImage(context, model, view, placeholder, error);
    }

    public static void loadImageWithPlaceholder(Context context, Object model, ImageView view, int placeholder,
                                                int error) {
        loadImage(context, model, view, placeholder, error);
    }

    public static void loadImageWithPlaceholders(Context context, Object model, ImageView view, int placeholder,
                                                 int error) {
        loadImage(context, model, view, placeholder, error);
    }

    public static void loadWithDefault(Context context, Object model, ImageView view, int placeholder, int error) {
        loadImage(context, model, view, placeholder, error);
    }
}
