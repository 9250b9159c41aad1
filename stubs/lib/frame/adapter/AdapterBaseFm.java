// Stand-in for the maker's lib.frame framework library (small working replacement): fragment pager adapter with string-resource titles.
package lib.frame.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Titles and fragments are set before the adapter goes to the pager.
 */
public class AdapterBaseFm extends FragmentPagerAdapter {
    private final Context mContext;
    private int[] mTitles;
    private List<? extends Fragment> mFragments;

    public AdapterBaseFm(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    public void setTitle(int[] resIds) {
        mTitles = resIds;
    }

    public void setFragmentList(List<? extends Fragment> fragments) {
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(mTitles[position]);
    }
}
