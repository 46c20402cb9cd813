/*
 * Request body with a video FileName and a TITLE, both set through setters.
 */
package com.example.appshell.topics.data.param;

public class GetAliyunVideoParam {
    private String FileName;
    private String TITLE;

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
}
