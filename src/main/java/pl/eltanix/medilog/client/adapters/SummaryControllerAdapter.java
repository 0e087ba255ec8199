/*
 * ViewPager adapter that shows a task's collection or delivery addresses, with one
 * AddressContentController per page held in a child router of the host controller. There is one
 * page per sub-task only for a MULTICOLLECTION task in collection mode or a MULTIDROP task in
 * delivery mode; otherwise there is a single page. instantiateItem reuses a child router named
 * after the container id and position, and destroyItem removes it. setTask and setAddressType
 * trigger a refresh that rebuilds every page.
 */
package pl.eltanix.medilog.client.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentController;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentPresenter;

public class SummaryControllerAdapter extends PagerAdapter {

    private final Controller host;
    private Task task;
    private AddressType addressType;

    private AddressContentPresenter.OnThrashClickListener listener;

    public SummaryControllerAdapter(Controller host, SummaryControllerAdapter.AddressType addressType, AddressContentPresenter.OnThrashClickListener listener) {
        this.host = host;
        this.addressType = addressType;
        this.listener = listener;
    }

    public void setTask(Task task){
        this.task = task;
        notifyDataSetChanged();
    }

    public Task getTask() {
        return task;
    }

    public AddressType getAddressType() {
        return addressType;
    }

    public void setAddressType(AddressType addressType) {
        this.addressType = addressType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // so a new task or address type reaches each controller.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: container id 42 and page 1 give the name "42:1". The same name finds the same
        // child router again, and its controller is looked up by that tag.
        String name = makeControllerName(container.getId(), getItemId(position));
        Router router = host.getChildRouter(container, name);
        if (!router.hasRootController()) {
            Controller controller = getItem(position);
            router.setRoot(RouterTransaction.with(controller)
                    .tag(name));
        }else{
            // The router already has a controller, so its view is reattached instead of a new
            // controller being built.
            router.rebindIfNeeded();
        }
        return router.getControllerWithTag(name);
    }

    @Override
    public int getCount() {
        // A null task, or a Realm task that is no longer valid, still yields one page.
        if (task != null && task.isValid()){
            if (task.hasSubTasks() && shouldReturnSubTasksCount()){
                return task.getSubTasksCount();
            }else{
                return 1;
            }
        }else{
            return 1;
        }
    }

    private boolean shouldReturnSubTasksCount(){
        return (addressType == AddressType.COLLECTION && task.getTaskType() == Task.TaskType.MULTICOLLECTION) || (addressType == AddressType.DELIVERY && task.getTaskType() == Task.TaskType.MULTIDROP);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Controller controller = (Controller) object;
        Router router = controller.getRouter();
        // Removing the child router releases this page's controller, so a later instantiateItem
        // for this position finds an empty router and builds a fresh controller.
        host.removeChildRouter(router);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Controller) object).getView() == view;
    }

    public long getItemId(int position) {
        return position;
    }

    private String makeControllerName(int viewId, long id) {
        return viewId + ":" + id;
    }

    public Controller getItem(int position){
        Task currentTask;
        // Only a task with sub-tasks is indexed by position; a plain task is shown on any
        // position. The parent task is always passed along with the page's task.
        if (task.hasSubTasks()){
            currentTask = task.getSubtasks().get(position);
        }else{
            currentTask = task;
        }
        return new AddressContentController(task, currentTask, addressType, listener);
    }

    public Address getCurrentAddress(int position){
        if (task.hasSubTasks()){
            if (addressType == AddressType.COLLECTION){
                return task.getSubtasks().get(position).getPickupAddress();
            }else{
                return task.getSubtasks().get(position).getDeliveryAddress();
            }
        }else{
            if (addressType == AddressType.COLLECTION){
                return task.getPickupAddress();
            }else{
                return task.getDeliveryAddress();
            }
        }
    }

    public enum AddressType{
        DELIVERY,
        COLLECTION
    }
}
