/*
 * Request body with one int ISRECOMMEND, fixed at construction.
 */
package com.example.appshell.topics.data.param;

public class GetTopicTagParam {
    private int ISRECOMMEND;

    public GetTopicTagParam(int ISRECOMMEND) {
        this.ISRECOMMEND = ISRECOMMEND;
    }
}
