/*
 * Shows a paged, pull-to-refresh list of common questions fetched through a QuestionParent
 * presenter, with a search box that filters the list by keyword. onCreate wires the listeners,
 * puts a page size into the shared request map and starts the first load. requestData then copies
 * the current page into that map and asks the presenter; the result comes back through
 * onCommonProblemSuccess into the base class's handleData. A search writes the trimmed keyword
 * under "name" in the same map and triggers a refresh, so later page loads keep that filter.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.YCBaseListActivity;
import cn.tellazo.yankercare.activity.personalcenter.adapter.QuestionListDataAdapter;
import cn.tellazo.yankercare.activity.personalcenter.contract.QuestionListContract;
import cn.tellazo.yankercare.activity.personalcenter.entity.CommonQuestionEntity;
import cn.tellazo.yankercare.activity.personalcenter.present.QuestionParent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionListActivity extends YCBaseListActivity<CommonQuestionEntity> implements QuestionListContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.clearBtn)
    LinearLayout clearBtn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last trimmed search text. doSearch overwrites it and also copies it into mParams, and
     * requests read only the map.
     */
    private String keywords = "";
    /**
     * Request parameters shared by every load. "size" is set once to 20, "page" is rewritten on
     * each requestData, and "name" keeps the last searched keyword until another search replaces
     * it.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Assigned only through setPresent. requestData calls it, so it must be set before the first
     * load at the end of onCreate.
     */
    private QuestionParent mQuestionParent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the presenter as a lifecycle observer of this activity; the reference used for
        // requests arrives separately through setPresent.
        getLifecycle().addObserver(new QuestionParent(this));
        title.setText(getResources().getString(R.string.commonQuestion));
        mParams.put("size", 20);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        getAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped entity itself, cast to Serializable, under the key "bean" for
                // the detail screen.
                bundle.putSerializable("bean", (Serializable) getAdapter().getData().get(position));
                jumpActivity(QuestionDetail.class, bundle, false);
            }
        });

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs after the search.
                return false;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the box has text; typing one character makes
                // it visible and deleting it hides it again.
                if (s.length() > 0) {
                    clearBtn.setVisibility(View.VISIBLE);
                } else {
                    clearBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        TextView contentText = getEmpty().findViewById(R.id.tv_content);
        // Builds the empty-state hint from three string resources, with the middle feedback word
        // colored through an HTML font tag.
        contentText.setText(Html.fromHtml(getString(R.string.search_tip_one) + "<font color='#EA5520'>" + getString(R.string.feeback) + "</font>" + getString(R.string.search_tip_three)));
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(FeedbackActivity.class, true);
            }
        });
        // Gives the base class the refresh layout and sets its page and refresh state before the
        // first request, because requestData reads mPage.
        mRefreshLayout = refreshLayout;
        mPage = 1;
        mIsRefresh = true;
        showLoadingDialog();
        requestData(mPage);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return rvList;
    }

    @Override
    protected int setEmptyLayout() {
        return R.layout.empty_question_layout;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new QuestionListDataAdapter(R.layout.sublayout_item_question);
    }

    @Override
    protected void requestData(int mPage) {
        // Reads the field this.mPage, not the argument of the same name, so the page sent is
        // whatever the base class last stored.
        mParams.put("page", this.mPage);
        mQuestionParent.getCommonProblem(mParams);
    }


    @OnClick({R.id.serviceBtn, R.id.searchBtn, R.id.titleBackBtn, R.id.clearBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                onBackPressed();
                break;


            case R.id.serviceBtn:
                AlertDialogUtils.showCallServiceDialog(this);
                break;
            case R.id.searchBtn:
                doSearch();
                break;
            // Clearing empties the box and reruns the search, so the next load sends an empty
            // "name".
            case R.id.clearBtn:
                input.setText("");
                keywords = "";
                doSearch();
                break;
        }
    }

    private void doSearch() {
        keywords = input.getText().toString().trim();
        // The title switches to the search heading here and stays that way, even after the box is
        // cleared.
        title.setText(getResources().getString(R.string.questionSearch));
        mParams.put("name", keywords);
        // autoRefresh starts the layout's refresh, which reaches the load through the refresh
        // listener set in onCreate instead of calling requestData directly.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onCommonProblemSuccess(List<CommonQuestionEntity> problemEntities) {
        // Hands the page to the base class first, then hides the loading dialog shown in onCreate.
        handleData(problemEntities);
        dismissLoadingDialog();
    }

    @Override
    public void setPresent(BasePresent basePresent) {
        // The cast requires a QuestionParent; any other presenter type throws ClassCastException.
        mQuestionParent = (QuestionParent) basePresent;
    }
}
