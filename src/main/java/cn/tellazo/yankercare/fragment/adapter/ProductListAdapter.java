/*
 * Binds product rows: it loads goods_poster into the image and picks the title and description
 * fields by the app language read from LocalStore.
 */
package cn.tellazo.yankercare.fragment.adapter;

import android.util.Log;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.fragment.entity.ProductEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * LoadMoreModule lets the library's load-more paging attach to this product list.
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> implements LoadMoreModule {

    public ProductListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductEntity productEntity) {
        Log.e("testsss", "===" + productEntity.goods_poster);
        ImageManager.get().load(getContext(), productEntity.goods_poster, helper.getView(R.id.pic));
        String langType = LocalStore.getAppLanguageName();
        // Only en, zh and es are matched, each reading its own title and description pair, so es
        // uses goods_xby_title and goods_xby_desc. Any other language code sets neither text.
        switch (langType){
            case "en": //英文
                helper.setText(R.id.name, productEntity.goods_en_title);
                helper.setText(R.id.tip, productEntity.goods_en_desc);
                break;
            case "zh": //中文
                helper.setText(R.id.name, productEntity.goods_title);
                helper.setText(R.id.tip, productEntity.goods_desc);
                break;
            case "es": //西班牙语
                helper.setText(R.id.name, productEntity.goods_xby_title);
                helper.setText(R.id.tip, productEntity.goods_xby_desc);
                break;
        }
    }

}
