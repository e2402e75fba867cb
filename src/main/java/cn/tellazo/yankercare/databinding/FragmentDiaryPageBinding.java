/*
 * Inflates R.layout.fragment_diary_page and binds its RelativeLayout root and 21 child views.
 * These include three parallel groups of a RoundLayout frame, a heat-quantity TextView, a
 * RecyclerView and a RelativeLayout title frame, along with add buttons, date and title texts and
 * a SmartRefreshLayout. The inflate overloads produce the view tree and hand its root to bind.
 * bind looks up every child by id in alphabetical order of the field names, then calls the private
 * constructor with them in that same order. If any lookup fails, no instance is created and an
 * exception names the missing id.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDiaryPageBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Fields are declared in alphabetical order of their names, which is also the order of the
     * constructor parameters and of the lookups in bind.
     */
    @NonNull
    public final TextView addBreakfast;

    @NonNull
    public final TextView addDinner;

    @NonNull
    public final TextView addLunch;

    @NonNull
    public final ImageView arrow;

    /**
     * The lookup result is assigned to a RoundLayout variable, so a view with this id of another
     * class throws ClassCastException in bind rather than returning null.
     */
    @NonNull
    public final RoundLayout breakfastFrame;

    @NonNull
    public final TextView breakfastHeatQuantity;

    @NonNull
    public final RecyclerView breakfastListView;

    @NonNull
    public final RelativeLayout breakfastTitleFrame;

    @NonNull
    public final TextView calendar;

    @NonNull
    public final TextView date;

    @NonNull
    public final RoundLayout dinnerFrame;

    @NonNull
    public final TextView dinnerHeatQuantity;

    @NonNull
    public final RecyclerView dinnerListView;

    @NonNull
    public final RelativeLayout dinnerTitleFrame;

    @NonNull
    public final TextView history;

    @NonNull
    public final RoundLayout lunchFrame;

    @NonNull
    public final TextView lunchHeatQuantity;

    @NonNull
    public final RecyclerView lunchListView;

    @NonNull
    public final RelativeLayout lunchTitleFrame;

    /**
     * Unlike the food list binding, where the root itself is the SmartRefreshLayout, this
     * refreshLayout is found below the RelativeLayout root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Eleven parameters share the type TextView. An argument swapped in the call from bind would
     * still compile but store the wrong view, so the call order must track this parameter list
     * exactly.
     */
    private FragmentDiaryPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBreakfast,
            @NonNull TextView addDinner, @NonNull TextView addLunch, @NonNull ImageView arrow,
            @NonNull RoundLayout breakfastFrame, @NonNull TextView breakfastHeatQuantity,
            @NonNull RecyclerView breakfastListView, @NonNull RelativeLayout breakfastTitleFrame,
            @NonNull TextView calendar, @NonNull TextView date, @NonNull RoundLayout dinnerFrame,
            @NonNull TextView dinnerHeatQuantity, @NonNull RecyclerView dinnerListView,
            @NonNull RelativeLayout dinnerTitleFrame, @NonNull TextView history, @NonNull RoundLayout lunchFrame,
            @NonNull TextView lunchHeatQuantity, @NonNull RecyclerView lunchListView,
            @NonNull RelativeLayout lunchTitleFrame, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addBreakfast = addBreakfast;
        this.addDinner = addDinner;
        this.addLunch = addLunch;
        this.arrow = arrow;
        this.breakfastFrame = breakfastFrame;
        this.breakfastHeatQuantity = breakfastHeatQuantity;
        this.breakfastListView = breakfastListView;
        this.breakfastTitleFrame = breakfastTitleFrame;
        this.calendar = calendar;
        this.date = date;
        this.dinnerFrame = dinnerFrame;
        this.dinnerHeatQuantity = dinnerHeatQuantity;
        this.dinnerListView = dinnerListView;
        this.dinnerTitleFrame = dinnerTitleFrame;
        this.history = history;
        this.lunchFrame = lunchFrame;
        this.lunchHeatQuantity = lunchHeatQuantity;
        this.lunchListView = lunchListView;
        this.lunchTitleFrame = lunchTitleFrame;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows the return type from View to RelativeLayout, so callers get the concrete root
        // type without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentDiaryPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the returned root is detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiaryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params. attachToRoot stays false so the inflater
        // returns the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.fragment_diary_page, parent, false);
        // A true flag with a null parent throws at addView, so attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is reached only after any addView, so an attached root is bound with its children
        // in place.
        return bind(root);
    }

    @NonNull
    public static FragmentDiaryPageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The id variable is updated before every lookup, so it always names the view whose lookup
        // most recently ran.
        missingId: {
            id = R.id.addBreakfast;
            TextView addBreakfast = ViewBindings.findChildViewById(rootView, id);
            if (addBreakfast == null) {
                break missingId;
            }

            id = R.id.addDinner;
            TextView addDinner = ViewBindings.findChildViewById(rootView, id);
            if (addDinner == null) {
                break missingId;
            }

            id = R.id.addLunch;
            TextView addLunch = ViewBindings.findChildViewById(rootView, id);
            if (addLunch == null) {
                break missingId;
            }

            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            // The first RoundLayout lookup. The assignment target's type is what enforces the
            // widget class.
            id = R.id.breakfastFrame;
            RoundLayout breakfastFrame = ViewBindings.findChildViewById(rootView, id);
            if (breakfastFrame == null) {
                break missingId;
            }

            id = R.id.breakfastHeatQuantity;
            TextView breakfastHeatQuantity = ViewBindings.findChildViewById(rootView, id);
            if (breakfastHeatQuantity == null) {
                break missingId;
            }

            // A RecyclerView is required here even though nothing in this class configures it. The
            // field is bound empty of adapter setup.
            id = R.id.breakfastListView;
            RecyclerView breakfastListView = ViewBindings.findChildViewById(rootView, id);
            if (breakfastListView == null) {
                break missingId;
            }

            id = R.id.breakfastTitleFrame;
            RelativeLayout breakfastTitleFrame = ViewBindings.findChildViewById(rootView, id);
            if (breakfastTitleFrame == null) {
                break missingId;
            }

            // calendar and date are separate TextViews, each required, checked one after the
            // other.
            id = R.id.calendar;
            TextView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dinnerFrame;
            RoundLayout dinnerFrame = ViewBindings.findChildViewById(rootView, id);
            if (dinnerFrame == null) {
                break missingId;
            }

            id = R.id.dinnerHeatQuantity;
            TextView dinnerHeatQuantity = ViewBindings.findChildViewById(rootView, id);
            if (dinnerHeatQuantity == null) {
                break missingId;
            }

            id = R.id.dinnerListView;
            RecyclerView dinnerListView = ViewBindings.findChildViewById(rootView, id);
            if (dinnerListView == null) {
                break missingId;
            }

            id = R.id.dinnerTitleFrame;
            RelativeLayout dinnerTitleFrame = ViewBindings.findChildViewById(rootView, id);
            if (dinnerTitleFrame == null) {
                break missingId;
            }

            // history is checked between the dinner and lunch groups only because the lookups
            // follow alphabetical field order.
            id = R.id.history;
            TextView history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            id = R.id.lunchFrame;
            RoundLayout lunchFrame = ViewBindings.findChildViewById(rootView, id);
            if (lunchFrame == null) {
                break missingId;
            }

            id = R.id.lunchHeatQuantity;
            TextView lunchHeatQuantity = ViewBindings.findChildViewById(rootView, id);
            if (lunchHeatQuantity == null) {
                break missingId;
            }

            id = R.id.lunchListView;
            RecyclerView lunchListView = ViewBindings.findChildViewById(rootView, id);
            if (lunchListView == null) {
                break missingId;
            }

            id = R.id.lunchTitleFrame;
            RelativeLayout lunchTitleFrame = ViewBindings.findChildViewById(rootView, id);
            if (lunchTitleFrame == null) {
                break missingId;
            }

            // Looked up as a child, so refreshLayout is a descendant of the root, not the root
            // itself.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Runs only when all 21 lookups succeeded. This is the sole point where an instance is
            // created.
            return new FragmentDiaryPageBinding((RelativeLayout) rootView, addBreakfast, addDinner, addLunch, arrow,
                    breakfastFrame, breakfastHeatQuantity, breakfastListView, breakfastTitleFrame, calendar, date,
                    dinnerFrame, dinnerHeatQuantity, dinnerListView, dinnerTitleFrame, history, lunchFrame,
                    lunchHeatQuantity, lunchListView, lunchTitleFrame, refreshLayout, titleText);
        }
        // If only titleText is missing, the 20 lookups before it succeed and id holds
        // R.id.titleText when the block exits, so that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
