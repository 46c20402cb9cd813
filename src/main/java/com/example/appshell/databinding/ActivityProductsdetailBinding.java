/*
 * Gives typed, non-null references to the views of the activity_productsdetail layout, so callers
 * reach each view through a field instead of calling findViewById again and again. The inflate
 * overloads inflate that layout, optionally add it to a parent, and pass the root to bind; bind
 * can also be called directly on a root that was inflated elsewhere. bind looks up 82 ids one
 * after another, each nested inside the previous null check, and passes the results with the root
 * to the private constructor, which only stores them in final fields. The first id that is not
 * found stops the chain and ends in a NullPointerException naming that id's resource.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.widget.RigidWebView;
import com.example.appshell.widget.ViewPagerFrame;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.imageview.ShapeableImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every reference is final and assigned only in the private constructor, so an instance can only
 * come from bind, either directly or through inflate. Because bind checks each view for null
 * before constructing, every field of a built instance holds a view. The binding keeps neither the
 * inflater nor the parent it was inflated for.
 */
public final class ActivityProductsdetailBinding implements ViewBinding {
    /**
     * The view passed to bind, stored already cast to RelativeLayout and handed back by getRoot.
     * Every other field was found inside its subtree, and findViewById also tests the root's own
     * id, so a field could even be this same object.
     */
    private final RelativeLayout rootView;

    /**
     * First id bind checks (R.id.bottom_bar), so a layout without it fails before any other lookup
     * and the exception names bottom_bar. Declared LinearLayout: a view of another class under
     * that id makes bind throw ClassCastException at the assignment, not the missing-view
     * exception.
     */
    public final LinearLayout bottomBar;

    /**
     * Bound from R.id.btn_click_to_get_coupon, the second lookup in bind. Bind enforces
     * LinearLayout as its type whatever the id's wording, so only LinearLayout and View members,
     * such as setOnClickListener and setVisibility, are reachable without a further cast.
     */
    public final LinearLayout btnClickToGetCoupon;

    /**
     * Bound from R.id.buttonSlot; this id is already camelCase, so the field name equals the id.
     * For snake_case ids elsewhere, each underscore is dropped and the letter after it
     * capitalised, as with bottom_bar becoming bottomBar.
     */
    public final LinearLayout buttonSlot;

    /**
     * Bound from R.id.buttonSlot1, looked up right after buttonSlot. Bind finds it anywhere under
     * the root, so it need not be a child of buttonSlot for binding to succeed.
     */
    public final TextView buttonSlot1;

    /**
     * Bound from R.id.buttonSlot2, a TextView. If buttonSlot1 and buttonSlot2 were both absent,
     * the error would name buttonSlot1 alone, because bind stops at the first missing id.
     */
    public final TextView buttonSlot2;

    /**
     * Bound from R.id.cbanner_watch and declared as the banner type from
     * com.bigkoo.convenientbanner. The id cbanner_watch becomes cbannerWatch by dropping the
     * underscore and capitalising the w.
     */
    public final ConvenientBanner cbannerWatch;

    /**
     * Bound from R.id.comment_divider and declared as plain View, so bind narrows nothing: any
     * widget class at that id is accepted, and only its absence makes bind fail.
     */
    public final View commentDivider;

    /**
     * Bound from R.id.comment_more_text, a TextView. It is checked right after comment_divider,
     * because the lookups follow the field names in alphabetical order, ignoring case.
     */
    public final TextView commentMoreText;

    /**
     * Bound from R.id.ctl_pd_toolbar and declared as CommonTabLayout from com.flyco.tablayout. A
     * view of any other class at that id fails bind with ClassCastException.
     */
    public final CommonTabLayout ctlPdToolbar;

    /**
     * Bound from R.id.fl_pdCollection. The id mixes an underscore with camelCase, and the field
     * joins both into flPdCollection. Bind checks it as LinearLayout; the type, not the prefix, is
     * what the cast enforces.
     */
    public final LinearLayout flPdCollection;

    /**
     * Bound from R.id.fl_pdOnline and checked as LinearLayout, like its neighbours flPdCollection
     * and flPdShopCart. ivPdOnline is a separate ImageView with its own id.
     */
    public final LinearLayout flPdOnline;

    /**
     * Bound from R.id.fl_pdShopCart, a LinearLayout. tvPdShoppingCartNumber is bound separately,
     * and bind does not require it to sit inside this view.
     */
    public final LinearLayout flPdShopCart;

    /**
     * Bound from R.id.fl_products_banner, a FrameLayout. The field name flProductsBanner sorts
     * after flPdShopCart, so this id is looked up right after that one.
     */
    public final FrameLayout flProductsBanner;

    /**
     * Bound from R.id.iv_pd360 and declared as GifImageView from pl.droidsonroids.gif. Digits sort
     * before letters, so this is the first of the iv ids bind checks.
     */
    public final GifImageView ivPd360;

    /**
     * Bound from R.id.iv_pdBack and declared as ShapeableImageView from the Material components
     * library. A plain ImageView at this id fails bind's cast, since the type checked is the
     * subclass.
     */
    public final ShapeableImageView ivPdBack;

    /**
     * Bound from R.id.iv_pdCollection and declared as plain ImageView, so any ImageView subclass
     * placed at this id passes bind's cast.
     */
    public final ImageView ivPdCollection;

    /**
     * Bound from R.id.iv_pd_logo. Unlike iv_pdCollection, this id uses underscores throughout, yet
     * both ids map to the same ivPd prefix in their field names.
     */
    public final ImageView ivPdLogo;

    /**
     * Bound from R.id.iv_pdOnline, an ImageView. It is distinct from flPdOnline, which is a
     * LinearLayout bound from fl_pdOnline.
     */
    public final ImageView ivPdOnline;

    /**
     * Bound from R.id.iv_pdShare, a ShapeableImageView, so the same strict subclass cast applies
     * here as for ivPdBack.
     */
    public final ShapeableImageView ivPdShare;

    /**
     * Bound from R.id.iv_pdVs, also a ShapeableImageView. It is the last ivPd id checked;
     * iv_product_service follows because d sorts before r.
     */
    public final ShapeableImageView ivPdVs;

    /**
     * Bound from R.id.iv_product_service, a plain ImageView and the last iv id in bind's sequence.
     */
    public final ImageView ivProductService;

    /**
     * Bound from R.id.ll_banner_indicator, a LinearLayout. The three tv_banner_indicator TextViews
     * are bound on their own, so bind never checks that they are children of this layout.
     */
    public final LinearLayout llBannerIndicator;

