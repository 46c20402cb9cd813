/*
 * Reuses NewsActivity's list with the search keyword as the title, and as a keyword parameter on
 * top of the type, style and alias ones.
 */
package com.example.appshell.activity.home;

import com.example.appshell.entity.LocalHistorySearchVO;

import java.util.HashMap;

/**
 * 资讯搜索结果：按关键词(搜索页传入的LocalHistorySearchVO)查资讯
 */
public class NewsSearchResultActivity extends NewsActivity {

    private String getKeyword() {
        // Read fresh from the intent on every call; a missing object yields an empty keyword.
        LocalHistorySearchVO vo = getIntent().getParcelableExtra(LocalHistorySearchVO.class.getSimpleName());
        return vo == null ? "" : checkStr(vo.getName());
    }

    @Override
    protected String getTitleText() {
        return getKeyword();
    }

    @Override
    protected HashMap<String, String> getRequestParams() {
        HashMap<String, String> params = super.getRequestParams();
        params.put("keyword", getKeyword());
        return params;
    }
}
