/*
 * Mutable holder for a link preview's url, title and description; every field starts null and is
 * filled through its setter, so readers must allow any of the three to be absent.
 */
package com.lanmetor.messages.smstexting.model;

/** A link preview read from a page's og: tags or title. */
public class AGMG_PreviewData {

    private String url;
    private String title;
    private String description;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
