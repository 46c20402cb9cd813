/*
 * Contract for loading a URL into an ImageView, as an image or an avatar, each optionally rounded.
 */
package com.example.appshell.base.api;

import android.widget.ImageView;

public interface IImage {
    void displayImage(String url, ImageView mImageView);

    void displayAvater(String url, ImageView mImageView);

    void displayImageWithRound(String url, ImageView mImageView);

    void displayAvaterWithRound(String url, ImageView mImageView);
}
