// Stand-in for RongCloud IM kit (io.rong.imkit): the image input; picks an image and sends it as an ImageMessage.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selsavex.zxpt.user.R;

import io.rong.imkit.RongContext;
import io.rong.message.ImageMessage;

public class ImageInputProvider extends InputProvider.ExtendProvider {
    private static final int REQUEST_IMAGE = 101;

    public ImageInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public CharSequence getPluginTitle(Context context) {
        return context.getString(R.string.rc_plugin_image);
    }

    @Override
    public void onPluginClick(View view) {
        // Picks a single image through the system's ACTION_GET_CONTENT chooser, unlike the
        // RongCloud kit, which opens its own album picker.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            sendMessage(new ImageMessage(data.getData()));
        }
    }
}
