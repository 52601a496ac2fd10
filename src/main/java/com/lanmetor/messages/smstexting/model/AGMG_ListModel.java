package com.lanmetor.messages.smstexting.model;

/**
 * Holds a single name string.
 */
public class AGMG_ListModel {
    /***
     * Private fields
     */
    private String _name;

    /***
     * Constructor Method
     *
     * @param name
     */
    public AGMG_ListModel(String name) {
        this._name = name;
    }

    /***
     * Getter Method
     */

    public String get_name() {
        return _name;
    }

}
