/*
 * A ViewPager whose height follows its current page: onMeasure finds the child holding the current
 * item, measures it with no height limit and passes that height on as exact. Page positions are
 * read from each child's layout params by reflection.
 */
package pl.eltanix.medilog.client.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

public class WrappableViewPager extends ViewPager {
    private int mCurrentPagePosition = 0;

    public WrappableViewPager(Context context) {
        super(context);
    }

    public WrappableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View child = getActiveView();
        if(child != null) {
            // UNSPECIFIED lets the page report its full natural height; a page measuring 480 px
            // gives an EXACTLY 480 spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }

        // With no active page the spec stays 0, which is UNSPECIFIED mode with size 0.
        super.onMeasure(widthMeasureSpec, height);
    }

    public View getActiveView(){
        PagerAdapter adapter = getAdapter();
        // Returns null when there is no adapter, the adapter is empty, there are no children, no
        // child holds the current item, or reflection fails.
        if(adapter != null && adapter.getCount() != 0 && getChildCount() != 0) {
            int activePageIndex = getCurrentItem();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                // Decor views are not pages and carry no position.
                if (!lp.isDecor) {
                    int position;
                    // the page position field of ViewPager.LayoutParams is not public
                    try {
                        Field positionField = LayoutParams.class.getDeclaredField("position");
                        positionField.setAccessible(true);
                        position = positionField.getInt(lp);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        break;
                    }

                    if (position == activePageIndex)
                        return child;
                }
            }
        }
        return null;
    }

    /**
     * Requests a new layout so onMeasure resizes to the current page's height.
     */
    public void reMeasureCurrentPage(int position) {
        mCurrentPagePosition = position;
        requestLayout();
    }
}
