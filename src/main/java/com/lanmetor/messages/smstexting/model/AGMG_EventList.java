/*
 * Groups a list of AGMG_EventHandlerModel under two date strings.
 */
package com.lanmetor.messages.smstexting.model;

import java.util.ArrayList;

public class AGMG_EventList {
    public String odate, date;
    /**
     * This field has package access, unlike the two public dates.
     */
    ArrayList<AGMG_EventHandlerModel> eventList;

    public AGMG_EventList(String odate, String date, ArrayList<AGMG_EventHandlerModel> eventList) {
        this.odate = odate;
        this.date = date;
        // The list is stored by reference, so getEventList returns that same instance. Changes
        // made through either reference are seen by both.
        this.eventList = eventList;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<AGMG_EventHandlerModel> getEventList() {
        return eventList;
    }

    public String getOdate() {
        return odate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEventList(ArrayList<AGMG_EventHandlerModel> eventList) {
        this.eventList = eventList;
    }

    public void setOdate(String odate) {
        this.odate = odate;
    }
}
