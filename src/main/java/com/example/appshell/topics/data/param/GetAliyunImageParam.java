/*
 * Request body that lists one Image entry per file, each naming an extension and an image type as
 * strings, set through setters.
 */
package com.example.appshell.topics.data.param;

import java.util.List;

public class GetAliyunImageParam {
    private List<Image> Images;

    public void setImages(List<Image> Images) {
        this.Images = Images;
    }

    public static class Image {
        private String ImageExt;
        private String ImageType;

        public void setImageExt(String ImageExt) {
            this.ImageExt = ImageExt;
        }

        public void setImageType(String ImageType) {
            this.ImageType = ImageType;
        }
    }
}
