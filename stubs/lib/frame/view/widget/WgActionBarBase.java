// Stand-in for the maker's lib.frame framework library (small working replacement): title bar with a centred title that reports clicks.
package lib.frame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Clicking the bar calls onActionBarClick(0). Subclasses set the title text through vTitle.
 */
public class WgActionBarBase extends FrameLayout {
    protected TextView vTitle;
    protected OnWgActionBarBaseListener mListener;

    public interface OnWgActionBarBaseListener {
        void onActionBarClick(int index);
    }

    public WgActionBarBase(Context context) {
        super(context);
        init(context);
    }

    public WgActionBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        vTitle = new TextView(context);
        vTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        vTitle.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        vTitle.setPadding(padding, padding, padding, padding);
        addView(vTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onActionBarClick(0);
                }
            }
        });
    }

    public void setOnWgActionBarBaseListener(OnWgActionBarBaseListener listener) {
        mListener = listener;
    }
}
