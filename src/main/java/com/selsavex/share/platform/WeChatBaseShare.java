/*
 * Builds one WeChat send request at construction. It picks a message builder by the content's
 * type; each builder fills a WXMediaMessage and a transaction tag, and the scene then comes from
 * the subclass. Later, share checks for the WeChat API and the installed app, sends the stored
 * request and reports the result through ShareManager. Because getScene and getPlatformName run
 * inside this constructor, subclass overrides must not rely on their own instance fields, which
 * are not yet set at that point.
 */
package com.selsavex.share.platform;

import com.selsavex.share.ShareManager;
import com.selsavex.share.api.ShareApiHolder;
import com.selsavex.share.content.ImageContent;
import com.selsavex.share.content.MusicContent;
import com.selsavex.share.content.ShareContent;
import com.selsavex.share.content.TextContent;
import com.selsavex.share.content.VideoContent;
import com.selsavex.share.content.WebContent;
import com.selsavex.share.util.ShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public abstract class WeChatBaseShare extends SharePlatform {


    /**
     * Built once per instance, so repeated share calls resend the same request, transaction
     * included.
     */
    private SendMessageToWX.Req request;

    public WeChatBaseShare(ShareContent content) {
        super(content);
        // 初始化一个WXMediaMessage对象
       request = new SendMessageToWX.Req();
        WXMediaMessage msg = new WXMediaMessage();
        // TextContent is tested first, so SMSContent, being a subclass, is sent as plain text and
        // its phone number is not used. Content that matches no branch leaves msg without a media
        // object and without a transaction.
        if(content instanceof TextContent){
            buildTextMessage((TextContent)content,msg);

        }else  if(content instanceof ImageContent){
            buildImageMessage((ImageContent)content,msg);

        }else if(content instanceof MusicContent){
            buildMusicMessage((MusicContent)content,msg);

        }else if (content instanceof  VideoContent){
            buildVideoMessage((VideoContent)content,msg);
        }else if (content instanceof  WebContent){
            buildWebMessage((WebContent)content,msg);
        }
        request.message = msg;
        // The scene is the only request field subclasses influence. WeChatShare and
        // WeChatMomentsShare differ just here, in their name and in their icon.
        request.scene = getScene();
    }

    /**
     * 分享场景
     */
    protected abstract int getScene();

    /**
     * Makes a tag from the type, the current time in milliseconds and the platform name. For
     * example, "text" at 123 ms on platform P gives "text123P", while a null type yields just the
     * millisecond digits.
     */
    private String createTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis()+getPlatformName();
    }
    /**
     * 生成wechat分享需要的图片对象
     *
     * @param content 内容
     * @param mediaMessage 需要填充数据的wechat消息实体
     */
    private void buildImageMessage(ImageContent content, WXMediaMessage mediaMessage) {
        // 创建一个WXImageObject对象
        WXImageObject mediaObject = new WXImageObject(content.getImgBmp());
        // Unlike the other builders, images get no title or description, and the thumbnail comes
        // from getThumbByte rather than getThumbData.
        mediaMessage.mediaObject = mediaObject;
        // 设置缩略图
        mediaMessage.thumbData = content.getThumbByte();
        request.transaction = createTransaction("img");

    }

    /**
     * 生成wechat分享需要的音乐对象
     *
     * @param content 内容
     * @param mediaMessage 需要填充数据的wechat消息实体
     */
    private void buildMusicMessage(MusicContent content, WXMediaMessage mediaMessage) {

        // 初始化一个WXMusicObject，填充url
        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = content.getUrl();
        mediaMessage.mediaObject = musicObject;
        mediaMessage.title = content.getTitle();
        mediaMessage.description = content.getDesc();
        mediaMessage.thumbData = content.getThumbData();
        request.transaction = createTransaction("music");

    }

    /**
     * 生成wechat分享需要的文本对象
     *
     * @param content 内容
     * @param mediaMessage 需要填充数据的wechat消息实体
     */
    private void buildTextMessage(TextContent content, WXMediaMessage mediaMessage) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = content.getText();
        mediaMessage.mediaObject = textObject;
        // Text messages get only a description and no title.
        mediaMessage.description = content.getDesc();
        request.transaction = createTransaction("text");

    }

    /**
     * 生成wechat分享需要的视频对象
     *
     * @param content 内容
     * @param mediaMessage 需要填充数据的wechat消息实体
     */
    private void buildVideoMessage(VideoContent content, WXMediaMessage mediaMessage) {
        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = content.getUrl();
        mediaMessage.mediaObject = videoObject;
        mediaMessage.title = content.getTitle();
        mediaMessage.description = content.getDesc();
        // getThumbData returns null when no bitmap loads, which leaves the message without a
        // thumbnail.
        mediaMessage.thumbData = content.getThumbData();
        request.transaction = createTransaction("video");
    }

    /**
     * 生成wechat分享需要的网页对象
     *
     * @param content 内容
     * @param mediaMessage 需要填充数据的wechat消息实体
     */
    private void buildWebMessage(WebContent content, WXMediaMessage mediaMessage) {
        // 初始化一个WXWebpageObject，填充url
        WXWebpageObject webPageObject = new WXWebpageObject();
        webPageObject.webpageUrl = content.getUrl();
        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        mediaMessage.mediaObject = webPageObject;
        // 填充标题、描述、缩略图数据
        mediaMessage.title = content.getTitle();
        mediaMessage.description = content.getDesc();
        mediaMessage.thumbData = content.getThumbData();

        request.transaction = createTransaction("webPage");

    }


    @Override
    public void share() {
        // With no WeChat API in ShareApiHolder this does nothing. A missing WeChat app or sendReq's
        // result is reported through ShareManager's listener.
        if (request != null && ShareApiHolder.getInstance().getWxApi() != null
                && ShareUtils.checkAppInstalled(ShareUtils.PACKAGE_WECHAT, getPlatformName())) {
            // getPlatformName is resolved from resources on every call: once for the install check
            // and once here as the label for the result.
            ShareManager.getInstance().notifyResult(getPlatformName(), ShareApiHolder.getInstance().getWxApi().sendReq(request));

        }
    }
}
