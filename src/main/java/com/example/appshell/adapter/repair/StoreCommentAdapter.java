/*
 * Binds store service comments into rows: avatar, a name shown as a formatted phone number when it
 * is exactly 11 digits, the time, expandable comment text, the score as text and as stars, an
 * optional image grid and an optional store reply. The images are drawn by a MultiTypeAdapter with
 * a SimpleImageViewBinder built on each bind. Their source URLs are collected into a separate
 * list, so tapping a tile opens ScanBigImageActivity with every URL and a one-based position. Each
 * optional section is set to visible or gone on every bind because rows are recycled.
 */
package com.example.appshell.adapter.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.adapter.SimpleImageViewBinder;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.ViewUtils;
import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.storerelated.widget.EvaluationUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.recyclerview.decoration.CommonItemDecoration;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

/**
 * 门店服务评论. 门店用的是评分没有标签
 */
public class StoreCommentAdapter extends BaseRvAdapter<CustomerTopic> {

    public StoreCommentAdapter(Activity context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CustomerTopic item) {

        holder.autoWithoutTextSize(R.id.tv_commentName, R.id.tv_commentTime, R.id.ll_commentContent, R.id.tv_commentContent,
                R.id.view_comment
                );
        RatingBar rc_level=(RatingBar)holder.getView(R.id.rc_level);//客户评价星级
        RecyclerView rv_comment=(RecyclerView)holder.getView(R.id.rv_comment);//评价图片

        //左侧用户信息
        holder.displayAvaterWithRound(R.id.iv_commentAvater,checkStr(item.getCUSTOMER_IMG()));//头像
        // Eleven all-digit characters are read as a phone number and formatted; any other name is
        // shown as it is, with null turned into text by checkStr.
        if(VerificationUtil.checkDigit(checkStr(item.getCUSTOMER_NAME()))&&checkStr(item.getCUSTOMER_NAME()).length()==11){
            holder.setText(R.id.tv_commentName, NumberUtils.formatPhone(checkStr(item.getCUSTOMER_NAME())));//评价人姓名
        }else {
            holder.setText(R.id.tv_commentName,checkStr(item.getCUSTOMER_NAME()));//评价人姓名
        }

        //评论内容
        holder.setText(R.id.tv_commentTime,checkStr(item.getCREATE_TIME()));//评论时间
        ExpandableTextView tv_commentContent = (ExpandableTextView) holder.getView(R.id.tv_commentContent);

        tv_commentContent.setText(checkStr(item.getCOMMENT()),position);                        //评价内容

        // The same SCORE string drives both views: it is shown as plain text and also converted by
        // EvaluationUtils.evaluationNumber into the RatingBar value.
        holder.setText(R.id.tv_rv_number,checkStr(item.getSCORE()));                        //星级评价标签
        rc_level.setRating(EvaluationUtils.evaluationNumber(item.getSCORE()));     //将字符串转换为数字

        //图片
        //将顾客上传的图片，添加入ImageListVo对象之中 || case:　ImageListVo -> SimpleImageViewBinder
        if(item.getIMGLIST()==null || item.getIMGLIST().size()  ==  0)                        // 判断当前是否拥有图片（LIST） ？｜？ （0）
        {
            // A null or empty image list hides the grid, so a recycled row does not keep the
            // previous comment's pictures.
            rv_comment.setVisibility(View.GONE);//隐藏评价图片
        }else                                                                               // 图片（LIST） 集合 ==>>  |拥有|  RecycleView 中展示图片
        {                                                                                   // ImageListVo对象 -->> SimpleImageViewBinder

            List<ImageListVo> withPic = item.getIMGLIST();

            // Each ImageListVo is mapped to its SOURCE_URL on the calling thread; the viewer gets
            // this URL list, while the grid itself is fed the ImageListVo objects.
            List<String> list = Observable.fromIterable(withPic)
                                               .map(ImageListVo::getSOURCE_URL)
                                               .toList()
                                               .blockingGet();                              // 传递给 ScanBigImageActivity，用于大图展示
            // 基于ImageListVo 构造 binder
            MultiTypeAdapter adapter=new MultiTypeAdapter();                                // 实例化响应多类相应
            // The binder callback receives the tapped tile's position and starts the viewer
            // through the row view's own context, using the URL list captured from this bind.
            adapter.register(ImageListVo.class, new SimpleImageViewBinder(
                    (ImagePosition,vo)->{

                        Bundle bundle=new Bundle();
                        // The position is sent one-based, so the first tile sends 1.
                        bundle.putInt("position",ImagePosition+1);
                        bundle.putSerializable(
                                ScanBigImageActivity.class.getSimpleName(),
                                (Serializable) list);
                        Intent intent = new Intent(holder.itemView.getContext(),  ScanBigImageActivity.class);// 执行 ScanBigImageActivity大图展示
                        intent.putExtras(bundle);
                        holder.itemView.getContext().startActivity(intent);                 // list -》 ScanBigImageActivity
            }));

            // A new three-column GridLayoutManager and a new adapter are attached on every bind,
            // replacing whatever the recycled row held.
            GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3);
            rv_comment.setLayoutManager(layoutManager);                                                     // 每行摆放的的数目3列
            rv_comment.setAdapter(adapter);                                                                 // RecycleView -> 填充
            // 复用时先清除已有的留白，避免叠加
            while (rv_comment.getItemDecorationCount() > 0) {
                rv_comment.removeItemDecorationAt(0);
            }
            // Spacing of 4dp is converted to pixels with the row's context and added once, after
            // the loop above has cleared any earlier decoration.
            rv_comment.addItemDecoration(                                                                   //item 之间的留白
                    new CommonItemDecoration(ViewUtils.INSTANCE.dpToPx(holder.itemView.getContext(), 4), false)
            );
            // Nested scrolling is turned off, so scroll gestures on the grid are not handled as
            // nested scrolling inside the outer list.
            rv_comment.setNestedScrollingEnabled(false);

            // setItems only replaces the adapter's backing list, so notifyDataSetChanged is the
            // call that makes the grid draw the new images.
            adapter.setItems(withPic);                                                                      // 实例填充
            adapter.notifyDataSetChanged();                                                                 // 刷新RecycleComment View

            rv_comment.setVisibility(View.VISIBLE);                                                         //可以展示评价图片
        }

        //回复内容状态检查，机构回复标签
        LinearLayout reply = (LinearLayout)holder.getView(R.id.ll_store_comment_reply);

        // Any status other than 2 hides the whole reply block; status 2 shows it under a fixed
        // label with the reply text in an expandable view.
        if(item.getREPLY_STATUS()==2)//2-有回复内容
        {
            reply.setVisibility(View.VISIBLE);              //可视化
            holder.setText(R.id.tv_reply_name, "钟表管家");    //Reply_name的标签

            ExpandableTextView tv_reply_content = (ExpandableTextView) holder.getView(R.id.tv_reply_content);
            tv_reply_content.setText(item.getREPLYCOMMENT(),position);                                      // 将 Reply_Comment 设置入 TextView
        }else
        {
            reply.setVisibility(View.GONE);//隐藏回复内容
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // Row layout shared by every comment this adapter binds.
        return R.layout.item_storecomment;
    }
}
