/*
 * Text helpers that color and style every occurrence of a word, wrap text as a span, strip one
 * query parameter from a URL and build an HTML font tag. They also check mobile numbers, http(s)
 * URLs and A–Z index letters. ImageLoader uses isNetworkUrl to choose between download and local
 * decoding.
 */
package com.selsavex.utils;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.regex.Pattern;

/**
 * 文本工具：高亮、HTML颜色、号码与链接判断、索引字母
 */
public final class TextHighlighter {

    /**
     * Matches 11 digits starting with 1 whose second digit is 3 to 9; spaces or a country prefix
     * fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private TextHighlighter() {
    }

    /**
     * 将text中每处target着色。style为Typeface样式（NORMAL/BOLD/ITALIC/BOLD_ITALIC）；
     * 其他值视为颜色资源，作为高亮部分的背景色。
     */
    public static SpannableStringBuilder highlight(String text, String target, int style, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // An empty target is rejected because indexOf would keep finding it at the same index and
        // the loop would never end.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(target)) {
            return builder;
        }
        int color = ResourceUtils.getColor(colorRes);
        int start = text.indexOf(target);
        while (start >= 0) {
            int end = start + target.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Typeface values 1 to 3 add a StyleSpan; any other value except NORMAL (0) is read as
            // a color resource for the background.
            if (style == Typeface.BOLD || style == Typeface.ITALIC || style == Typeface.BOLD_ITALIC) {
                builder.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (style != Typeface.NORMAL) {
                builder.setSpan(new BackgroundColorSpan(ResourceUtils.getColor(style)), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Searching on from end gives non-overlapping matches, e.g. "aa" in "aaaa" matches at
            // 0 and 2.
            start = text.indexOf(target, end);
        }
        return builder;
    }

    /**
     * 供TextView显示的内容文本（保留原样，可附加样式）
     */
    public static CharSequence highlight(String content) {
        return new SpannableString(content == null ? "" : content);
    }

    /**
     * 去掉url中名为key的查询参数，得到与用户无关的页面名
     */
    public static String highlight(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto: are returned early because getQueryParameter throws on them.
        if (uri.isOpaque() || uri.getQueryParameter(key) == null) {
            return url;
        }
        // All other parameters are re-added with every value, e.g. key uid turns
        // "p.html?uid=1&a=2&a=3" into "p.html?a=2&a=3".
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }

    public static String toColorHtml(String hexColor, String text) {
        // htmlEncode escapes the text so < or & cannot break the tag; hexColor is inserted as
        // given.
        return "<font color=\"" + hexColor + "\">" + TextUtils.htmlEncode(text == null ? "" : text) + "</font>";
    }

    /**
     * 中国大陆手机号（11位，1开头）
     */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    public static boolean isNetworkUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 拼音首字符对应的大写索引字母，非字母为'#'
     */
    public static char toIndexLetter(char c) {
        char upper = Character.toUpperCase(c);
        return upper >= 'A' && upper <= 'Z' ? upper : '#';
    }
}
