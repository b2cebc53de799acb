/*
 * Holds four display strings (title, subtitle, summary and footer), each with a getter and setter
 * and no checks on null or empty values.
 */
package com.selsavex.zxpt.user.model.business.params;

import com.selsavex.zxpt.user.model.Clearable;

public class TextModel implements Clearable {
    private String title;
    private String subtitle;
    private String summary;
    private String footer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Clearing keeps all four strings; Clearable is met with an empty body.
     */
    @Override
    public void clear() {

    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
