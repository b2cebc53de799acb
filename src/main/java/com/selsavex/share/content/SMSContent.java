/*
 * Text share content that also carries a phone number, stored as given with no checks.
 */
package com.selsavex.share.content;

/**
 * 短信分享内容
 */

public class SMSContent extends TextContent {

    private String mPhoneNumber;

    public SMSContent(String text, String desc, String phoneNumber) {
        super(text, desc);
        mPhoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
