/*
 * Holds one subscription record as an int id and eight strings. They are set together through the
 * constructor and read or replaced one at a time through the getters and setters. Nothing is
 * validated, so any string may be null. A setter call is seen by every holder of the same object.
 */
package com.lanmetor.messages.smstexting.model;

public class AGCA_SubscriptionModel {

    private int subscriptionId;
    /**
     * All eight strings share one declaration in this order: appId, code, four titles, primary and
     * status. The constructor takes them in the same order after the id.
     */
    private String appId,subscriptionCode,subscriptionTitleOne,subscriptionTitleTwo,subscriptionTitleThree,subscriptionTitleFour,subscriptionPrimary,subscriptionStatus;

    //Parametrized
    public AGCA_SubscriptionModel(int subscriptionId, String appId, String subscriptionCode, String subscriptionTitleOne, String subscriptionTitleTwo, String subscriptionTitleThree, String subscriptionTitleFour, String subscriptionPrimary, String subscriptionStatus) {
        // Arguments are stored exactly as given. Because eight of them are adjacent Strings,
        // swapping two at a call site still compiles but mislabels the record, for example passing
        // status where primary belongs.
        this.subscriptionId = subscriptionId;
        this.appId = appId;
        this.subscriptionCode = subscriptionCode;
        this.subscriptionTitleOne = subscriptionTitleOne;
        this.subscriptionTitleTwo = subscriptionTitleTwo;
        this.subscriptionTitleThree = subscriptionTitleThree;
        this.subscriptionTitleFour = subscriptionTitleFour;
        this.subscriptionPrimary = subscriptionPrimary;
        this.subscriptionStatus = subscriptionStatus;
    }



    /**
     * The id is a plain int with no sentinel, so zero or a negative number reads back unchanged.
     */
    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSubscriptionCode() {
        return subscriptionCode;
    }

    public void setSubscriptionCode(String subscriptionCode) {
        this.subscriptionCode = subscriptionCode;
    }

    public String getSubscriptionTitleOne() {
        return subscriptionTitleOne;
    }

    public void setSubscriptionTitleOne(String subscriptionTitleOne) {
        this.subscriptionTitleOne = subscriptionTitleOne;
    }

    public String getSubscriptionTitleTwo() {
        return subscriptionTitleTwo;
    }

    public void setSubscriptionTitleTwo(String subscriptionTitleTwo) {
        this.subscriptionTitleTwo = subscriptionTitleTwo;
    }

    public String getSubscriptionTitleThree() {
        return subscriptionTitleThree;
    }

    public void setSubscriptionTitleThree(String subscriptionTitleThree) {
        this.subscriptionTitleThree = subscriptionTitleThree;
    }

    public String getSubscriptionTitleFour() {
        return subscriptionTitleFour;
    }

    public void setSubscriptionTitleFour(String subscriptionTitleFour) {
        this.subscriptionTitleFour = subscriptionTitleFour;
    }

    public String getSubscriptionPrimary() {
        return subscriptionPrimary;
    }

    public void setSubscriptionPrimary(String subscriptionPrimary) {
        this.subscriptionPrimary = subscriptionPrimary;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    /**
     * Each setter overwrites only its own field. For example, a new status leaves the code and
     * titles as they were.
     */
    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
