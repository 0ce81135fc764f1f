package com.pelritra.dealer.bean.share;

/**
 * What a share sends: title, page URL and a cover, given either as an image URL or as a local
 * image resource (imageRes is 0 when a URL was given).
 */
public class ShareContent {

    private String title;
    private String url;
    private String imageUrl;
    private int imageRes;

    public ShareContent(String title, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public ShareContent(String title, String url, int imageRes) {
        this.title = title;
        this.url = url;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageRes() {
        return imageRes;
    }
}
