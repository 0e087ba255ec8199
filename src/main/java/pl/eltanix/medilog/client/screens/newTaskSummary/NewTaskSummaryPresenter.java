/*
 * Drives the new-job summary screen. setTask stores the task and pushes its vehicle, dry-ice
 * option, urgency and addresses to the view. Book Now posts a pricing request on a new thread and
 * handles the answer on the main thread. On success the presenter expands a wait-and-return job
 * into legs, saves the task, starts a background server sync and returns home; on failure it
 * reports the error through the view.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import android.os.AsyncTask;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONObject;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.api.PricingRequest;
import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.utils.ServerUtils;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskAddressSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskTypeButtonSection;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NewTaskSummaryPresenter implements TaskAddressSection.OnAddressChangedListener, TaskTypeButtonSection.OnDenyClickListener {

    private NewTaskSummaryContract.View mNewTaskSummaryView;
    private IDataSource mDataSource;
    private ServerUtils mServerUtils;
    private ApiInterface api;

    /**
     * Latest booking request. Each click replaces it, so unsubscribe cancels only the most recent
     * one.
     */
    private Subscription distanceCallSub;

    private Task task;

    public NewTaskSummaryPresenter() {
    }

    @Inject
    public NewTaskSummaryPresenter(NewTaskSummaryContract.View mNewTaskSummaryView, IDataSource mDataSource, ServerUtils mServerUtils, ApiInterface api) {
        this.mNewTaskSummaryView = mNewTaskSummaryView;
        this.mDataSource = mDataSource;
        this.mServerUtils = mServerUtils;
        this.api = api;
    }

    public void subscribe() {
    }

    public void unsubscribe() {
        if(distanceCallSub != null)
            distanceCallSub.unsubscribe();
    }

    @Override
    public void onDenyClick() {
        mNewTaskSummaryView.onDenyClick();
    }

    public void setTask(Task task){
        this.task = task;
        setupTask();
    }

    private void setupTask() {
        // Requires a non-null task. The dry-ice flag is true only when the task carries that
        // option type.
        mNewTaskSummaryView.setVehicleIcon(task.getVehicle());
        mNewTaskSummaryView.setDryIceIcon(task.hasOption(Option.OptionType.DRY_ICE));
        mNewTaskSummaryView.setPackageType(task.isUrgent());
        mNewTaskSummaryView.setupTaskAddressSection(task);
    }

    public void bookNowClicked(){
        PricingRequest pricingRequest = new PricingRequest(task);

        // The button is disabled on subscribe and re-enabled when the call ends either way, so
        // taps while a request is pending do nothing.
        distanceCallSub = api.postPricingRequest(pricingRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mNewTaskSummaryView.setBookingButtonEnabled(false))
                .doOnTerminate(() -> mNewTaskSummaryView.setBookingButtonEnabled(true))
                .subscribe(success -> {
                    addTaskToSendQueue();
                }, error -> {
                    // Server rejections show the server's message and I/O failures show the
                    // no-internet notice. Any other error type produces no message.
                    if (error instanceof HttpException) {
                        tryShowErrorMessageFromServer((HttpException) error);
                    }
                    if (error instanceof IOException) {
                        Timber.e("Couldn't log in... Probably no internet connection");
                        mNewTaskSummaryView.showNoInternetMessage();
                    }
                });
    }

    private void tryShowErrorMessageFromServer(HttpException exception) {
        try {
            // Expects a JSON error body with a "message" key. A missing body, an unreadable
            // stream, bad JSON or an absent key all fall back to the exception's own message.
            String errorMessage = new JSONObject(exception.response().errorBody().string()).getString("message");
            mNewTaskSummaryView.showErrorMessage(errorMessage);
        } catch (Exception e) {
            mNewTaskSummaryView.showErrorMessage(exception.getMessage());
        }
    }

    private void addTaskToSendQueue() {
        // Runs before saving so the added legs are stored with the task. Navigation comes last
        // because it clears this flow's backstack.
        setupWaitAndReturn();

        mDataSource.saveTask(task);
        // Runs on AsyncTask's shared background executor, off the main thread.
        AsyncTask.execute(() -> mServerUtils.syncWithServerAndScheduleRetryIfFail());
        mNewTaskSummaryView.goBackToHomePage();
    }

    // A wait-and-return job becomes two legs: out to the delivery address and back again.
    private void setupWaitAndReturn() {
        // For pickup A, delivery B and window t1 to t2, the task becomes MULTIPLE with one leg A
        // to B from t1 to t2 and one leg B to A from t2 with no end time. Other tasks are left
        // unchanged.
        if (task.hasOption(Option.OptionType.WAIT_AND_RETURN)) {
            task.setTaskType(Task.TaskType.MULTIPLE);
            task.addSubTask(createDeliverySubTask());
            task.addSubTask(createGoBackHomeSubTask());
        }
    }

    private Task createDeliverySubTask(){
        Task subtask = createSubtask();
        subtask.setPickupAddress(task.getPickupAddress());
        subtask.setDeliveryAddress(task.getDeliveryAddress());
        subtask.setDateFrom(task.getDateFrom());
        subtask.setDateTo(task.getDateTo());
        return subtask;
    }

    private Task createGoBackHomeSubTask(){
        Task subtask = createSubtask();
        subtask.setPickupAddress(task.getDeliveryAddress());
        subtask.setDeliveryAddress(task.getPickupAddress());
        subtask.setDateFrom(task.getDateTo());
        subtask.setDateTo(null);
        return subtask;
    }

    /**
     * Each leg copies only the vehicle from the parent; every other field keeps what a new Task
     * starts with.
     */
    private Task createSubtask(){
        Task subtask = new Task();
        subtask.setVehicle(task.getVehicle());
        return subtask;
    }

    @Override
    public void addressChanged(Address address) {
        // Shows the note of whichever address the address section reports, replacing the note
        // shown before.
        mNewTaskSummaryView.setNoteContent(address.getAddressNote());
    }
}
