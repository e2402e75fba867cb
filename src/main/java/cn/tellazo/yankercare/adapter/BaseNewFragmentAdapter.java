package cn.tellazo.yankercare.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvelix.android.base.adapter.BaseFragmentAdapter;
import com.norvelix.android.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * The app's name for BaseFragmentAdapter, used by the pagers of its own screens.
 */
public class BaseNewFragmentAdapter extends BaseFragmentAdapter {

    public BaseNewFragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        // Adds nothing: the fragment manager and the list go straight to BaseFragmentAdapter.
        super(fm, fragments);
    }
}
