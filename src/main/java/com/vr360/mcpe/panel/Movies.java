/*
 * Two fields with getters and no setters; getVideos returns the held list itself, which is null
 * until something fills it.
 */
package com.vr360.mcpe.panel;

import java.util.List;

/**
 * The movies page: the address of the images and the movies of every category.
 */
public class Movies {

    private String imageUrl;
    private List<Movie> videos;

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Movie> getVideos() {
        return videos;
    }
}
