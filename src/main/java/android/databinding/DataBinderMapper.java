/*
 * Resolves, for the binding library, a layout id or a root view tag to the matching generated
 * binding class. getLayoutId turns a tag such as "layout/a_login_0" into R.layout.a_login.
 * getDataBinder turns that id plus the root view into the binding through the class's static bind.
 * Both switches must list the same six layouts; a layout missing from either yields null or 0.
 */
package android.databinding;

import android.view.View;

import com.gallania.hot.R;
import com.gallania.hot.databinding.ALoginBinding;
import com.gallania.hot.databinding.ARecoveryBinding;
import com.gallania.hot.databinding.AReviewBinding;
import com.gallania.hot.databinding.BlockGameBinding;
import com.gallania.hot.databinding.BlockSendHeaderBinding;
import com.gallania.hot.databinding.ItemReviewBinding;

/**
 * Maps the app's bound layouts to their binding classes, for DataBindingUtil.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Each bind call checks the view's tag itself and throws if it isn't that layout's tag; ids
     * not listed return null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.block_game:
                return BlockGameBinding.bind(view, bindingComponent);
            case R.layout.item_review:
                return ItemReviewBinding.bind(view, bindingComponent);
            case R.layout.a_login:
                return ALoginBinding.bind(view, bindingComponent);
            case R.layout.a_recovery:
                return ARecoveryBinding.bind(view, bindingComponent);
            case R.layout.a_review:
                return AReviewBinding.bind(view, bindingComponent);
            case R.layout.block_send_header:
                return BlockSendHeaderBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Only layouts with a merge root bind several views; none of the app's layouts has one.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null or unlisted tag yields 0, meaning no bound layout.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/block_game_0":
                return R.layout.block_game;
            case "layout/item_review_0":
                return R.layout.item_review;
            case "layout/a_login_0":
                return R.layout.a_login;
            case "layout/a_recovery_0":
                return R.layout.a_recovery;
            case "layout/a_review_0":
                return R.layout.a_review;
            case "layout/block_send_header_0":
                return R.layout.block_send_header;
        }
        return 0;
    }

    /**
     * No binding here looks up a BR name, so none are kept.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
