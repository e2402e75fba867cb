/*
 * Renders each QuestionItemView pair as a row whose title is prefixed with "Q. ". A tap on the row
 * opens WebActivity with the question's title and URL in a Bundle. The context given at
 * construction is cast to YCBaseActivity when the row is tapped, so it must be one.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.WebActivity;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.models.QuestionBean;

import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class QuestionItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {

    private Context mCtx;

    public QuestionItemViewDelegate(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_question;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        // Pairs with this tag must carry a QuestionBean in their second element, or the cast in
        // convert fails.
        return item.first == RecyclerViewItemViewEnum.QuestionItemView;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        final QuestionBean question = (QuestionBean) item.second;
        holder.setText(R.id.title, "Q. " + question.title);
        // The Bundle keys "title" and "url" are what WebActivity receives. A context that is not a
        // YCBaseActivity throws ClassCastException here, on tap rather than at bind time.
        holder.setOnClickListener(R.id.item, (v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", question.title);
            bundle.putString("url", question.url);
            ((YCBaseActivity) mCtx).jumpActivity(WebActivity.class, bundle, false);
        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }
}
