// Stand-in for Universal Image Loader's ImageLoader, under the shortened name the code calls. It
// hands on to the real ImageLoader, which must be initialised first.
package com.b.a.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {
	private static final g_2 instance = new g_2();

	public static g_2 a() {
		return instance;
	}

	/** Displays the image at uri in imageView. */
	public void a(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView);
	}

	/** Loads the image at uri at once. */
	public Bitmap a(String uri) {
		return ImageLoader.getInstance().loadImageSync(uri);
	}
}
