/*
 * Holds one picked image Uri and an uploadLogo flag; both setters return this, so an item can be
 * built in one chained expression.
 */
package com.example.appshell.entity;

import android.net.Uri;

public class COrderCommentImgVO {
    private Uri uri;
    private boolean uploadLogo;

    public Uri getUri() {
        return uri;
    }

    public COrderCommentImgVO setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public boolean isUploadLogo() {
        return uploadLogo;
    }

    public COrderCommentImgVO setUploadLogo(boolean uploadLogo) {
        this.uploadLogo = uploadLogo;
        return this;
    }
}
