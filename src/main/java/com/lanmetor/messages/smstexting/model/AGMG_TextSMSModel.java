/*
 * Mutable bean for one conversation row, with public fields mirrored by getters and setters so
 * callers may use either. Serializable lets a whole message pass between components, and every
 * field holds text except the boolean date_show.
 */
package com.lanmetor.messages.smstexting.model;

import java.io.Serializable;

/**
 * One message of a thread as read from content://mms-sms/conversations: type is the SMS type or
 * MMS msg_box, date is epoch milliseconds as text, smsType is "sms" or "mms", mediaType names the
 * MMS part kind, ori_date is the shown time ("Today 02:05") and date_show says whether the row
 * shows its day header.
 */
public class AGMG_TextSMSModel implements Serializable {

    /**
     * Numeric values such as id, type and date are kept as strings, so comparing dates needs
     * Long.parseLong first; as text, "9" sorts after "10".
     */
    public String id;
    public String type;
    public String date;
    public String body;
    public String status;
    public String smsType;
    public String mediaType;
    public String ori_date;
    /**
     * Starts false, so a row shows no day header until a caller sets it.
     */
    public boolean date_show;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSmsType() {
        return this.smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getOri_date() {
        return this.ori_date;
    }

    public void setOri_date(String ori_date) {
        this.ori_date = ori_date;
    }

    public boolean isDate_show() {
        return this.date_show;
    }

    public void setDate_show(boolean date_show) {
        this.date_show = date_show;
    }
}
