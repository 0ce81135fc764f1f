/*
 * Holds only a series' display name and the URL of its cover picture.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * A series of one brand, with its cover picture URL.
 */
public class VehicleSeries implements Serializable {

    private String seriesName;
    private String coverPic;

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }
}
