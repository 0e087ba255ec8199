/*
 * Lists the operations the task list presenter calls on its screen: installing the list adapter,
 * toggling the empty-list notice and navigating to another controller.
 */
package pl.eltanix.medilog.client.screens.tasksList;

import com.bluelinelabs.conductor.Controller;

import pl.eltanix.medilog.client.adapters.RealmAdapter;

public interface TasksListContract {
	interface View {
		void setupRecyclerView(RealmAdapter realmAdapter);

		void setEmptyListVisibility(boolean visible);

		void pushController(Controller controller);
	}
}
