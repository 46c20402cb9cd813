/*
 * Holds a full news article: nine string fields, three typed lists (CacheProductVO sku,
 * HAdvertisementVO ad, CSNewsRelateVO related_article) and caiji_news_id. It implements
 * Parcelable: writeToParcel emits the fields in one fixed order, and the Parcel constructor reads
 * them back in exactly that order. The getters return the stored references, so any list changes
 * made by callers stay in the object.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CSNewsDetailVO implements Parcelable {
    private String id;
    private String title;
    private String content;
    private String author;
    private String crdate;
    private String image;
    private String keywords;
    private String category;
    private String remark;
    private List<CacheProductVO> sku;
    private List<HAdvertisementVO> ad;
    private List<CSNewsRelateVO> related_article;
    private String caiji_news_id;

    /**
     * The read order mirrors writeToParcel field for field. Adding or moving a field on only one
     * side would shift every later value, for example by reading a string where a list count was
     * written.
     */
    protected CSNewsDetailVO(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        author = in.readString();
        crdate = in.readString();
        image = in.readString();
        keywords = in.readString();
        category = in.readString();
        remark = in.readString();
        // createTypedArrayList needs each element type's CREATOR, so all three element types must
        // be Parcelable; a list written as null is read back as null.
        sku = in.createTypedArrayList(CacheProductVO.CREATOR);
        ad = in.createTypedArrayList(HAdvertisementVO.CREATOR);
        related_article = in.createTypedArrayList(CSNewsRelateVO.CREATOR);
        // caiji_news_id comes last on both sides, after the three lists.
        caiji_news_id = in.readString();
    }

    public static final Creator<CSNewsDetailVO> CREATOR = new Creator<CSNewsDetailVO>() {
        @Override
        public CSNewsDetailVO createFromParcel(Parcel in) {
            return new CSNewsDetailVO(in);
        }

        @Override
        public CSNewsDetailVO[] newArray(int size) {
            return new CSNewsDetailVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getCrdate() {
        return crdate;
    }

    public String getImage() {
        return image;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getCategory() {
        return category;
    }

    public String getRemark() {
        return remark;
    }

    public List<CacheProductVO> getSku() {
        return sku;
    }

    public List<HAdvertisementVO> getAd() {
        return ad;
    }

    public List<CSNewsRelateVO> getRelated_article() {
        return related_article;
    }

    public String getCaiji_news_id() {
        return caiji_news_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(author);
        dest.writeString(crdate);
        dest.writeString(image);
        dest.writeString(keywords);
        dest.writeString(category);
        dest.writeString(remark);
        // writeTypedList writes a count followed by each element; a null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(sku);
        dest.writeTypedList(ad);
        dest.writeTypedList(related_article);
        dest.writeString(caiji_news_id);
    }
}
