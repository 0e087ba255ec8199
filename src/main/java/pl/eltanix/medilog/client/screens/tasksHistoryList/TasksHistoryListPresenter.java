/*
 * Task list presenter that changes only the query behind the list: it loads history tasks instead
 * of active ones, passing the injected clock to the data source.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import javax.inject.Inject;

import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.screens.tasksList.TasksListPresenter;
import pl.eltanix.medilog.client.utils.Clock;

public class TasksHistoryListPresenter extends TasksListPresenter {
    private TasksHistoryListContract.View mView;
    private Clock clock;

    @Inject
    public TasksHistoryListPresenter(TasksHistoryListContract.View mView, IDataSource iDataSource, Clock clock) {
        super(mView, iDataSource);
        this.mView = mView;
        this.clock = clock;
    }

    @Override
    protected void prepareRealmResults() {
        tasks = dataSource.getHistoryTasksAsync(clock);
    }
}
