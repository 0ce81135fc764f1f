// Stand-in for RxGalleryFinal's MediaBean (cn.finalteam:rxgalleryfinal, not served): one picked image.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
