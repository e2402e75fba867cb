/*
 * Connects PersonalInfoActivity to its layout with ButterKnife. The constructor looks up thirteen
 * views into the activity's fields and attaches listeners to thirteen views, all of which forward
 * to the activity's single click method, so that method must tell the clicks apart by view. Each
 * click view is also kept in a field here, which unbind uses to detach the listeners and drop
 * every reference. unbind may run only once; a second call throws.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.CircleImageView;

/**
 * Binds views and click handlers of PersonalInfoActivity; one instance serves one bind and one
 * unbind.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private PersonalInfoActivity target;

  /**
   * Kept only so that unbind can remove the listener without looking the view up again.
   */
  private View autoLoginBtnView;
  private View headPicFrameView;
  private View writeOffFrameView;
  private View logoutBtnView;
  private View countryFrameView;
  private View areaFrameView;
  private View birthdayFrameView;
  private View bodyWeightFrameView;
  private View nameFrameView;
  private View genderFrameView;
  private View emailFrameView;
  private View heightFrameView;
  private View titleBackBtnView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each click view in turn; only the field assignments below keep a reference to
    // each one.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", CircleImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    // Field names do not always match ids: tvName comes from R.id.name, tvEmail from R.id.email,
    // and tvHeight and tvWeight from bodyHeight and bodyWeight.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'tvEmail'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'tvAccount'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.bodyHeight, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.bodyWeight, "field 'tvWeight'", TextView.class);
    target.autoLoginStatus = Utils.findRequiredViewAsType(source, R.id.autoLoginStatus, "field 'autoLoginStatus'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // autoLoginBtn is both a field and a click target, so the view is found once, cast to
    // ImageView for the field, and used again for the listener.
    view = Utils.findRequiredView(source, R.id.autoLoginBtn, "field 'autoLoginBtn' and method 'click'");
    target.autoLoginBtn = Utils.castView(view, R.id.autoLoginBtn, "field 'autoLoginBtn'", ImageView.class);
    autoLoginBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so clicks queued together reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The remaining views are click targets only. The activity gets no field for them and sees
    // them only as the argument of click.
    view = Utils.findRequiredView(source, R.id.headPicFrame, "method 'click'");
    headPicFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.writeOffFrame, "method 'click'");
    writeOffFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'click'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.countryFrame, "method 'click'");
    countryFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaFrame, "method 'click'");
    areaFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdayFrame, "method 'click'");
    birthdayFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bodyWeightFrame, "method 'click'");
    bodyWeightFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameFrame, "method 'click'");
    nameFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.genderFrame, "method 'click'");
    genderFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailFrame, "method 'click'");
    emailFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.heightFrame, "method 'click'");
    heightFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The title bar's back button also goes through click, so the activity's click method decides
    // how the user leaves this screen.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means code that runs on the activity after unbind sees
    // null instead of the old views.
    target.headPic = null;
    target.gender = null;
    target.tvName = null;
    target.birthday = null;
    target.country = null;
    target.area = null;
    target.tvEmail = null;
    target.tvAccount = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.autoLoginStatus = null;
    target.title = null;
    target.autoLoginBtn = null;

    // Each listener holds the activity. Removing the listener breaks the link from the view to the
    // activity, and then the view field itself is dropped.
    autoLoginBtnView.setOnClickListener(null);
    autoLoginBtnView = null;
    headPicFrameView.setOnClickListener(null);
    headPicFrameView = null;
    writeOffFrameView.setOnClickListener(null);
    writeOffFrameView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    countryFrameView.setOnClickListener(null);
    countryFrameView = null;
    areaFrameView.setOnClickListener(null);
    areaFrameView = null;
    birthdayFrameView.setOnClickListener(null);
    birthdayFrameView = null;
    bodyWeightFrameView.setOnClickListener(null);
    bodyWeightFrameView = null;
    nameFrameView.setOnClickListener(null);
    nameFrameView = null;
    genderFrameView.setOnClickListener(null);
    genderFrameView = null;
    emailFrameView.setOnClickListener(null);
    emailFrameView = null;
    heightFrameView.setOnClickListener(null);
    heightFrameView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
