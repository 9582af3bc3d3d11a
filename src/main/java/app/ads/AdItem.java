package app.ads;

/**
 * One house ad of the feed: its image, the ad id that click reports carry, the link it opens and
 * the package it promotes.
 */
public class AdItem {
    public String imageUrl;
    public String id;
    public String url;
    public String packageName;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the id field that click reports carry; the setter for it is setId.
     */
    public String getAdId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the url field, the link the ad opens.
     */
    public String getLinkUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "AdItem{id=" + id + ", url=" + url + ", imageUrl=" + imageUrl + ", packageName=" + packageName + "}";
    }
}
