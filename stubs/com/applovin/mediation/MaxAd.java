// Stand-in for an AppLovin MAX ad impression and what it paid.
package com.applovin.mediation;

public class MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final double revenue;

    public MaxAd(MaxAdFormat format, String adUnitId, double revenue) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }

    /**
     * Always "AppLovin" here, whereas a real MAX ad names the network that served it.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
