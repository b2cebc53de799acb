// Stand-in for RongCloud IM (io.rong.message): an image message body, sent by the image and camera inputs.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final String uri;

    public ImageMessage(Uri uri) {
        this.uri = uri == null ? null : uri.toString();
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    @Override
    public String toString() {
        return "ImageMessage{" + uri + "}";
    }
}
