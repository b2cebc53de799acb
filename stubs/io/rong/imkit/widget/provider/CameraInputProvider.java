// Stand-in for RongCloud IM kit (io.rong.imkit): the camera input; takes a picture, keeps it in the cache folder and
// sends it as an ImageMessage.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.selsavex.zxpt.user.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.rong.imkit.RongContext;
import io.rong.message.ImageMessage;

public class CameraInputProvider extends InputProvider.ExtendProvider {
    private static final int REQUEST_CAMERA = 102;

    public CameraInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public CharSequence getPluginTitle(Context context) {
        return context.getString(R.string.rc_plugin_camera);
    }

    @Override
    public void onPluginClick(View view) {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Without EXTRA_OUTPUT on the intent, the Android capture activity returns only a small
        // thumbnail Bitmap in the "data" extra, so that thumbnail is what gets saved and sent.
        Object picture = data.getExtras() == null ? null : data.getExtras().get("data");
        if (picture instanceof Bitmap && getCurrentFragment() != null && getCurrentFragment().getContext() != null) {
            File file = new File(getCurrentFragment().getContext().getCacheDir(), "rc_camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
            sendMessage(new ImageMessage(Uri.fromFile(file)));
        }
    }
}
