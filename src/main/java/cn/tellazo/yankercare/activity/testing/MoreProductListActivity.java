/*
 * Lists the products of one device type from the server and opens a product's binding page when it
 * is tapped. onCreate reads the type and title from the intent, registers an EquipmentPresent as a
 * lifecycle observer and sets up the list. loadData asks the presenter for the products of that
 * type on start and on every pull-to-refresh. The result arrives in onMoreEquipmentListSuccess, or
 * in onError, and either one stops the refresh indicator.
 */
package cn.tellazo.yankercare.activity.testing;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.EquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentListEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;
import cn.tellazo.yankercare.activity.testing.present.EquipmentPresent;
import cn.tellazo.yankercare.databinding.ActivityMoreProductListBinding;
import cn.tellazo.yankercare.fragment.adapter.EquipmentChildList4ScanEquipmentAdapter;
import cn.tellazo.yankercare.models.EquipmentTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All products of one device type ("type" and "title" extras), opened from a product group of the
 * scan-and-bind screen. A product opens its description page; back returns to the product groups.
 */
public class MoreProductListActivity extends YCBaseActivity implements EquipmentContract.View {
    private ActivityMoreProductListBinding binding;
    private EquipmentPresent mPresent;
    private EquipmentChildList4ScanEquipmentAdapter adapter;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreProductListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // loadData calls mPresent, so setPresent must have stored this presenter before loadData
        // runs below.
        getLifecycle().addObserver(new EquipmentPresent(this));

        mType = getIntent().getStringExtra("type");
        binding.titlebarFrame.title.setText(getIntent().getStringExtra("title"));
        binding.titlebarFrame.titleBackBtn.setOnClickListener(v -> onBackPressed());

        adapter = new EquipmentChildList4ScanEquipmentAdapter(R.layout.sublayout_item_more_product);
        // The tapped product is passed whole as the "selectedEquipment" extra.
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedEquipment", adapter.getItem(position));
            jumpActivity(EquipmentBindingNewActivity.class, bundle, true);
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        // Loading more is switched off; a pull reloads the whole list for the same type.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        // The type comes from the "type" extra and is sent as is, null included.
        params.put("type", mType);
        mPresent.getMoreEquipmentList(params);
    }

    @Override
    public void onBackPressed() {
        // This screen is closed and the scan-and-bind screen is opened again.
        finish();
        jumpActivity(ScanAndBindingEquipmentActivity.class, true);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Stops the pull-to-refresh spinner so a failed load does not leave it running.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (EquipmentPresent) present;
    }

    @Override
    public void onMoreEquipmentListSuccess(List<ScanAndBindingEquipmentProductGroupEntity.ProductInfo> productList) {
        binding.refreshLayout.finishRefresh();
        // Replaces the whole list with the new result, so a refresh never adds duplicates.
        adapter.setNewInstance(productList);
    }

    /**
     * The contract requires this callback; this screen never asks for device categories.
     */
    @Override
    public void onDeviceCateSuccess(List<EquipmentTypeBean> equipmentTypeBeans) {
    }

    @Override
    public void onDeviceListSuccess(List<EquipmentListEntity> data) {
    }
}
