package app.adapter.list.bind.page.media.holder;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u69dfu80fau5fe1.u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2;

public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Fragment getItem(int pos) {
        Fragment obj = u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.匈鶏鋿趕郰懭囙橍顏件嶿猲(fragments, pos);
        if (obj == null)
            obj = u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1_2.繳慑縁隿糾潆吀哟颙轕鷘(fragments);
        return obj;
    }
}
