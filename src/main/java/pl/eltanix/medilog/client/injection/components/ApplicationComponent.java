/*
 * Declares the entry points of the application-wide dependency-injection graph. The inject methods
 * fill dependencies into existing objects: three activities, the sync service, two Firebase
 * messaging services and two address controllers. The create methods hand out a Builder for each
 * of ten per-screen components, so every screen builds its own component from this
 * application-wide one.
 */
package pl.eltanix.medilog.client.injection.components;

import pl.eltanix.medilog.client.activities.LoginActivity;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.activities.SplashScreenActivity;
import pl.eltanix.medilog.client.controllers.address.AddressController;
import pl.eltanix.medilog.client.controllers.address.CollectionAddressController;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentComponent;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapComponent;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsComponent;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryComponent;
import pl.eltanix.medilog.client.screens.note.NoteComponent;
import pl.eltanix.medilog.client.screens.ocr.OcrComponent;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListComponent;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsComponent;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListComponent;
import pl.eltanix.medilog.client.screens.tasksList.TasksListComponent;
import pl.eltanix.medilog.client.services.MyFirebaseInstanceIdService;
import pl.eltanix.medilog.client.services.MyFirebaseMessagingService;
import pl.eltanix.medilog.client.services.SyncService;

public interface ApplicationComponent {
    /**
     * Activities and services are instantiated by Android rather than by this graph, so they
     * receive dependencies through these calls instead of through constructors; each call must
     * happen before the target uses its injected fields.
     */
    void inject(LoginActivity activity);
    void inject(MainActivity activity);
    void inject(SplashScreenActivity activity);
    void inject(SyncService syncService);
    void inject(AddressController addressController);
    void inject(MyFirebaseInstanceIdService myFirebaseInstanceIdService);
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);
    void inject(CollectionAddressController collectionAddressController);

    /**
     * Each method returns a Builder for one screen's component, which that screen uses to build
     * its own component from this application-wide one.
     */
    CourierMapComponent.Builder createCourierMapComponent();
    TasksListComponent.Builder createTasksListComponent();
    TaskDetailsComponent.Builder createTaskDetailsComponent();
    TasksHistoryListComponent.Builder createTasksHistoryListComponent();
    NewTaskOptionsComponent.Builder createNewTaskOptionsComponent();
    NewTaskSummaryComponent.Builder createNewTaskSummaryComponent();
    NoteComponent.Builder createNoteComponent();
    AddressContentComponent.Builder createAddressContentComponent();
    OcrComponent.Builder createOcrComponent();
    SubTasksListComponent.Builder createSubtasksListComponent();
}
