package com.selsavex.share.content;

import java.io.Serializable;

/**
 * 分享内容的标记接口
 */

public interface ShareContent extends Serializable {
}
