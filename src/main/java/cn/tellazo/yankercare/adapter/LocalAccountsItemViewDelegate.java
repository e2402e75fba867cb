/*
 * Binds one stored local account per row. It accepts only pairs tagged LocalAccountsItemView,
 * casts the second element to LocalAccountEntity, and shows a shortened user name and an account
 * line. A tap on the item view passes that entity to the selection listener.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntity;

import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class LocalAccountsItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {

    private Context mCtx;

    private IOnLocalAccountSelected mListener;

    public LocalAccountsItemViewDelegate(Context ctx, IOnLocalAccountSelected l) {
        mCtx = ctx;
        mListener = l;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_local_account;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        // Only pairs tagged LocalAccountsItemView use this delegate, so any pair with that tag
        // must carry a LocalAccountEntity for the cast in convert to succeed.
        return item.first == RecyclerViewItemViewEnum.LocalAccountsItemView;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        final LocalAccountEntity lae = (LocalAccountEntity) item.second;

        // Names longer than five characters are cut to their first five plus "...", so an
        // eight-character name shows five characters followed by the dots. The user name must not
        // be null.
        if (lae.getUserName().length() > 5) {
            holder.setText(R.id.name, lae.getUserName().substring(0, 5) + "...");
        } else {
            holder.setText(R.id.name, lae.getUserName());
        }
        // 1: 手机
        if (lae.getLoginType() == 1) {
            // Login type 1 shows "+", the phone code and the account name run together; every
            // other login type shows the account name alone.
            holder.setText(R.id.account, "+" + lae.getPhoneCode() + lae.getAccountName());
        } else {
            holder.setText(R.id.account, lae.getAccountName());
        }

        // With no listener, the tap does nothing.
        holder.setOnClickListener(R.id.item, v -> {
            if (null != mListener) {
                mListener.onAccountSelected(lae);
            }
        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

    public interface IOnLocalAccountSelected {

        void onAccountSelected(LocalAccountEntity lae);
    }
}