    /**
     * Bound from R.id.ll_brand_banner, a LinearLayout. It is checked before ll_brandHistory
     * because the field names sort BrandB before BrandH.
     */
    public final LinearLayout llBrandBanner;

    /**
     * Bound from R.id.ll_brandHistory, a LinearLayout. rvPdBrandHistory is a separate RecyclerView
     * field, bound much later from its own id.
     */
    public final LinearLayout llBrandHistory;

    /**
     * Bound from R.id.ll_commentMore, a LinearLayout. rlCommentMore and commentMoreText come from
     * the different ids rl_commentMore and comment_more_text, so three separate views share the
     * commentMore wording, and each must be present.
     */
    public final LinearLayout llCommentMore;

    /**
     * Bound from R.id.ll_detail_lowest_price, a LinearLayout. lowestPrice and tvDetailLowestPrice
     * are separate TextViews, each with its own id.
     */
    public final LinearLayout llDetailLowestPrice;

    /**
     * Bound from R.id.ll_pd, a LinearLayout. In the alphabetical order llPd comes before
     * llPdCoupon, because a name that is a prefix of another sorts first.
     */
    public final LinearLayout llPd;

    /**
     * Bound from R.id.ll_pd_coupon, a LinearLayout. viewPdCoupon is a different, plain View bound
     * from view_pd_coupon.
     */
    public final LinearLayout llPdCoupon;

    /**
     * Bound from R.id.ll_pdRecommend, a LinearLayout. rvPdRecommend and recommendDivider are bound
     * from their own ids.
     */
    public final LinearLayout llPdRecommend;

    /**
     * Bound from R.id.ll_point_hint, a LinearLayout. It is looked up after ll_pdRecommend because
     * Po sorts after Pd.
     */
    public final LinearLayout llPointHint;

    /**
     * Bound from R.id.ll_product_price_red, a LinearLayout. The red and yellow price rows use two
     * distinct ids, and bind requires both of them.
     */
    public final LinearLayout llProductPriceRed;

    /**
     * Bound from R.id.ll_product_price_yellow, a LinearLayout checked right after the red one.
     */
    public final LinearLayout llProductPriceYellow;

    /**
     * Bound from R.id.ll_products_property, a LinearLayout. viewProductsProperty is a separate
     * plain View, bound from view_products_property.
     */
    public final LinearLayout llProductsProperty;

    /**
     * Bound from R.id.ll_products_spec_bottom, a LinearLayout. It sorts after llProductsProperty
     * because P precedes S once case is ignored.
     */
    public final LinearLayout llProductsSpecBottom;

    /**
     * Bound from R.id.ll_spe_top. The id and the field keep spe as it stands, and bind checks the
     * view as a LinearLayout.
     */
    public final LinearLayout llSpeTop;

    /**
     * Bound from R.id.ll_spe_view, a LinearLayout looked up right after ll_spe_top, since T sorts
     * before V.
     */
    public final LinearLayout llSpeView;

    /**
     * Bound from R.id.lowest_price, a TextView. It sorts after every ll field because o follows l.
     */
    public final TextView lowestPrice;

    /**
     * Bound from R.id.nsv_pd and declared as the androidx NestedScrollView. A platform ScrollView
     * at that id would fail the cast, since the two classes share only FrameLayout as an ancestor.
     */
    public final NestedScrollView nsvPd;

    /**
     * Bound from R.id.product_image_divider, a plain View that is accepted whatever its class.
     */
    public final View productImageDivider;

    /**
     * Bound from R.id.promote_container, a FrameLayout. promoteLogo is bound separately and does
     * not have to lie inside it.
     */
    public final FrameLayout promoteContainer;

    /**
     * Bound from R.id.promote_logo, an ImageView, so any ImageView subclass at that id passes the
     * cast.
     */
    public final ImageView promoteLogo;

    /**
     * Bound from R.id.public_price, a TextView. It sorts after promoteLogo because u follows r.
     */
    public final TextView publicPrice;

    /**
     * Bound from R.id.recommend_divider, a plain View; like the other dividers, only its presence
     * is checked.
     */
    public final View recommendDivider;

    /**
     * Bound from R.id.rl_commentMore, a RelativeLayout and the first of the rl ids in lookup
     * order.
     */
    public final RelativeLayout rlCommentMore;

    /**
     * Bound from R.id.rl_pd_show, a RelativeLayout, so a view at that id must be RelativeLayout or
     * one of its subclasses.
     */
    public final RelativeLayout rlPdShow;

    /**
     * Bound from R.id.rl_pd_spec. Whatever its prefix, bind checks a LinearLayout, so a
     * RelativeLayout at this id would throw ClassCastException during bind.
     */
    public final LinearLayout rlPdSpec;

    /**
     * Bound from R.id.rl_pd_title_bac, a RelativeLayout and the last rl id checked.
     */
    public final RelativeLayout rlPdTitleBac;

    /**
     * Bound from R.id.rv_news, the first of seven RecyclerView fields. All seven are only located
     * by id; none is given an adapter or layout manager in this class.
     */
    public final RecyclerView rvNews;

    /**
     * Bound from R.id.rv_pdBrandHistory, a RecyclerView. It is sorted before rv_pdComment because
     * B precedes C.
     */
    public final RecyclerView rvPdBrandHistory;

    /**
     * Bound from R.id.rv_pdComment, a RecyclerView. tvPdComment and tvPdCommentText are TextViews
     * with their own ids.
     */
    public final RecyclerView rvPdComment;

    /**
     * Bound from R.id.rv_pdContent, a RecyclerView. wvPdContent is a different view, and it is the
     * last id bound of all.
     */
    public final RecyclerView rvPdContent;

    /**
     * Bound from R.id.rv_pdRecommend, a RecyclerView checked after rv_pdContent because R follows
     * C.
     */
    public final RecyclerView rvPdRecommend;

    /**
     * Bound from R.id.rv_products_spec, a RecyclerView. Related spec fields such as rlPdSpec,
     * viewPdSpec and tvProductsSpecNum are bound independently.
     */
    public final RecyclerView rvProductsSpec;

    /**
     * Bound from R.id.rv_topic, the last of the seven RecyclerViews.
     */
    public final RecyclerView rvTopic;

    /**
     * Bound from R.id.topic_container, a LinearLayout. rvTopic and tvMoreTopics need not be its
     * children for bind to succeed.
     */
    public final LinearLayout topicContainer;

    /**
     * Bound from R.id.tv_banner_indicator, a TextView and the first of the tv ids in lookup order.
     */
    public final TextView tvBannerIndicator;

