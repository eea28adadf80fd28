package com.braderex.yunapp.ui.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads local pictures ("file://" or plain paths) into ImageViews on a few worker threads, with a
 * memory cache. LIFO serves the most recently asked picture first (the rows now on screen).
 */
public class AllPictureCache {

	public enum Type {
		FIFO, LIFO
	}

	private static AllPictureCache instance;

	private final LruCache<String, Bitmap> cache;
	private final LinkedBlockingDeque<Runnable> queue;
	private final ThreadPoolExecutor executor;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private AllPictureCache(int threadCount, final Type type) {
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount() / 1024;
			}
		};
		queue = new LinkedBlockingDeque<Runnable>() {
			@Override
			public Runnable take() throws InterruptedException {
				return type == Type.LIFO ? takeLast() : takeFirst();
			}

			@Override
			public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
				return type == Type.LIFO ? pollLast(timeout, unit) : pollFirst(timeout, unit);
			}
		};
		executor = new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS, queue);
		executor.allowCoreThreadTimeOut(true);
	}

	public static synchronized AllPictureCache getInstance(int threadCount, Type type) {
		if (instance == null) {
			instance = new AllPictureCache(threadCount, type);
		}
		return instance;
	}

	public void loadImage(final String url, final ImageView imageView) {
		imageView.setTag(url);
		Bitmap cached = cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		final int width = Math.max(imageView.getWidth(), 200);
		final int height = Math.max(imageView.getHeight(), 200);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(url.startsWith("file://") ? url.substring(7) : url, width, height);
				if (bitmap == null) {
					return;
				}
				cache.put(url, bitmap);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// The row may show another picture by now.
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap decode(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
