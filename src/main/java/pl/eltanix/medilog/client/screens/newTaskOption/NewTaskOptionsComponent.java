/*
 * Dagger subcomponent for the new-task options screen: its builder takes the module that supplies
 * the screen's view, and inject fills the controller's presenter field.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import dagger.Subcomponent;

@Subcomponent(modules = {NewTaskOptionsPresetnerModule.class})
public interface NewTaskOptionsComponent {
    @Subcomponent.Builder
    interface Builder {
        NewTaskOptionsComponent.Builder requestModule(NewTaskOptionsPresetnerModule module);
        NewTaskOptionsComponent build();
    }
    void inject(NewTaskOptionsController controller);
}