    /**
     * Bound from R.id.tv_banner_indicator_image, a TextView. The longer id sorts after
     * tv_banner_indicator, so it is checked next.
     */
    public final TextView tvBannerIndicatorImage;

    /**
     * Bound from R.id.tv_banner_indicator_video, a TextView checked after the image one, since V
     * follows I.
     */
    public final TextView tvBannerIndicatorVideo;

    /**
     * Bound from R.id.tv_black_discount_title, a TextView. tvRedDiscountTitle is a separate id
     * checked much later, because R follows B.
     */
    public final TextView tvBlackDiscountTitle;

    /**
     * Bound from R.id.tv_detail_lowest_price, a TextView distinct from lowestPrice and from the
     * layout llDetailLowestPrice.
     */
    public final TextView tvDetailLowestPrice;

    /**
     * Bound from R.id.tv_detail_supernatant_price, a TextView. The field keeps the id's wording
     * unchanged apart from the camelCase conversion.
     */
    public final TextView tvDetailSupernatantPrice;

    /**
     * Bound from R.id.tv_more_topics, a TextView. It need not sit inside topicContainer.
     */
    public final TextView tvMoreTopics;

    /**
     * Bound from R.id.tv_pdComment, a TextView. Its id is camelCase after tv_, while the next id,
     * tv_pd_comment_text, is snake_case; both still become tvPdComment… field names.
     */
    public final TextView tvPdComment;

    /**
     * Bound from R.id.tv_pd_comment_text, a TextView checked right after tv_pdComment, because a
     * name that is a prefix of another sorts first.
     */
    public final TextView tvPdCommentText;

    /**
     * Bound from R.id.tv_pd_coupon_show_title, a TextView. It sorts after tvPdCommentText because
     * u follows m.
     */
    public final TextView tvPdCouponShowTitle;

    /**
     * Bound from R.id.tv_pd_more_tip, a TextView.
     */
    public final TextView tvPdMoreTip;

    /**
     * Bound from R.id.tv_pdShoppingCartNumber, a TextView. TextView.setText with an int treats the
     * int as a string resource id, so a count must be turned into text before it is shown here.
     */
    public final TextView tvPdShoppingCartNumber;

    /**
     * Bound from R.id.tv_pd_spec_code, a TextView checked before tv_pd_spec_title because C
     * precedes T.
     */
    public final TextView tvPdSpecCode;

    /**
     * Bound from R.id.tv_pd_spec_title, a TextView.
     */
    public final TextView tvPdSpecTitle;

    /**
     * Bound from R.id.tv_point_coupon1, a TextView. The trailing digit stays in the field name
     * unchanged.
     */
    public final TextView tvPointCoupon1;

    /**
     * Bound from R.id.tv_point_max_reward, a TextView.
     */
    public final TextView tvPointMaxReward;

    /**
     * Bound from R.id.tv_products_pk_num, a TextView.
     */
    public final TextView tvProductsPkNum;

    /**
     * Bound from R.id.tv_products_spec_num, a TextView checked after tv_products_pk_num because S
     * follows P.
     */
    public final TextView tvProductsSpecNum;

    /**
     * Bound from R.id.tv_red_discount_title, a TextView.
     */
    public final TextView tvRedDiscountTitle;

    /**
     * Bound from R.id.tv_tip_coupon1, the last TextView in bind's sequence.
     */
    public final TextView tvTipCoupon1;

    /**
     * Bound from R.id.view_pd_coupon, a plain View, so only its presence is checked.
     */
    public final View viewPdCoupon;

    /**
     * Bound from R.id.view_pd_spec, a plain View that is accepted whatever its class.
     */
    public final View viewPdSpec;

    /**
     * Bound from R.id.view_products_property. It is written with the qualified name
     * android.view.View, which is the same class as the imported View, so it behaves exactly like
     * the other plain View fields.
     */
    public final android.view.View viewProductsProperty;

    /**
     * Bound from R.id.view_state, a plain View.
     */
    public final View viewState;

    /**
     * Bound from R.id.vp_frame and declared as ViewPagerFrame from com.example.appshell.widget.
     * bind casts to that exact class, so the layout must use it or a subclass at this id.
     */
    public final ViewPagerFrame vpFrame;

    /**
     * Bound from R.id.vp_pdImg and declared as the androidx ViewPager. ViewPager2 is an unrelated
     * class, so a ViewPager2 at this id would fail bind's cast.
     */
    public final ViewPager vpPdImg;

    /**
     * Bound from R.id.wv_pdContent and declared as RigidWebView from com.example.appshell.widget.
     * It is the last id bind checks, so its absence is reported only when every other id is
     * present.
     */
    public final RigidWebView wvPdContent;

