// Stand-in for RongCloud IM (io.rong.message): a card message body with title, text, link and image.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String url;
    private String imgUrl;

    /**
     * RongCloud makes this with obtain(title, content, imgUrl), not with an empty constructor and
     * setters.
     */
    public RichContentMessage() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "RichContentMessage{" + title + ", " + content + ", " + url + "}";
    }
}
