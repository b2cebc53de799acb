package com.rennevan.cropimageview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L13: the crop view returns the part of the bitmap inside the crop rectangle, at that rectangle's size
 * (in the bitmap's pixels).
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void croppedImageIsTheCropRectangle() {
        // left half red, right half blue
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
            }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageView view = new CropImageView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setRectOverlay();
        view.setImageBitmap(bitmap);
        shadowOf(Looper.getMainLooper()).idle();

        // the view shows the image fitted to the screen width; the default 1:1 frame is the largest
        // square centred on it, and the crop is that square in the image's own pixels
        Rect crop = ((CropOverlayView) view.findViewById(R.id.CropOverlayView)).getCropRect();
        float scale = 400f / view.getWidth();
        assertEquals(view.getHeight(), crop.height());
        assertEquals((view.getWidth() - crop.width()) / 2, crop.left);
        Bitmap cropped = view.getCroppedImage();
        assertEquals(Math.round(crop.width() * scale), cropped.getWidth());
        assertEquals(Math.round(crop.height() * scale), cropped.getHeight());
        assertEquals(300, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 150));
        assertEquals(Color.BLUE, cropped.getPixel(299, 150));

        view.recycleBitmap();
        assertTrue(bitmap.isRecycled());
    }
}