    /**
     * Private and purely positional: its 83 parameters follow the field order, rootView first and
     * then the 82 views alphabetically. Many neighbours share a type, such as runs of TextView,
     * LinearLayout and RecyclerView, so swapping two arguments in bind would still compile and
     * quietly point fields at the wrong views. A new view must be added at matching positions in
     * the fields, this signature, the assignments and the call in bind.
     */
    private ActivityProductsdetailBinding(RelativeLayout rootView, LinearLayout bottomBar, LinearLayout btnClickToGetCoupon, LinearLayout buttonSlot, TextView buttonSlot1, TextView buttonSlot2, ConvenientBanner cbannerWatch, View commentDivider, TextView commentMoreText, CommonTabLayout ctlPdToolbar, LinearLayout flPdCollection, LinearLayout flPdOnline, LinearLayout flPdShopCart, FrameLayout flProductsBanner, GifImageView ivPd360, ShapeableImageView ivPdBack, ImageView ivPdCollection, ImageView ivPdLogo, ImageView ivPdOnline, ShapeableImageView ivPdShare, ShapeableImageView ivPdVs, ImageView ivProductService, LinearLayout llBannerIndicator, LinearLayout llBrandBanner, LinearLayout llBrandHistory, LinearLayout llCommentMore, LinearLayout llDetailLowestPrice, LinearLayout llPd, LinearLayout llPdCoupon, LinearLayout llPdRecommend, LinearLayout llPointHint, LinearLayout llProductPriceRed, LinearLayout llProductPriceYellow, LinearLayout llProductsProperty, LinearLayout llProductsSpecBottom, LinearLayout llSpeTop, LinearLayout llSpeView, TextView lowestPrice, NestedScrollView nsvPd, View productImageDivider, FrameLayout promoteContainer, ImageView promoteLogo, TextView publicPrice, View recommendDivider, RelativeLayout rlCommentMore, RelativeLayout rlPdShow, LinearLayout rlPdSpec, RelativeLayout rlPdTitleBac, RecyclerView rvNews, RecyclerView rvPdBrandHistory, RecyclerView rvPdComment, RecyclerView rvPdContent, RecyclerView rvPdRecommend, RecyclerView rvProductsSpec, RecyclerView rvTopic, LinearLayout topicContainer, TextView tvBannerIndicator, TextView tvBannerIndicatorImage, TextView tvBannerIndicatorVideo, TextView tvBlackDiscountTitle, TextView tvDetailLowestPrice, TextView tvDetailSupernatantPrice, TextView tvMoreTopics, TextView tvPdComment, TextView tvPdCommentText, TextView tvPdCouponShowTitle, TextView tvPdMoreTip, TextView tvPdShoppingCartNumber, TextView tvPdSpecCode, TextView tvPdSpecTitle, TextView tvPointCoupon1, TextView tvPointMaxReward, TextView tvProductsPkNum, TextView tvProductsSpecNum, TextView tvRedDiscountTitle, TextView tvTipCoupon1, View viewPdCoupon, View viewPdSpec, android.view.View viewProductsProperty, View viewState, ViewPagerFrame vpFrame, ViewPager vpPdImg, RigidWebView wvPdContent) {
        // The constructor checks nothing itself; it relies on bind having passed only non-null
        // views and a root that is already a RelativeLayout.
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnClickToGetCoupon = btnClickToGetCoupon;
        this.buttonSlot = buttonSlot;
        this.buttonSlot1 = buttonSlot1;
        this.buttonSlot2 = buttonSlot2;
        this.cbannerWatch = cbannerWatch;
        this.commentDivider = commentDivider;
        this.commentMoreText = commentMoreText;
        this.ctlPdToolbar = ctlPdToolbar;
        this.flPdCollection = flPdCollection;
        this.flPdOnline = flPdOnline;
        this.flPdShopCart = flPdShopCart;
        this.flProductsBanner = flProductsBanner;
        this.ivPd360 = ivPd360;
        this.ivPdBack = ivPdBack;
        this.ivPdCollection = ivPdCollection;
        this.ivPdLogo = ivPdLogo;
        this.ivPdOnline = ivPdOnline;
        this.ivPdShare = ivPdShare;
        this.ivPdVs = ivPdVs;
        this.ivProductService = ivProductService;
        this.llBannerIndicator = llBannerIndicator;
        this.llBrandBanner = llBrandBanner;
        this.llBrandHistory = llBrandHistory;
        this.llCommentMore = llCommentMore;
        this.llDetailLowestPrice = llDetailLowestPrice;
        this.llPd = llPd;
        this.llPdCoupon = llPdCoupon;
        this.llPdRecommend = llPdRecommend;
        this.llPointHint = llPointHint;
        this.llProductPriceRed = llProductPriceRed;
        this.llProductPriceYellow = llProductPriceYellow;
        this.llProductsProperty = llProductsProperty;
        this.llProductsSpecBottom = llProductsSpecBottom;
        this.llSpeTop = llSpeTop;
        this.llSpeView = llSpeView;
        this.lowestPrice = lowestPrice;
        this.nsvPd = nsvPd;
        this.productImageDivider = productImageDivider;
        this.promoteContainer = promoteContainer;
        this.promoteLogo = promoteLogo;
        this.publicPrice = publicPrice;
        this.recommendDivider = recommendDivider;
        this.rlCommentMore = rlCommentMore;
        this.rlPdShow = rlPdShow;
        this.rlPdSpec = rlPdSpec;
        this.rlPdTitleBac = rlPdTitleBac;
        this.rvNews = rvNews;
        this.rvPdBrandHistory = rvPdBrandHistory;
        this.rvPdComment = rvPdComment;
        this.rvPdContent = rvPdContent;
        this.rvPdRecommend = rvPdRecommend;
        this.rvProductsSpec = rvProductsSpec;
        this.rvTopic = rvTopic;
        this.topicContainer = topicContainer;
        this.tvBannerIndicator = tvBannerIndicator;
        this.tvBannerIndicatorImage = tvBannerIndicatorImage;
        this.tvBannerIndicatorVideo = tvBannerIndicatorVideo;
        this.tvBlackDiscountTitle = tvBlackDiscountTitle;
        this.tvDetailLowestPrice = tvDetailLowestPrice;
        this.tvDetailSupernatantPrice = tvDetailSupernatantPrice;
        this.tvMoreTopics = tvMoreTopics;
        this.tvPdComment = tvPdComment;
        this.tvPdCommentText = tvPdCommentText;
        this.tvPdCouponShowTitle = tvPdCouponShowTitle;
        this.tvPdMoreTip = tvPdMoreTip;
        this.tvPdShoppingCartNumber = tvPdShoppingCartNumber;
        this.tvPdSpecCode = tvPdSpecCode;
        this.tvPdSpecTitle = tvPdSpecTitle;
        this.tvPointCoupon1 = tvPointCoupon1;
        this.tvPointMaxReward = tvPointMaxReward;
        this.tvProductsPkNum = tvProductsPkNum;
        this.tvProductsSpecNum = tvProductsSpecNum;
        this.tvRedDiscountTitle = tvRedDiscountTitle;
        this.tvTipCoupon1 = tvTipCoupon1;
        this.viewPdCoupon = viewPdCoupon;
        this.viewPdSpec = viewPdSpec;
        this.viewProductsProperty = viewProductsProperty;
        this.viewState = viewState;
        this.vpFrame = vpFrame;
        this.vpPdImg = vpPdImg;
        // After the last assignment every field holds a view found by bind, and since all fields
        // are final, none can be repointed later.
        this.wvPdContent = wvPdContent;
    }

    /**
     * Narrows ViewBinding's getRoot to RelativeLayout through a covariant return, so callers get
     * the concrete root type without a cast. This root is what gets attached to a window or
     * parent; every other field lies in its subtree.
     */
    @Override
    public RelativeLayout getRoot() {
        // Returns the same stored instance on each call; nothing is inflated or looked up again.
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching. With no parent, LayoutInflater does not turn the
     * root element's layout_ attributes into LayoutParams; the root gets its params only when some
     * container adds it later.
     */
    public static ActivityProductsdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. A non-null parent lets the inflater build the root's
     * LayoutParams from its layout_ attributes. When attachToParent is true, the parent must not
     * be null, because it is used for addView.
     */
    public static ActivityProductsdetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching: with true, LayoutInflater.inflate returns the
        // parent instead of the new root, and bind would then cast the parent to RelativeLayout
        // and search its whole tree.
        View view = inflater.inflate(R.layout.activity_productsdetail, parent, false);
        // addView appends the new root after the parent's existing children, keeping the
        // LayoutParams the inflater made from that parent. A null parent with attachToParent true
        // throws NullPointerException here, before bind runs.
        if (attachToParent)
            parent.addView(view);
        // If bind throws for a missing view, a root added on the line above stays in the parent;
        // nothing here removes it again.
        return bind(view);
    }

