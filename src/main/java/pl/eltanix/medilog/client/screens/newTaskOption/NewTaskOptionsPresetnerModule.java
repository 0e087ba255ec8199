/*
 * Supplies the screen's view to the dependency graph: the controller passes itself in, and the
 * provider method returns that same instance.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import dagger.Module;
import dagger.Provides;

@Module
public class NewTaskOptionsPresetnerModule {

    private final NewTaskOptionsContract.View mView;

    public NewTaskOptionsPresetnerModule(NewTaskOptionsContract.View view){
        mView = view;
    }

    @Provides
    NewTaskOptionsContract.View provideNewTaskOptionsContractView() {
        return mView;
    }
}
