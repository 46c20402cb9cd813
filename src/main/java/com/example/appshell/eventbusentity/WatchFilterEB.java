package com.example.appshell.eventbusentity;

import com.example.appshell.entity.CProductAttrOptionsVO;
import com.example.appshell.entity.TagVO;

import java.util.List;

/**
 * 产品筛选框与各筛选页之间的消息
 */
public class WatchFilterEB extends BaseEB {
    private List<TagVO> tagVOs;
    private String total;
    private CProductAttrOptionsVO productAttributesVO;
    private TagVO removeTagVO;

    public WatchFilterEB(int status) {
        super(status);
    }

    public WatchFilterEB(int status, List<TagVO> tagVOs) {
        super(status);
        this.tagVOs = tagVOs;
    }

    public WatchFilterEB(int status, String total) {
        super(status);
        this.total = total;
    }

    public WatchFilterEB(int status, CProductAttrOptionsVO productAttributesVO) {
        super(status);
        this.productAttributesVO = productAttributesVO;
    }

    public WatchFilterEB(int status, TagVO removeTagVO) {
        super(status);
        this.removeTagVO = removeTagVO;
    }

    public List<TagVO> getTagVOs() {
        return tagVOs;
    }

    public String getTotal() {
        return total;
    }

    public CProductAttrOptionsVO getProductAttributesVO() {
        return productAttributesVO;
    }

    public TagVO getRemoveTagVO() {
        return removeTagVO;
    }
}
