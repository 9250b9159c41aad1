/*
 * Keeps a_review's views in step with a ReviewActivity by recording what changed as dirty bits and
 * applying only those changes on the next rebind. setViewModel, invalidateAll and
 * onChangeViewModel each OR or assign bits under the object lock and then request a rebind, while
 * executeBindings takes a snapshot of the bits and updates each view whose mask matches. Every
 * mask contains 0x1 and 0x40, so a new view model or a full invalidation refreshes all views. A
 * single property change touches only its own view.
 */
package com.gallania.hot.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.gallania.hot.bean.ReviewInfo;
import com.gallania.hot.page.activity.game.ReviewActivity;

/**
 * Binds a_review to a ReviewActivity. When the view model is set it becomes the video view's
 * prepared/completion/error listener and the seek bar's change listener, and the video source is
 * set from reviewInfo.uri. The bindables drive the loading tip (15 loading, 16 loadingStr), the
 * play button (20 play), the seek position (22 progress) and the time text (30 time).
 * Bits: 0x1 view model, 0x2 loading, 0x4 loadingStr, 0x8 play, 0x10 progress, 0x20 time,
 * 0x40 full invalidation.
 */
public class AReviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView aReviewPlay;
    @NonNull
    public final SeekBar aReviewSeek;
    @NonNull
    public final TextView aReviewTime;
    @NonNull
    public final VideoView aReviewVideo;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private ReviewActivity mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super gives this binding one observed slot, local field 0, which holds the
     * view model. mapBindings collects the layout's 7 tagged views by index, and each tag is then
     * cleared. invalidateAll at the end schedules the first full bind.
     */
    public AReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, null);
        this.aReviewPlay = (ImageView) bindings[2];
        this.aReviewPlay.setTag(null);
        this.aReviewSeek = (SeekBar) bindings[3];
        this.aReviewSeek.setTag(null);
        this.aReviewTime = (TextView) bindings[4];
        this.aReviewTime.setTag(null);
        this.aReviewVideo = (VideoView) bindings[1];
        this.aReviewVideo.setTag(null);
        root.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x40 already appears in every mask in
            // executeBindings and so forces a rebind of everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the full-invalidation bit 0x40, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the view model's variable id. Any other id leaves the binding unchanged and
        // returns false so the caller knows the variable was not taken.
        if (36 == variableId) {
            setViewModel((ReviewActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReviewActivity ViewModel) {
        // This moves the observer from the old view model to the new one at local field 0, so the
        // activity's property notifications reach onFieldChange. It must come before the dirty bit
        // is set so that later changes are tracked.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id means nothing to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReviewActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ReviewActivity ViewModel, int fieldId) {
        long bit;
        // Field id 0 maps to the view-model bit, so a change reported for the whole object rebinds
        // every view and also resets the listeners and the video source. Ids the layout does not
        // read return false, and then no rebind is requested.
        switch (fieldId) {
            case 0:
                bit = 0x1L;
                break;
            case 15:
                bit = 0x2L;
                break;
            case 16:
                bit = 0x4L;
                break;
            case 20:
                bit = 0x8L;
                break;
            case 22:
                bit = 0x10L;
                break;
            case 30:
                bit = 0x20L;
                break;
            default:
                return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step. A change that arrives while views are
        // being updated sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewActivity viewModel = mViewModel;
        String uri = null;
        boolean loading = false;
        int loadingStr = 0;
        Drawable play = null;
        int progress = 0;
        String time = null;

        // With no view model the defaults stay in place: the loading tip is hidden, the play image
        // is cleared, progress is 0, the time text is null, and the listeners below are set to
        // null.
        if (viewModel != null) {
            // Each read is guarded by the same mask as the view it feeds. For example, a progress
            // change sets 0x10, and 0x10 & 0x51 is nonzero while 0x10 & 0x41 is 0, so only the
            // seek bar moves.
            if ((dirtyFlags & 0x41L) != 0) {
                // read viewModel.reviewInfo.uri
                ReviewInfo reviewInfo = viewModel.getReviewInfo();
                // A missing reviewInfo yields a null uri. The listeners are still attached, but
                // setVideoURI is skipped.
                uri = reviewInfo == null ? null : reviewInfo.getUri();
            }
            if ((dirtyFlags & 0x43L) != 0) {
                loading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0x45L) != 0) {
                loadingStr = viewModel.getLoadingStr();
            }
            if ((dirtyFlags & 0x49L) != 0) {
                play = viewModel.getPlay();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                progress = viewModel.getProgress();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                time = viewModel.getTime();
            }
        }
        // Listeners and the source are set only when the view model is (re)set, so property
        // changes never reload the video.
        if ((dirtyFlags & 0x41L) != 0) {
            this.aReviewVideo.setOnPreparedListener(viewModel);
            this.aReviewVideo.setOnCompletionListener(viewModel);
            this.aReviewVideo.setOnErrorListener(viewModel);
            this.aReviewSeek.setOnSeekBarChangeListener(viewModel);
            if (uri != null) {
                this.aReviewVideo.setVideoURI(Uri.parse(uri));
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // GONE rather than INVISIBLE, so the tip takes no space while nothing is loading.
            this.mboundView5.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        // A loadingStr of 0 is treated as "no string resource", so the previous text is left as it
        // was instead of calling setText with id 0.
        if ((dirtyFlags & 0x45L) != 0 && loadingStr != 0) {
            this.mboundView6.setText(loadingStr);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.aReviewPlay, play);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.aReviewSeek.setProgress(progress);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.aReviewTime, time);
        }
    }

    @NonNull
    public static AReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout was built with. Otherwise the view indexes used
        // in the constructor would not match.
        if (!"layout/a_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AReviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.loadingStr
        flag 3 (0x8L): viewModel.play
        flag 4 (0x10L): viewModel.progress
        flag 5 (0x20L): viewModel.time
        flag 6 (0x40L): null
    flag mapping end*/
}
