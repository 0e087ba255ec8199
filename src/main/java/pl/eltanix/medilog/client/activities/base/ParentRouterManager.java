/*
 * Contract for pushing Conductor controllers on the main activity or popping to root.
 */
package pl.eltanix.medilog.client.activities.base;

import com.bluelinelabs.conductor.Controller;

public interface ParentRouterManager {

    <T extends Controller> void pushMainActivityController(T controller);

    void popMainActivityControllerToRoot();

}
