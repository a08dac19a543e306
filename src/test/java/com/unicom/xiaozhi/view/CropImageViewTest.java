/*
 * Builds a 640×480 JPEG whose left half is white and right half black. It opens ImageCropActivity
 * on it with the crop band "0, 165, 320, 305" and an output file, then feeds synthetic touches
 * straight to the CropImageView: a double tap, then a leftward drag. After the crop is confirmed,
 * the test reads the saved file back and checks its size and that a sampled pixel is dark, so the
 * drag must have brought the black half into the band.
 */
package com.unicom.xiaozhi.view;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.controller.activity.ImageCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The crop screen of J23/J26: the picture is zoomed with a double tap and moved with a drag, and
 * the part inside the crop band is what is saved.
 */
public class CropImageViewTest extends AppTest {

    private static void touch(CropImageView view, long time, int action, float x) {
        // Every event sits at y = 235, the middle of the band: (165 + 305) / 2 = 235. Each event's
        // down time equals its own event time.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, 235, 0);
        // The view's handler is called directly, so the activity's dispatch plays no part.
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void zoomAndDragChooseWhatIsCropped() throws Exception {
        // left half white, right half black
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        // A new TYPE_INT_RGB image starts all black, so only the left half needs painting.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 480);
        ImageIO.write(image, "jpg", picture);
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, ImageCropActivity.createIntent(
                RuntimeEnvironment.getApplication(), picture.getPath(), out.getPath(), "0, 165, 320, 305", false)).setup().get();
        runFor(100);
        CropImageView view = (CropImageView) crop.findViewById(R.id.crop_image_view);

        long t = SystemClock.uptimeMillis();
        // Two taps at x = 160, 100 ms apart, form the double tap.
        touch(view, t, MotionEvent.ACTION_DOWN, 160);
        touch(view, t + 10, MotionEvent.ACTION_UP, 160);
        touch(view, t + 100, MotionEvent.ACTION_DOWN, 160);
        touch(view, t + 110, MotionEvent.ACTION_UP, 160);
        runFor(400);
        // The drag runs from x = 200 to 40, 160 px to the left in two moves, pulling the
        // right-hand black part under the band.
        touch(view, t + 500, MotionEvent.ACTION_DOWN, 200);
        touch(view, t + 600, MotionEvent.ACTION_MOVE, 120);
        touch(view, t + 700, MotionEvent.ACTION_MOVE, 40);
        touch(view, t + 800, MotionEvent.ACTION_UP, 40);
        runFor(400);
        crop.findViewById(R.id.tv_ensure_crop).performClick();

        // The activity reports the output path it was given as the saved file.
        assertEquals(out.getPath(), ImageCropActivity.getFileSavePath());
        BufferedImage cropped = ImageIO.read(out);
        // The width equals the band's width, 320 − 0 = 320.
        assertEquals(320, cropped.getWidth());
        // The band is 305 − 165 = 140 px high; the range 139 to 142 tolerates a pixel or two of
        // rounding.
        assertTrue(cropped.getHeight() >= 139 && cropped.getHeight() <= 142);
        // only the black half is left in the band
        assertTrue((cropped.getRGB(10, 70) & 0xff) < 40);
    }
}
