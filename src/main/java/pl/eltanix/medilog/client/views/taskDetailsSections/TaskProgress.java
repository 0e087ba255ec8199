/*
 * Draws a four-step progress bar for a task from its current StateType. Each of the four
 * ProgressSegment children is matched by index with one threshold state in marginStates.
 * setProgress compares the current state with each threshold to mark that step as not reached,
 * current or passed, then sets the segment's background drawable and title colour to match. The
 * drawables are looked up by a resource name built at runtime.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import pl.eltanix.medilog.client.models.StateType;

import uk.co.medicallogistics.client.R;

public class TaskProgress extends LinearLayout {

  /**
   * Ordinals 0 to 3 index both segments and marginStates, so the enum, the list and the bound
   * views must all keep four entries in the same order.
   */
  private enum StepProgressType {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
  }

  /**
   * One threshold per step: a state before it leaves the step undone, a state equal to it makes
   * the step current, and a state after it marks the step done.
   */
  private List<StateType> marginStates = Arrays.asList(StateType.ACCEPTED,
                                                       StateType.WAITING_FOR_ITEM,
                                                       StateType.PACKAGE_ON_BOARD,
                                                       StateType.WAITING_FOR_DELIVERY);
  @BindViews({R.id.segment_1, R.id.segment_2, R.id.segment_3, R.id.segment_4})
  List<ProgressSegment> segments;

  public TaskProgress(Context context,
                      AttributeSet attrs) {
    super(context,
          attrs);

    View mainView = LayoutInflater.from(context)
        .inflate(R.layout.view_task_progress,
                 this);
    ButterKnife.bind(this,
                     mainView);
  }

  public void setProgress(StateType currentState) {
    for (StepProgressType step : StepProgressType.values()) {
      segments.get(step.ordinal()).setSegmentImage(getProgressDrawable(currentState,
                                                                       step));
      segments.get(step.ordinal()).setSegmentTitleColor(getProgressTextColor(currentState,
                                                                             step));
    }
  }

  /**
   * Returns a colour resource id, not a colour value, as setSegmentTitleColor expects: lightGrey
   * before the threshold, blue on it and grey after it.
   */
  public int getProgressTextColor(StateType currentState,
                                  StepProgressType stepType) {
    if (currentState.isLessThan(marginStates.get(stepType.ordinal()))) {
      return R.color.lightGrey;
    }
    else if (currentState == (marginStates.get(stepType.ordinal()))) {
      return R.color.blue;
    }
    else {
      return R.color.grey;
    }
  }

  protected Drawable getProgressDrawable(StateType currentState,
                                         StepProgressType stepType) {
    String name = "task_details_status_";
    if (currentState.isLessThan(marginStates.get(stepType.ordinal()))) {
      name += "undone";
    } else if (currentState == (marginStates.get(stepType.ordinal()))) {
      name += "on_way";
    } else {
      name += "done";
    }
    // FIRST takes suffix 1, FOURTH takes 3 and the two middle steps share 2. For example, the
    // FIRST step with a current state equal to ACCEPTED builds task_details_status_on_way1.
    if (stepType == StepProgressType.FIRST) {
      name  += "1";
    } else if (stepType == StepProgressType.FOURTH) {
      name += "3";
    } else {
      name += "2";
    }
    return getDrawableByResName(name);
  }

  public Drawable getDrawableByResName(String name){
    Context context = getContext();
    // getIdentifier returns 0 when no drawable has this name, and ContextCompat.getDrawable then
    // throws Resources.NotFoundException. Every one of the nine combinations of undone, on_way and
    // done with suffixes 1 to 3 therefore needs a matching drawable.
    int drawableId=context.getResources().getIdentifier(name,
                                                        "drawable",
                                                        context.getPackageName());
    return ContextCompat.getDrawable(context,
                                     drawableId);
  }
}
