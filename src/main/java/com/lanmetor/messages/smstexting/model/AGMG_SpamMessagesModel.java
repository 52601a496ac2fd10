/*
 * Has no constructor or methods; both fields start null until set.
 */
package com.lanmetor.messages.smstexting.model;

/** One entry of assets/spam.json: a message text and its label ("spam" or another). */
public class AGMG_SpamMessagesModel {

    public String text;
    public String label;
}
