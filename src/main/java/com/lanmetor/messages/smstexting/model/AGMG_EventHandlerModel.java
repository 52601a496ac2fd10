/*
 * A serializable record for one event, holding an int id, a name, a description and two date
 * strings. All fields are public and also reachable through getters and setters. The no-arg
 * constructor leaves every string null and the id 0.
 */
package com.lanmetor.messages.smstexting.model;

import java.io.Serializable;

public class AGMG_EventHandlerModel implements Serializable {


    public int id;
    public String eventname;
    public String date;
    public String eventdis;
    public String odate;


        public AGMG_EventHandlerModel() {
        }



    /**
     * The parameters run id, eventname, eventdis, odate, date, which differs from the field order.
     * Callers must pass odate before date, or the two dates end up swapped.
     */
    public AGMG_EventHandlerModel(int id, String eventname, String eventdis, String odate, String date) {
        this.id = id;
        this.eventname = eventname;
        this.eventdis = eventdis;
        this.odate = odate;
        this.date = date;

    }

    public String getDate() {
        return date;
    }

    public String getEventdis() {
        return eventdis;
    }

    public String getEventname() {
        return eventname;
    }

    public int getId() {
        return id;
    }

    /**
     * This and setODate use a capital D, unlike the field odate.
     */
    public String getODate() {
        return odate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEventdis(String eventdis) {
        this.eventdis = eventdis;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setODate(String odate)
    {
        this.odate = odate;
    }

}
