/*
 * Checks that GlideImageLoader.displayImage fills an ImageView from a local file path and from a
 * URL on StandIn.server(). Native graphics mode makes bitmaps hold real pixels. A blue 32x32 PNG
 * written to the cache directory is loaded by its path and its centre pixel compared. The URL
 * picture is requested at 96x96, and only its width is checked. Both loads start before one wait
 * that needs both drawables.
 */
package com.cydatra.freelyhealth.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cydatra.freelyhealth.testing.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The picker's loader shows a picked file by its path and a record's server picture by its URL. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideImageLoaderTest {

    @Test
    public void showsFilesByPathAndPicturesByUrl() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the pixel read back is exactly
            // Color.BLUE.
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView fromFile = new ImageView(activity);
        ImageView fromUrl = new ImageView(activity);

        new GlideImageLoader().displayImage(activity, file.getPath(), fromFile, 32, 32);
        new GlideImageLoader().displayImage(activity, StandIn.server() + "/img/record-1.png", fromUrl, 96, 96);
        StandIn.until("both pictures", () -> fromFile.getDrawable() != null && fromUrl.getDrawable() != null);

        // (16, 16) is the centre of the 32x32 bitmap, well inside any edge.
        assertEquals(Color.BLUE, ((BitmapDrawable) fromFile.getDrawable()).getBitmap().getPixel(16, 16));
        // The intrinsic width must equal the 96 passed to displayImage for the URL picture.
        assertEquals(96, fromUrl.getDrawable().getIntrinsicWidth());
    }
}
