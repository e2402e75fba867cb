/*
 * Connects QuestionListActivity's annotated fields to views found under a root view, and routes
 * clicks on four buttons to the activity's click method. The two-argument constructor does every
 * lookup and fails if a required view is missing or has the wrong type. It keeps each clickable
 * view so unbind can detach its listener. unbind clears the activity's fields and listeners and
 * may run only once.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private QuestionListActivity target;

  private View clearBtnView;
  private View titleBackBtnView;
  private View serviceBtnView;
  private View searchBtnView;

  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    // clearBtn is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.clearBtn, "field 'clearBtn' and method 'click'");
    target.clearBtn = Utils.castView(view, R.id.clearBtn, "field 'clearBtn'", LinearLayout.class);
    clearBtnView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // then forwards to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // titleBackBtn, serviceBtn and searchBtn are bound only for clicks, so no activity field is
    // set for them.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceBtn, "method 'click'");
    serviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'click'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // Because target is nulled just below, a repeated unbind throws here before it reaches the
    // nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.input = null;
    target.clearBtn = null;
    target.rvList = null;
    target.refreshLayout = null;

    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    serviceBtnView.setOnClickListener(null);
    serviceBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
