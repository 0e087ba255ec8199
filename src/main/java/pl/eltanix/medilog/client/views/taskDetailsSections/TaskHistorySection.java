/*
 * Lists a task's recorded events as plain text rows, in the order package on board, package
 * delivered, then cancellation on arrival. setupHistory clears the container and adds a row for
 * each event the task has. addHistoryRecord formats the date with a short locale date-time format
 * and chooses the signed or the unsigned string depending on whether a signer is given.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.util.Date;

import pl.eltanix.medilog.client.models.StateType;
import pl.eltanix.medilog.client.models.Task;

import uk.co.medicallogistics.client.R;

public class TaskHistorySection extends LinearLayout {

  /**
   * Short date and short time in the default locale, created once for each view instance.
   */
  private DateFormat dateFormat;

  @BindView(R.id.history_container)
  LinearLayout container;

  public TaskHistorySection(Context context,
                            AttributeSet attrs) {
    super(context,
          attrs);

    View mainView = LayoutInflater.from(context)
        .inflate(R.layout.view_task_history_section,
                 this);
    ButterKnife.bind(this,
                     mainView);

    dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                                                DateFormat.SHORT);
  }

  public void setupHistory(Task currentTask) {
    // Clearing first makes the call repeatable: calling it again for the same or another task
    // replaces the rows instead of appending to them.
    container.removeAllViews();
    if (currentTask.getPobDate() != null) {
      addHistoryRecord(currentTask.getPobDate(),
                       StateType.PACKAGE_ON_BOARD.toFormattedString(),
                       currentTask.getSignaturePob());
    }
    if (currentTask.getPodDate() != null) {
      addHistoryRecord(currentTask.getPodDate(),
                       StateType.PACKAGE_DELIVERED.toFormattedString(),
                       currentTask.getSignaturePod());
    }
    // This row is keyed on the flag, not on a date, so it uses getEndDate; that date must be
    // non-null, or DateFormat.format throws.
    if (currentTask.isCoa()) {
      addHistoryRecord(currentTask.getEndDate(),
                       StateType.CANCELLATION_ON_ARRIVAL.toFormattedString(),
                       null);
    }
  }

  private void addHistoryRecord(Date date,
                                String status,
                                String user) {
    Context context = getContext();
    String dateString = dateFormat.format(date);
    String historyText;
    // With a null signer the unsigned string takes only the date and the status. Otherwise the
    // signer is passed as a third format argument.
    if (user == null) {
      historyText = context.getString(R.string.historyRecordUnsigned,
                                      dateString,
                                      status);
    } else {
      historyText = context.getString(R.string.historyRecordSigned,
                                      dateString,
                                      status,
                                      user);
    }
    // Each row is a new TextView with default styling, added at the end so that rows keep the
    // order of the calls.
    TextView historyRecord = new TextView(context);
    historyRecord.setText(historyText);
    container.addView(historyRecord);
  }
}
