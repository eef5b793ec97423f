/*
 * One-method callback whose onBlogEntityDownloaded call passes no data.
 */
package com.vr360.mcpe.panel;

public interface BlogDownloadCallback {

    void onBlogEntityDownloaded();
}
