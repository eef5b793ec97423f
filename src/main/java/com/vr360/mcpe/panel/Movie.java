/*
 * Four text fields that are readable only through getters and are set nowhere in this code, so
 * they stay null unless filled reflectively; being Serializable lets a Movie travel in the "clase"
 * extra that VideoPlayActivity reads.
 */
package com.vr360.mcpe.panel;

import java.io.Serializable;

/**
 * One 360-degree movie of the movies page: its title, thumbnail address, category and video
 * address.
 */
public class Movie implements Serializable {

    private String title;
    private String image;
    private String category;
    private String video;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }

    public String getVideo() {
        return video;
    }
}
