/*
 * Pairs a string id and an int type with one AGMG_MessageModel. The fields are public and the
 * accessors read or write them directly, so both routes change the same unchecked state.
 */
package com.lanmetor.messages.smstexting.model;

public class AGMG_EventHandleModel {

    public String id;
    public int type;
    public AGMG_MessageModel message_data;

    public String getId() {
        return id;
    }

    public AGMG_MessageModel getMessage_data() {
        return message_data;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage_data(AGMG_MessageModel message_data) {
        this.message_data = message_data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
