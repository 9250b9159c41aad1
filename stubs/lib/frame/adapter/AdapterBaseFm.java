// Stand-in for the maker's lib.frame framework library (small working replacement): fragment pager adapter with string-resource titles.
package lib.frame.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterBaseFm extends FragmentPagerAdapter {
    private Context mContext;
    private int[] mTitles = new int[0];
    private List<? extends Fragment> mFragments = new ArrayList<>();

    public AdapterBaseFm(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    public void setTitle(int[] resIds) {
        mTitles = resIds != null ? resIds : new int[0];
        notifyDataSetChanged();
    }

    public void setFragmentList(List<? extends Fragment> fragments) {
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
        notifyDataSetChanged();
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
        return position < mTitles.length ? mContext.getString(mTitles[position]) : null;
    }
}
