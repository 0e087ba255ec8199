/*
 * Shows a task's note text, with a fallback message when there is no note, and an icon that
 * switches between two drawables on a boolean. The two setters are independent and can be called
 * in any order after construction.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.medicallogistics.client.R;

public class TaskNoteSection extends RelativeLayout {

  @BindView(R.id.task_note_icon)
  ImageView dryIceIcon;
  @BindView(R.id.task_note_content)
  TextView  noteContent;

  public TaskNoteSection(Context context,
                         AttributeSet attrs) {
    super(context,
          attrs);

    View mainView = LayoutInflater.from(context)
        .inflate(R.layout.view_task_note_section,
                 this);
    ButterKnife.bind(this,
                     mainView);
  }

  public void setNoteContent(String note) {
    // Null and empty notes both show the taskDetailsNoteEmpty string; a note made only of spaces
    // is shown unchanged.
    if (note != null && !note.isEmpty()) {
      noteContent.setText(note);
    } else {
      noteContent.setText(getContext().getString(R.string.taskDetailsNoteEmpty));
    }
  }

  public void setDryIce(boolean dryIce) {
    // true selects ic_phlebotomy and false selects ic_no_phlebotomy. The drawable is fetched again
    // on every call.
    Drawable dryIceDrawable = ContextCompat.getDrawable(getContext(),
                                                        dryIce
                                                        ? R.drawable.ic_phlebotomy
                                                        : R.drawable.ic_no_phlebotomy);
    dryIceIcon.setImageDrawable(dryIceDrawable);
  }
}
