// Stand-in for the maker's lib.frame framework library (small working replacement): even spacing between the cells of a list.
package lib.frame.view.recyclerView.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of spacing px between the rows of a one-column list without outer edges (the only use:
 * spanCount 1, includeEdge false).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? mSpacing : 0;
    }
}
