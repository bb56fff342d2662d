package com.ralviria.videoeditor.music;

/**
 * One promoted app of the More Apps screen: its logo, a path relative to CC.BASE_URL, and its link.
 */
public class MoreAppData {

    private String logo;
    private String link;

    public MoreAppData(String logo, String link) {
        this.logo = logo;
        this.link = link;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }
}
