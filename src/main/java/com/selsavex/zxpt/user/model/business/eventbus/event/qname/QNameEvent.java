package com.selsavex.zxpt.user.model.business.eventbus.event.qname;

/**
 * The name of a question a push message asked about and the IM id to ask it in; both null when
 * the question could not be loaded.
 */
public class QNameEvent {
    private final String qName;
    private final String rid;

    public QNameEvent(String qName, String rid) {
        this.qName = qName;
        this.rid = rid;
    }

    public String getQName() {
        return qName;
    }

    public String getRid() {
        return rid;
    }
}
