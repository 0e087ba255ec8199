package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.medicallogistics.client.R;

/**
 * A labelled progress step. Its title comes from the ProgressSegment styleable, and the frame's
 * background shows the step's state.
 */
public class ProgressSegment extends LinearLayout {

  @BindView(R.id.progress_segment_title)
  TextView      segmentTitle;
  @BindView(R.id.progress_segment_image)
  FrameLayout   segmentImage;

  public ProgressSegment(Context context,
                         AttributeSet attrs) {
    super(context,
          attrs);

    // Inflating with this view as root attaches the layout's children here, so binding has to come
    // after inflation.
    View mainView = LayoutInflater.from(context)
        .inflate(R.layout.view_progress_segment,
                 this);
    ButterKnife.bind(this,
                     mainView);
    // The styleable is read from the pl.eltanix R class, while the layout and ids come from
    // the uk.co R class.
    TypedArray attributes = context.obtainStyledAttributes(attrs,
                                                           pl.eltanix.medilog.client.R.styleable.ProgressSegment);
    segmentTitle.setText(attributes.getString(
        pl.eltanix.medilog.client.R.styleable.ProgressSegment_segmentTitle));
    // TypedArray objects are pooled, so the array must not be read after recycle.
    attributes.recycle();
  }

  public void setSegmentImage(Drawable drawable) {
    // This replaces the whole background, and setBackground needs API 16 or later.
    segmentImage.setBackground(drawable);
  }

  /**
   * colorResId is a color resource id, not a colour value. An unknown id makes
   * ContextCompat.getColor throw Resources.NotFoundException.
   */
  public void setSegmentTitleColor(int colorResId) {
    int color = ContextCompat.getColor(getContext(),
                                       colorResId);
    segmentTitle.setTextColor(color);
  }
}
