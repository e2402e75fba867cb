/*
 * Shows a list of questions through a single QuestionItemViewDelegate, so only QuestionItemView
 * pairs can be rendered.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class QuestionListAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {

    public QuestionListAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas) {
        super(context, datas);

        addItemViewDelegate(new QuestionItemViewDelegate(context));
    }

    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }
}