    /**
     * Checks each of the 82 ids in a fixed order, each check nested inside the previous success,
     * so the constructor runs only if every view was found. A null rootView fails on the first
     * findViewById. The root's RelativeLayout cast happens only at construction, so a missing id
     * is reported ahead of a wrong root type.
     */
    public static ActivityProductsdetailBinding bind(View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int missingId = R.id.bottom_bar;
        // findViewById tests rootView and then its descendants depth-first and returns the first
        // match, so if an id occurs twice, the first view in traversal order is bound. Its generic
        // return type makes the compiler insert the cast to LinearLayout at this assignment.
        LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
        // Each if below guards one lookup; a null at any level skips every remaining lookup and
        // falls through to the throw at the end, with missingId still holding the id that failed.
        if (bottomBar != null) {
            // Worked case: if bottom_bar is found but btn_click_to_get_coupon is not, missingId
            // already equals R.id.btn_click_to_get_coupon when the next check fails, so the
            // message names that id, not bottom_bar.
            missingId = R.id.btn_click_to_get_coupon;
            // From here on each lookup repeats three steps: set missingId, call findViewById, test
            // for null. Setting missingId after the lookup instead would make a failure report the
            // previous id.
            LinearLayout btnClickToGetCoupon = rootView.findViewById(R.id.btn_click_to_get_coupon);
            if (btnClickToGetCoupon != null) {
                missingId = R.id.buttonSlot;
                LinearLayout buttonSlot = rootView.findViewById(R.id.buttonSlot);
                if (buttonSlot != null) {
                    missingId = R.id.buttonSlot1;
                    TextView buttonSlot1 = rootView.findViewById(R.id.buttonSlot1);
                    if (buttonSlot1 != null) {
                        missingId = R.id.buttonSlot2;
                        TextView buttonSlot2 = rootView.findViewById(R.id.buttonSlot2);
                        if (buttonSlot2 != null) {
                            missingId = R.id.cbanner_watch;
                            ConvenientBanner cbannerWatch = rootView.findViewById(R.id.cbanner_watch);
                            if (cbannerWatch != null) {
                                missingId = R.id.comment_divider;
                                View commentDivider = rootView.findViewById(R.id.comment_divider);
                                if (commentDivider != null) {
                                    missingId = R.id.comment_more_text;
                                    TextView commentMoreText = rootView.findViewById(R.id.comment_more_text);
                                    if (commentMoreText != null) {
                                        missingId = R.id.ctl_pd_toolbar;
                                        CommonTabLayout ctlPdToolbar = rootView.findViewById(R.id.ctl_pd_toolbar);
                                        if (ctlPdToolbar != null) {
                                            missingId = R.id.fl_pdCollection;
                                            LinearLayout flPdCollection = rootView.findViewById(R.id.fl_pdCollection);
                                            if (flPdCollection != null) {
                                                missingId = R.id.fl_pdOnline;
                                                LinearLayout flPdOnline = rootView.findViewById(R.id.fl_pdOnline);
                                                if (flPdOnline != null) {
                                                    missingId = R.id.fl_pdShopCart;
                                                    LinearLayout flPdShopCart = rootView.findViewById(R.id.fl_pdShopCart);
                                                    if (flPdShopCart != null) {
                                                        missingId = R.id.fl_products_banner;
                                                        FrameLayout flProductsBanner = rootView.findViewById(R.id.fl_products_banner);
                                                        if (flProductsBanner != null) {
                                                            missingId = R.id.iv_pd360;
                                                            // A view of the wrong class here throws
                                                            // ClassCastException straight out of bind, without
                                                            // the missing-view message, so that message only
                                                            // ever means absence.
                                                            GifImageView ivPd360 = rootView.findViewById(R.id.iv_pd360);
                                                            if (ivPd360 != null) {
                                                                missingId = R.id.iv_pdBack;
                                                                ShapeableImageView ivPdBack = rootView.findViewById(R.id.iv_pdBack);
                                                                if (ivPdBack != null) {
                                                                    missingId = R.id.iv_pdCollection;
                                                                    ImageView ivPdCollection = rootView.findViewById(R.id.iv_pdCollection);
                                                                    if (ivPdCollection != null) {
                                                                        missingId = R.id.iv_pd_logo;
                                                                        ImageView ivPdLogo = rootView.findViewById(R.id.iv_pd_logo);
                                                                        if (ivPdLogo != null) {
                                                                            missingId = R.id.iv_pdOnline;
                                                                            ImageView ivPdOnline = rootView.findViewById(R.id.iv_pdOnline);
                                                                            if (ivPdOnline != null) {
                                                                                missingId = R.id.iv_pdShare;
                                                                                ShapeableImageView ivPdShare = rootView.findViewById(R.id.iv_pdShare);
                                                                                if (ivPdShare != null) {
                                                                                    missingId = R.id.iv_pdVs;
                                                                                    ShapeableImageView ivPdVs = rootView.findViewById(R.id.iv_pdVs);
                                                                                    if (ivPdVs != null) {
                                                                                        missingId = R.id.iv_product_service;
                                                                                        ImageView ivProductService = rootView.findViewById(R.id.iv_product_service);
                                                                                        if (ivProductService != null) {
                                                                                            missingId = R.id.ll_banner_indicator;
                                                                                            LinearLayout llBannerIndicator = rootView.findViewById(R.id.ll_banner_indicator);
                                                                                            if (llBannerIndicator != null) {
                                                                                                missingId = R.id.ll_brand_banner;
                                                                                                LinearLayout llBrandBanner = rootView.findViewById(R.id.ll_brand_banner);
                                                                                                if (llBrandBanner != null) {
                                                                                                    missingId = R.id.ll_brandHistory;
                                                                                                    LinearLayout llBrandHistory = rootView.findViewById(R.id.ll_brandHistory);
                                                                                                    if (llBrandHistory != null) {
                                                                                                        missingId = R.id.ll_commentMore;
                                                                                                        LinearLayout llCommentMore = rootView.findViewById(R.id.ll_commentMore);
                                                                                                        if (llCommentMore != null) {
                                                                                                            missingId = R.id.ll_detail_lowest_price;
                                                                                                            LinearLayout llDetailLowestPrice = rootView.findViewById(R.id.ll_detail_lowest_price);
                                                                                                            if (llDetailLowestPrice != null) {
                                                                                                                missingId = R.id.ll_pd;
                                                                                                                LinearLayout llPd = rootView.findViewById(R.id.ll_pd);
                                                                                                                if (llPd != null) {
                                                                                                                    missingId = R.id.ll_pd_coupon;
                                                                                                                    LinearLayout llPdCoupon = rootView.findViewById(R.id.ll_pd_coupon);
                                                                                                                    if (llPdCoupon != null) {
                                                                                                                        missingId = R.id.ll_pdRecommend;
                                                                                                                        LinearLayout llPdRecommend = rootView.findViewById(R.id.ll_pdRecommend);
                                                                                                                        if (llPdRecommend != null) {
                                                                                                                            missingId = R.id.ll_point_hint;
                                                                                                                            LinearLayout llPointHint = rootView.findViewById(R.id.ll_point_hint);
                                                                                                                            if (llPointHint != null) {
                                                                                                                                missingId = R.id.ll_product_price_red;
                                                                                                                                LinearLayout llProductPriceRed = rootView.findViewById(R.id.ll_product_price_red);
                                                                                                                                if (llProductPriceRed != null) {
                                                                                                                                    missingId = R.id.ll_product_price_yellow;
                                                                                                                                    LinearLayout llProductPriceYellow = rootView.findViewById(R.id.ll_product_price_yellow);
                                                                                                                                    if (llProductPriceYellow != null) {
                                                                                                                                        missingId = R.id.ll_products_property;
                                                                                                                                        LinearLayout llProductsProperty = rootView.findViewById(R.id.ll_products_property);
                                                                                                                                        if (llProductsProperty != null) {
                                                                                                                                            missingId = R.id.ll_products_spec_bottom;
                                                                                                                                            LinearLayout llProductsSpecBottom = rootView.findViewById(R.id.ll_products_spec_bottom);
                                                                                                                                            if (llProductsSpecBottom != null) {
                                                                                                                                                missingId = R.id.ll_spe_top;
                                                                                                                                                LinearLayout llSpeTop = rootView.findViewById(R.id.ll_spe_top);
                                                                                                                                                if (llSpeTop != null) {
                                                                                                                                                    missingId = R.id.ll_spe_view;
                                                                                                                                                    LinearLayout llSpeView = rootView.findViewById(R.id.ll_spe_view);
                                                                                                                                                    if (llSpeView != null) {
                                                                                                                                                        missingId = R.id.lowest_price;
                                                                                                                                                        TextView lowestPrice = rootView.findViewById(R.id.lowest_price);
                                                                                                                                                        if (lowestPrice != null) {
                                                                                                                                                            missingId = R.id.nsv_pd;
                                                                                                                                                            // findViewById walks the whole subtree, so views
                                                                                                                                                            // nested inside this scroll view are found the same
                                                                                                                                                            // way as views outside it; nesting depth never
                                                                                                                                                            // changes whether a lookup succeeds.
                                                                                                                                                            NestedScrollView nsvPd = rootView.findViewById(R.id.nsv_pd);
                                                                                                                                                            if (nsvPd != null) {
                                                                                                                                                                missingId = R.id.product_image_divider;
                                                                                                                                                                View productImageDivider = rootView.findViewById(R.id.product_image_divider);
                                                                                                                                                                if (productImageDivider != null) {
                                                                                                                                                                    missingId = R.id.promote_container;
                                                                                                                                                                    FrameLayout promoteContainer = rootView.findViewById(R.id.promote_container);
                                                                                                                                                                    if (promoteContainer != null) {
                                                                                                                                                                        missingId = R.id.promote_logo;
                                                                                                                                                                        ImageView promoteLogo = rootView.findViewById(R.id.promote_logo);
                                                                                                                                                                        if (promoteLogo != null) {
                                                                                                                                                                            missingId = R.id.public_price;
                                                                                                                                                                            TextView publicPrice = rootView.findViewById(R.id.public_price);
                                                                                                                                                                            if (publicPrice != null) {
                                                                                                                                                                                missingId = R.id.recommend_divider;
                                                                                                                                                                                View recommendDivider = rootView.findViewById(R.id.recommend_divider);
                                                                                                                                                                                if (recommendDivider != null) {
                                                                                                                                                                                    missingId = R.id.rl_commentMore;
                                                                                                                                                                                    RelativeLayout rlCommentMore = rootView.findViewById(R.id.rl_commentMore);
                                                                                                                                                                                    if (rlCommentMore != null) {
                                                                                                                                                                                        missingId = R.id.rl_pd_show;
                                                                                                                                                                                        RelativeLayout rlPdShow = rootView.findViewById(R.id.rl_pd_show);
                                                                                                                                                                                        if (rlPdShow != null) {
                                                                                                                                                                                            missingId = R.id.rl_pd_spec;
                                                                                                                                                                                            LinearLayout rlPdSpec = rootView.findViewById(R.id.rl_pd_spec);
                                                                                                                                                                                            if (rlPdSpec != null) {
                                                                                                                                                                                                missingId = R.id.rl_pd_title_bac;
                                                                                                                                                                                                RelativeLayout rlPdTitleBac = rootView.findViewById(R.id.rl_pd_title_bac);
                                                                                                                                                                                                if (rlPdTitleBac != null) {
                                                                                                                                                                                                    missingId = R.id.rv_news;
                                                                                                                                                                                                    // Each lookup walks the view tree, and a successful
                                                                                                                                                                                                    // bind performs 82 such walks; keeping the results
                                                                                                                                                                                                    // in fields spares callers from repeating them.
                                                                                                                                                                                                    RecyclerView rvNews = rootView.findViewById(R.id.rv_news);
                                                                                                                                                                                                    if (rvNews != null) {
                                                                                                                                                                                                        missingId = R.id.rv_pdBrandHistory;
                                                                                                                                                                                                        RecyclerView rvPdBrandHistory = rootView.findViewById(R.id.rv_pdBrandHistory);
                                                                                                                                                                                                        if (rvPdBrandHistory != null) {
                                                                                                                                                                                                            missingId = R.id.rv_pdComment;
                                                                                                                                                                                                            RecyclerView rvPdComment = rootView.findViewById(R.id.rv_pdComment);
                                                                                                                                                                                                            if (rvPdComment != null) {
                                                                                                                                                                                                                missingId = R.id.rv_pdContent;
                                                                                                                                                                                                                RecyclerView rvPdContent = rootView.findViewById(R.id.rv_pdContent);
                                                                                                                                                                                                                if (rvPdContent != null) {
                                                                                                                                                                                                                    missingId = R.id.rv_pdRecommend;
                                                                                                                                                                                                                    RecyclerView rvPdRecommend = rootView.findViewById(R.id.rv_pdRecommend);
                                                                                                                                                                                                                    if (rvPdRecommend != null) {
                                                                                                                                                                                                                        missingId = R.id.rv_products_spec;
                                                                                                                                                                                                                        RecyclerView rvProductsSpec = rootView.findViewById(R.id.rv_products_spec);
                                                                                                                                                                                                                        if (rvProductsSpec != null) {
                                                                                                                                                                                                                            missingId = R.id.rv_topic;
                                                                                                                                                                                                                            RecyclerView rvTopic = rootView.findViewById(R.id.rv_topic);
                                                                                                                                                                                                                            if (rvTopic != null) {
                                                                                                                                                                                                                                missingId = R.id.topic_container;
                                                                                                                                                                                                                                LinearLayout topicContainer = rootView.findViewById(R.id.topic_container);
                                                                                                                                                                                                                                if (topicContainer != null) {
                                                                                                                                                                                                                                    missingId = R.id.tv_banner_indicator;
                                                                                                                                                                                                                                    TextView tvBannerIndicator = rootView.findViewById(R.id.tv_banner_indicator);
                                                                                                                                                                                                                                    if (tvBannerIndicator != null) {
                                                                                                                                                                                                                                        missingId = R.id.tv_banner_indicator_image;
                                                                                                                                                                                                                                        TextView tvBannerIndicatorImage = rootView.findViewById(R.id.tv_banner_indicator_image);
                                                                                                                                                                                                                                        if (tvBannerIndicatorImage != null) {
                                                                                                                                                                                                                                            missingId = R.id.tv_banner_indicator_video;
                                                                                                                                                                                                                                            TextView tvBannerIndicatorVideo = rootView.findViewById(R.id.tv_banner_indicator_video);
                                                                                                                                                                                                                                            if (tvBannerIndicatorVideo != null) {
                                                                                                                                                                                                                                                missingId = R.id.tv_black_discount_title;
                                                                                                                                                                                                                                                TextView tvBlackDiscountTitle = rootView.findViewById(R.id.tv_black_discount_title);
                                                                                                                                                                                                                                                if (tvBlackDiscountTitle != null) {
                                                                                                                                                                                                                                                    missingId = R.id.tv_detail_lowest_price;
                                                                                                                                                                                                                                                    TextView tvDetailLowestPrice = rootView.findViewById(R.id.tv_detail_lowest_price);
                                                                                                                                                                                                                                                    if (tvDetailLowestPrice != null) {
                                                                                                                                                                                                                                                        missingId = R.id.tv_detail_supernatant_price;
                                                                                                                                                                                                                                                        TextView tvDetailSupernatantPrice = rootView.findViewById(R.id.tv_detail_supernatant_price);
                                                                                                                                                                                                                                                        if (tvDetailSupernatantPrice != null) {
                                                                                                                                                                                                                                                            missingId = R.id.tv_more_topics;
                                                                                                                                                                                                                                                            TextView tvMoreTopics = rootView.findViewById(R.id.tv_more_topics);
                                                                                                                                                                                                                                                            if (tvMoreTopics != null) {
                                                                                                                                                                                                                                                                missingId = R.id.tv_pdComment;
                                                                                                                                                                                                                                                                TextView tvPdComment = rootView.findViewById(R.id.tv_pdComment);
                                                                                                                                                                                                                                                                if (tvPdComment != null) {
                                                                                                                                                                                                                                                                    missingId = R.id.tv_pd_comment_text;
                                                                                                                                                                                                                                                                    TextView tvPdCommentText = rootView.findViewById(R.id.tv_pd_comment_text);
                                                                                                                                                                                                                                                                    if (tvPdCommentText != null) {
                                                                                                                                                                                                                                                                        missingId = R.id.tv_pd_coupon_show_title;
                                                                                                                                                                                                                                                                        TextView tvPdCouponShowTitle = rootView.findViewById(R.id.tv_pd_coupon_show_title);
                                                                                                                                                                                                                                                                        if (tvPdCouponShowTitle != null) {
                                                                                                                                                                                                                                                                            missingId = R.id.tv_pd_more_tip;
                                                                                                                                                                                                                                                                            TextView tvPdMoreTip = rootView.findViewById(R.id.tv_pd_more_tip);
                                                                                                                                                                                                                                                                            if (tvPdMoreTip != null) {
                                                                                                                                                                                                                                                                                missingId = R.id.tv_pdShoppingCartNumber;
                                                                                                                                                                                                                                                                                // Only the first absent id in this order is
                                                                                                                                                                                                                                                                                // reported: if both tv_pd_more_tip and vp_frame were
                                                                                                                                                                                                                                                                                // missing, the message would name tv_pd_more_tip,
                                                                                                                                                                                                                                                                                // and vp_frame would surface only after that one is
                                                                                                                                                                                                                                                                                // present.
                                                                                                                                                                                                                                                                                TextView tvPdShoppingCartNumber = rootView.findViewById(R.id.tv_pdShoppingCartNumber);
                                                                                                                                                                                                                                                                                if (tvPdShoppingCartNumber != null) {
                                                                                                                                                                                                                                                                                    missingId = R.id.tv_pd_spec_code;
                                                                                                                                                                                                                                                                                    TextView tvPdSpecCode = rootView.findViewById(R.id.tv_pd_spec_code);
                                                                                                                                                                                                                                                                                    if (tvPdSpecCode != null) {
                                                                                                                                                                                                                                                                                        missingId = R.id.tv_pd_spec_title;
                                                                                                                                                                                                                                                                                        TextView tvPdSpecTitle = rootView.findViewById(R.id.tv_pd_spec_title);
                                                                                                                                                                                                                                                                                        if (tvPdSpecTitle != null) {
                                                                                                                                                                                                                                                                                            missingId = R.id.tv_point_coupon1;
                                                                                                                                                                                                                                                                                            TextView tvPointCoupon1 = rootView.findViewById(R.id.tv_point_coupon1);
                                                                                                                                                                                                                                                                                            if (tvPointCoupon1 != null) {
                                                                                                                                                                                                                                                                                                missingId = R.id.tv_point_max_reward;
                                                                                                                                                                                                                                                                                                TextView tvPointMaxReward = rootView.findViewById(R.id.tv_point_max_reward);
                                                                                                                                                                                                                                                                                                if (tvPointMaxReward != null) {
                                                                                                                                                                                                                                                                                                    missingId = R.id.tv_products_pk_num;
                                                                                                                                                                                                                                                                                                    TextView tvProductsPkNum = rootView.findViewById(R.id.tv_products_pk_num);
                                                                                                                                                                                                                                                                                                    if (tvProductsPkNum != null) {
                                                                                                                                                                                                                                                                                                        missingId = R.id.tv_products_spec_num;
                                                                                                                                                                                                                                                                                                        TextView tvProductsSpecNum = rootView.findViewById(R.id.tv_products_spec_num);
                                                                                                                                                                                                                                                                                                        if (tvProductsSpecNum != null) {
                                                                                                                                                                                                                                                                                                            missingId = R.id.tv_red_discount_title;
                                                                                                                                                                                                                                                                                                            TextView tvRedDiscountTitle = rootView.findViewById(R.id.tv_red_discount_title);
                                                                                                                                                                                                                                                                                                            if (tvRedDiscountTitle != null) {
                                                                                                                                                                                                                                                                                                                missingId = R.id.tv_tip_coupon1;
                                                                                                                                                                                                                                                                                                                TextView tvTipCoupon1 = rootView.findViewById(R.id.tv_tip_coupon1);
                                                                                                                                                                                                                                                                                                                if (tvTipCoupon1 != null) {
                                                                                                                                                                                                                                                                                                                    missingId = R.id.view_pd_coupon;
                                                                                                                                                                                                                                                                                                                    View viewPdCoupon = rootView.findViewById(R.id.view_pd_coupon);
                                                                                                                                                                                                                                                                                                                    if (viewPdCoupon != null) {
                                                                                                                                                                                                                                                                                                                        missingId = R.id.view_pd_spec;
                                                                                                                                                                                                                                                                                                                        View viewPdSpec = rootView.findViewById(R.id.view_pd_spec);
                                                                                                                                                                                                                                                                                                                        if (viewPdSpec != null) {
                                                                                                                                                                                                                                                                                                                            missingId = R.id.view_products_property;
                                                                                                                                                                                                                                                                                                                            // The local is typed View, the same class as the
                                                                                                                                                                                                                                                                                                                            // field's qualified android.view.View, so no
                                                                                                                                                                                                                                                                                                                            // narrowing cast applies here.
                                                                                                                                                                                                                                                                                                                            View viewProductsProperty = rootView.findViewById(R.id.view_products_property);
                                                                                                                                                                                                                                                                                                                            if (viewProductsProperty != null) {
                                                                                                                                                                                                                                                                                                                                missingId = R.id.view_state;
                                                                                                                                                                                                                                                                                                                                View viewState = rootView.findViewById(R.id.view_state);
                                                                                                                                                                                                                                                                                                                                if (viewState != null) {
                                                                                                                                                                                                                                                                                                                                    missingId = R.id.vp_frame;
                                                                                                                                                                                                                                                                                                                                    ViewPagerFrame vpFrame = rootView.findViewById(R.id.vp_frame);
                                                                                                                                                                                                                                                                                                                                    if (vpFrame != null) {
                                                                                                                                                                                                                                                                                                                                        missingId = R.id.vp_pdImg;
                                                                                                                                                                                                                                                                                                                                        ViewPager vpPdImg = rootView.findViewById(R.id.vp_pdImg);
                                                                                                                                                                                                                                                                                                                                        if (vpPdImg != null) {
                                                                                                                                                                                                                                                                                                                                            missingId = R.id.wv_pdContent;
                                                                                                                                                                                                                                                                                                                                            // Last of the 82 lookups; reaching this line means
                                                                                                                                                                                                                                                                                                                                            // all earlier ids were found.
                                                                                                                                                                                                                                                                                                                                            RigidWebView wvPdContent = rootView.findViewById(R.id.wv_pdContent);
                                                                                                                                                                                                                                                                                                                                            // The only call of the private constructor, reached
                                                                                                                                                                                                                                                                                                                                            // only when all 82 checks pass. The (RelativeLayout)
                                                                                                                                                                                                                                                                                                                                            // cast of rootView happens here, so a root of
                                                                                                                                                                                                                                                                                                                                            // another class with every id present throws
                                                                                                                                                                                                                                                                                                                                            // ClassCastException at this point.
                                                                                                                                                                                                                                                                                                                                            if (wvPdContent != null)
                                                                                                                                                                                                                                                                                                                                                return new ActivityProductsdetailBinding((RelativeLayout) rootView, bottomBar, btnClickToGetCoupon, buttonSlot, buttonSlot1, buttonSlot2, cbannerWatch, commentDivider, commentMoreText, ctlPdToolbar, flPdCollection, flPdOnline, flPdShopCart, flProductsBanner, ivPd360, ivPdBack, ivPdCollection, ivPdLogo, ivPdOnline, ivPdShare, ivPdVs, ivProductService, llBannerIndicator, llBrandBanner, llBrandHistory, llCommentMore, llDetailLowestPrice, llPd, llPdCoupon, llPdRecommend, llPointHint, llProductPriceRed, llProductPriceYellow, llProductsProperty, llProductsSpecBottom, llSpeTop, llSpeView, lowestPrice, nsvPd, productImageDivider, promoteContainer, promoteLogo, publicPrice, recommendDivider, rlCommentMore, rlPdShow, rlPdSpec, rlPdTitleBac, rvNews, rvPdBrandHistory, rvPdComment, rvPdContent, rvPdRecommend, rvProductsSpec, rvTopic, topicContainer, tvBannerIndicator, tvBannerIndicatorImage, tvBannerIndicatorVideo, tvBlackDiscountTitle, tvDetailLowestPrice, tvDetailSupernatantPrice, tvMoreTopics, tvPdComment, tvPdCommentText, tvPdCouponShowTitle, tvPdMoreTip, tvPdShoppingCartNumber, tvPdSpecCode, tvPdSpecTitle, tvPointCoupon1, tvPointMaxReward, tvProductsPkNum, tvProductsSpecNum, tvRedDiscountTitle, tvTipCoupon1, viewPdCoupon, viewPdSpec, viewProductsProperty, viewState, vpFrame, vpPdImg, wvPdContent);
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the int id into a
        // package:type/entry name, for example com.example.appshell:id/bottom_bar when the very
        // first lookup failed.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Views found before the failure are dropped, and no binding is returned; callers see a
        // NullPointerException whose message names only the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
