/*
 * Carries one banner's id, title, image, link and status as public fields, set once by the
 * constructor and read directly by callers.
 */
package com.lanmetor.messages.smstexting.model;

/**
 * Plain holder for one banner entry of the remote config (saved as JSON under appBanner).
 */
public class AGCA_BannerModel {
    public int bannerId;
    public String bannerTitle, bannerImage, bannerUrl, bannerStatus;

    /**
     * Arguments are stored as given, with no null or range checks.
     */
    public AGCA_BannerModel(int bannerId, String bannerTitle, String bannerImage, String bannerUrl, String bannerStatus) {
        this.bannerId = bannerId;
        this.bannerTitle = bannerTitle;
        this.bannerImage = bannerImage;
        this.bannerUrl = bannerUrl;
        this.bannerStatus = bannerStatus;
    }
}
