/*
 * RecyclerView adapter over a live Realm task collection. It picks a layout per row, using the
 * done history layout for completed tasks and the task list layout for the others. Each task is
 * bound through BindingViewHolder, and row clicks come out as an RxJava stream of tasks.
 */
package pl.eltanix.medilog.client.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import pl.eltanix.medilog.client.models.Task;

import rx.Observable;
import rx.subjects.PublishSubject;

import uk.co.medicallogistics.client.R;

public class RealmAdapter extends RealmRecyclerViewAdapter<Task, BindingViewHolder> {

    /**
     * A hot subject: subscribers receive only the clicks made after they subscribe.
     */
    private final PublishSubject<Task> onClickSubject = PublishSubject.create();

    public RealmAdapter(OrderedRealmCollection<Task> data) {
        // true turns on auto-update, so changes in Realm refresh the list without manual notify
        // calls.
        super(data, true);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for a completed task, 1 otherwise.
        return BindingViewHolder.create((viewType == 0) ? R.layout.item_task_history_done : R.layout.item_task_list, parent);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.bindTo(getItem(position));
        // Emits the task at the row's current position when it is clicked; rows shift when the
        // collection changes, and a row not yet placed again emits nothing.
        holder.itemView.setOnClickListener(v -> {
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) onClickSubject.onNext(getItem(clickedPosition));
        });
    }

    @Override public int getItemViewType(int position) {
        return getItem(position).isCompleted() ? 0 : 1;
    }

    public Observable<Task> getPositionClicks() {
        return onClickSubject.asObservable();
    }

    public Task getItem(int position){
        return getData().get(position);
    }
}
