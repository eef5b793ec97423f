/*
 * Mutable holder for two banner network and placement pairs, an app package and logo URL, a list
 * of Interstitial entries, a two-dimensional int order table, and three further text settings.
 * Each getter returns the stored reference and each setter stores its argument as given, with no
 * validation or copying, so every field stays null until it is set.
 */
package com.vr360.mcpe.panel;

import java.util.List;

public class BlogEntity {

    private String firstBannerNetwork;
    private String firstBannerPlacementId;
    private String secondBannerNetwork;
    private String secondBannerPlacementId;
    private String appPackage;
    private String appLogoUrl;
    /**
     * Shared by reference with whoever sets or reads it; null until setInterstitials is called.
     */
    private List<Interstitial> interstitials;
    /**
     * Rows may have different lengths, and nothing here ties its numbers to Interstitial ids.
     */
    private int[][] interstitialOrder;
    private String userAgent;
    private String keys;
    /**
     * Held as text rather than a boolean, so any string is accepted.
     */
    private String activateMovies;


    public String getFirstBannerNetwork() {
        return firstBannerNetwork;
    }

    public void setFirstBannerNetwork(String firstBannerNetwork) {
        this.firstBannerNetwork = firstBannerNetwork;
    }

    public String getFirstBannerPlacementId() {
        return firstBannerPlacementId;
    }

    public void setFirstBannerPlacementId(String firstBannerPlacementId) {
        this.firstBannerPlacementId = firstBannerPlacementId;
    }

    public String getSecondBannerNetwork() {
        return secondBannerNetwork;
    }

    public void setSecondBannerNetwork(String secondBannerNetwork) {
        this.secondBannerNetwork = secondBannerNetwork;
    }

    public String getSecondBannerPlacementId() {
        return secondBannerPlacementId;
    }

    public void setSecondBannerPlacementId(String secondBannerPlacementId) {
        this.secondBannerPlacementId = secondBannerPlacementId;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public void setAppLogoUrl(String appLogoUrl) {
        this.appLogoUrl = appLogoUrl;
    }

    public List<Interstitial> getInterstitials() {
        return interstitials;
    }

    public void setInterstitials(List<Interstitial> interstitials) {
        this.interstitials = interstitials;
    }

    /**
     * Returns the same array, so writes into it change this entity's table.
     */
    public int[][] getInterstitialOrder() {
        return interstitialOrder;
    }

    public void setInterstitialOrder(int[][] interstitialOrder) {
        this.interstitialOrder = interstitialOrder;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getActivateMovies() {
        return activateMovies;
    }

    public void setActivateMovies(String activateMovies) {
        this.activateMovies = activateMovies;
    }
}
