/*
 * Reply holder for a list of TopicLabelVo, read only through its getter.
 */
package com.example.appshell.topics.data;

import java.util.List;

/**
 * TopicApi.getTopicLabelbyIsrecommend: the recommended topic labels.
 */
public class TopicLabelList {

    private List<TopicLabelVo> LABEL;

    public List<TopicLabelVo> getLABEL() {
        return LABEL;
    }
}
