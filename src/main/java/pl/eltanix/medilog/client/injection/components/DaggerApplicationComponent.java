/*
 * Builds and holds the application's object graph. A Builder takes the two required modules, the
 * constructor wires every provider in one pass, and activities, services and controllers then call
 * inject to have their fields filled from that graph. Application-wide objects such as the data
 * source, HTTP client, API instance, account manager and server helper are each wrapped in
 * DoubleCheck, so each component has one of each, shared by every injection target. Per-screen
 * child components come from the create…Component methods; each child needs its presenter module,
 * provides its view and presenter, and reaches back into this component for the shared singletons.
 * Child providers are not wrapped in DoubleCheck, so nothing is cached at the child level.
 */
package pl.eltanix.medilog.client.injection.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.eltanix.medilog.client.activities.LoginActivity;
import pl.eltanix.medilog.client.activities.LoginActivity_MembersInjector;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.activities.MainActivity_MembersInjector;
import pl.eltanix.medilog.client.activities.SplashScreenActivity;
import pl.eltanix.medilog.client.activities.SplashScreenActivity_MembersInjector;
import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.controllers.address.AddressController;
import pl.eltanix.medilog.client.controllers.address.AddressController_MembersInjector;
import pl.eltanix.medilog.client.controllers.address.CollectionAddressController;
import pl.eltanix.medilog.client.controllers.address.CollectionAddressController_MembersInjector;
import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.injection.modules.ApplicationModule;
import pl.eltanix.medilog.client.injection.modules.ApplicationModule_ProvideApplicationFactory;
import pl.eltanix.medilog.client.injection.modules.ApplicationModule_ProvideContextFactory;
import pl.eltanix.medilog.client.injection.modules.ApplicationModule_ProvidePhotoStorageUtilsFactory;
import pl.eltanix.medilog.client.injection.modules.ApplicationModule_ProvidesApiPreferencesFactory;
import pl.eltanix.medilog.client.injection.modules.ApplicationModule_ProvidesDataSourceFactory;
import pl.eltanix.medilog.client.injection.modules.ApplicationModule_ProvidesSharedPreferencesFactory;
import pl.eltanix.medilog.client.injection.modules.RetrofitModule;
import pl.eltanix.medilog.client.injection.modules.RetrofitModule_GetObjectMapperFactory;
import pl.eltanix.medilog.client.injection.modules.RetrofitModule_GetOkHttpClientFactory;
import pl.eltanix.medilog.client.injection.modules.RetrofitModule_GetRetrofitApiInstanceFactory;
import pl.eltanix.medilog.client.models.UserInfo;
import pl.eltanix.medilog.client.models.UserInfo_Factory;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentComponent;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentContract;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentController;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentController_MembersInjector;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentPresenter;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentPresenterModule;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentPresenterModule_ProvideAddressContentViewFactory;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentPresenter_Factory;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapComponent;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapContract;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapController;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapController_MembersInjector;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapPresenter;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapPresenterModule;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapPresenterModule_ProvideCourierMapViewFactory;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapPresenter_Factory;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapPresenter_MembersInjector;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsComponent;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsContract;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsController;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsController_MembersInjector;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsPresenter;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsPresenter_Factory;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsPresetnerModule;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsPresetnerModule_ProvideNewTaskOptionsContractViewFactory;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryComponent;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryContract;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryController;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryController_MembersInjector;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryPresenter;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryPresenterModule;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryPresenterModule_ProvideNewTaskSummaryContractFactory;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryPresenter_Factory;
import pl.eltanix.medilog.client.screens.note.NoteComponent;
import pl.eltanix.medilog.client.screens.note.NoteContract;
import pl.eltanix.medilog.client.screens.note.NoteController;
import pl.eltanix.medilog.client.screens.note.NoteController_MembersInjector;
import pl.eltanix.medilog.client.screens.note.NotePresenter;
import pl.eltanix.medilog.client.screens.note.NotePresenterModule;
import pl.eltanix.medilog.client.screens.note.NotePresenterModule_ProvideNoteContractFactory;
import pl.eltanix.medilog.client.screens.note.NotePresenter_Factory;
import pl.eltanix.medilog.client.screens.ocr.OcrComponent;
import pl.eltanix.medilog.client.screens.ocr.OcrContract;
import pl.eltanix.medilog.client.screens.ocr.OcrController;
import pl.eltanix.medilog.client.screens.ocr.OcrController_MembersInjector;
import pl.eltanix.medilog.client.screens.ocr.OcrPresenter;
import pl.eltanix.medilog.client.screens.ocr.OcrPresenterModule;
import pl.eltanix.medilog.client.screens.ocr.OcrPresenterModule_ProvidesOcrViewFactory;
import pl.eltanix.medilog.client.screens.ocr.OcrPresenter_Factory;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListComponent;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListContract;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListController;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListController_MembersInjector;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListPresenter;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListPresenterModule;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListPresenterModule_ProvideSubTasksListContractFactory;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListPresenterModule_ProvideTasksListContractFactory;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListPresenter_Factory;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsComponent;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsContract;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsController;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsController_MembersInjector;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsPresenter;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsPresenterModule;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsPresenterModule_ProvideTaskDetailsContractFactory;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsPresenter_Factory;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListComponent;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListContract;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListController;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListController_MembersInjector;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListPresenter;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListPresenterModule;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListPresenterModule_ProvideTasksHistoryListContractFactory;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListPresenterModule_ProvideTasksListContractFactory;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListPresenter_Factory;
import pl.eltanix.medilog.client.screens.tasksList.TasksListComponent;
import pl.eltanix.medilog.client.screens.tasksList.TasksListContract;
import pl.eltanix.medilog.client.screens.tasksList.TasksListController;
import pl.eltanix.medilog.client.screens.tasksList.TasksListController_MembersInjector;
import pl.eltanix.medilog.client.screens.tasksList.TasksListPresenter;
import pl.eltanix.medilog.client.screens.tasksList.TasksListPresenterModule;
import pl.eltanix.medilog.client.screens.tasksList.TasksListPresenterModule_ProvideTaskListContractFactory;
import pl.eltanix.medilog.client.screens.tasksList.TasksListPresenter_Factory;
import pl.eltanix.medilog.client.services.MyFirebaseInstanceIdService;
import pl.eltanix.medilog.client.services.MyFirebaseInstanceIdService_MembersInjector;
import pl.eltanix.medilog.client.services.MyFirebaseMessagingService;
import pl.eltanix.medilog.client.services.MyFirebaseMessagingService_MembersInjector;
import pl.eltanix.medilog.client.services.SyncService;
import pl.eltanix.medilog.client.services.SyncService_MembersInjector;
import pl.eltanix.medilog.client.utils.Clock;
import pl.eltanix.medilog.client.utils.Clock_Factory;
import pl.eltanix.medilog.client.utils.ImageStorageUtils;
import pl.eltanix.medilog.client.utils.NfcUtils;
import pl.eltanix.medilog.client.utils.NfcUtils_Factory;
import pl.eltanix.medilog.client.utils.ServerUtils;
import pl.eltanix.medilog.client.utils.ServerUtils_Factory;
import pl.eltanix.medilog.client.utils.UserAccountManager;
import pl.eltanix.medilog.client.utils.UserAccountManager_Factory;

/**
 * Implements two kinds of entry points: builder accessors for child components, and inject methods
 * for objects created elsewhere, which get their dependencies through fields rather than
 * constructor arguments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Child-builder fields hold plain Factory instances without DoubleCheck, so every get returns a
   * new builder. Because of this, a module passed to requestModule for one screen never carries
   * over into a builder handed out later.
   */
  private Provider<AddressContentComponent.Builder>
      addressContentComponentBuilderProvider;

  private Provider<NewTaskSummaryComponent.Builder>
      newTaskSummaryComponentBuilderProvider;

  private Provider<NewTaskOptionsComponent.Builder>
      newTaskOptionsComponentBuilderProvider;

  private Provider<TasksListComponent.Builder> tasksListComponentBuilderProvider;

  private Provider<SubTasksListComponent.Builder>
      subTasksListComponentBuilderProvider;

  private Provider<OcrComponent.Builder> ocrComponentBuilderProvider;

  private Provider<TasksHistoryListComponent.Builder>
      tasksHistoryListComponentBuilderProvider;

  /**
   * Shared by the TaskDetails, NewTaskSummary, TasksList, SubTasksList and TasksHistoryList child
   * graphs. Thanks to DoubleCheck, all of their presenters see the same data source instance for
   * the lifetime of this component.
   */
  private Provider<IDataSource> providesDataSourceProvider;

  private Provider<Application> provideApplicationProvider;

  /**
   * Single Clock instance; only the TasksHistoryList presenter reads it.
   */
  private Provider<Clock> clockProvider;

  /**
   * Two SharedPreferences providers come from the same ApplicationModule through different
   * provider methods. This one feeds only UserInfo, while providesApiPreferencesProvider feeds
   * LoginActivity and UserAccountManager.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<UserInfo> userInfoProvider;

  private Provider<UserAccountManager> userAccountManagerProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<ObjectMapper> getObjectMapperProvider;

  private Provider<ApiInterface> getRetrofitApiInstanceProvider;

  private Provider<NfcUtils> nfcUtilsProvider;

  private Provider<ImageStorageUtils> providePhotoStorageUtilsProvider;

  /**
   * ServerUtils is the widest composite singleton. It combines the API instance, context, photo
   * storage and object mapper, and it is handed to MainActivity, SyncService, the messaging
   * service and the NewTaskSummary presenter.
   */
  private Provider<ServerUtils> serverUtilsProvider;

  private Provider<CourierMapComponent.Builder>
      courierMapComponentBuilderProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> providesApiPreferencesProvider;

  /**
   * Each MembersInjector holds the providers it was created with and asks them for values only
   * when injectMembers runs. Creating the injectors in initialize therefore instantiates none of
   * the dependencies.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

  private MembersInjector<MyFirebaseInstanceIdService>
      myFirebaseInstanceIdServiceMembersInjector;

  private MembersInjector<MyFirebaseMessagingService>
      myFirebaseMessagingServiceMembersInjector;

  private MembersInjector<SyncService> syncServiceMembersInjector;

  private MembersInjector<CollectionAddressController>
      collectionAddressControllerMembersInjector;

  private MembersInjector<AddressController> addressControllerMembersInjector;

  private Provider<TaskDetailsComponent.Builder>
      taskDetailsComponentBuilderProvider;

  private Provider<NoteComponent.Builder> noteComponentBuilderProvider;

  /**
   * Reached only through Builder.build, which has already checked both modules, so the assert
   * (active only when assertions are enabled) cannot fail on that path. Every create and inject
   * method reads fields set by initialize, so initialize must complete inside the constructor.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns an independent Builder. Two components built this way keep separate
   * DoubleCheck caches, so they end up with, for example, two distinct OkHttpClient instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the provider objects passed to it at that
   * moment; a field not yet assigned would be captured as null. For example,
   * providesApiPreferencesProvider is assigned after provideApplicationProvider,
   * userAccountManagerProvider after that, the OkHttpClient provider after the account manager,
   * and the API provider after both the client and the mapper.
   */
  private void initialize(final Builder builder) {

    // The data source depends only on the module, so it can be wired first.
    this.providesDataSourceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDataSourceFactory.create(
                builder.applicationModule));

    // Clock takes no dependencies, so its position in the sequence is free.
    this.clockProvider = DoubleCheck.provider(Clock_Factory.create());

    // The child-builder factories capture nothing from this method, so they can sit anywhere in
    // it. The child Impl classes read outer fields such as providesDataSourceProvider only when a
    // child is built, and that always happens after this method has returned.
    this.taskDetailsComponentBuilderProvider =
        new Factory<TaskDetailsComponent.Builder>() {
          @Override
          public TaskDetailsComponent.Builder get() {
            return new TaskDetailsComponentBuilder();
          }
        };

    this.noteComponentBuilderProvider =
        new Factory<NoteComponent.Builder>() {
          @Override
          public NoteComponent.Builder get() {
            return new NoteComponentBuilder();
          }
        };

    this.newTaskSummaryComponentBuilderProvider =
        new Factory<NewTaskSummaryComponent.Builder>() {
          @Override
          public NewTaskSummaryComponent.Builder get() {
            return new NewTaskSummaryComponentBuilder();
          }
        };

    this.newTaskOptionsComponentBuilderProvider =
        new Factory<NewTaskOptionsComponent.Builder>() {
          @Override
          public NewTaskOptionsComponent.Builder get() {
            return new NewTaskOptionsComponentBuilder();
          }
        };

    this.tasksListComponentBuilderProvider =
        new Factory<TasksListComponent.Builder>() {
          @Override
          public TasksListComponent.Builder get() {
            return new TasksListComponentBuilder();
          }
        };

    this.subTasksListComponentBuilderProvider =
        new Factory<SubTasksListComponent.Builder>() {
          @Override
          public SubTasksListComponent.Builder get() {
            return new SubTasksListComponentBuilder();
          }
        };

    this.ocrComponentBuilderProvider =
        new Factory<OcrComponent.Builder>() {
          @Override
          public OcrComponent.Builder get() {
            return new OcrComponentBuilder();
          }
        };

    this.tasksHistoryListComponentBuilderProvider =
        new Factory<TasksHistoryListComponent.Builder>() {
          @Override
          public TasksHistoryListComponent.Builder get() {
            return new TasksHistoryListComponentBuilder();
          }
        };

    this.addressContentComponentBuilderProvider =
        new Factory<AddressContentComponent.Builder>() {
          @Override
          public AddressContentComponent.Builder get() {
            return new AddressContentComponentBuilder();
          }
        };

    this.courierMapComponentBuilderProvider =
        new Factory<CourierMapComponent.Builder>() {
          @Override
          public CourierMapComponent.Builder get() {
            return new CourierMapComponentBuilder();
          }
        };

    // The Application is the root of the Android-side chain: both preference providers, and
    // through the context also photo storage and ServerUtils, derive from it.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(
                builder.applicationModule));

    this.providesApiPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApiPreferencesFactory.create(
                builder.applicationModule, provideApplicationProvider));

    // The account manager depends only on the API preferences. Its single instance is shared by
    // the HTTP client, photo storage and four injection targets.
    this.userAccountManagerProvider =
        DoubleCheck.provider(UserAccountManager_Factory.create(providesApiPreferencesProvider));

    // The first get on the client provider calls into userAccountManagerProvider, so resolving the
    // client also creates the account manager singleton if it does not exist yet.
    this.getOkHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_GetOkHttpClientFactory.create(
                builder.retrofitModule, userAccountManagerProvider));

    this.getObjectMapperProvider =
        DoubleCheck.provider(RetrofitModule_GetObjectMapperFactory.create(builder.retrofitModule));

    // The first get resolves the whole chain: API ← client ← account manager ← API preferences ←
    // application, plus the object mapper. Later calls return the cached instance.
    this.getRetrofitApiInstanceProvider =
        DoubleCheck.provider(
            RetrofitModule_GetRetrofitApiInstanceFactory.create(
                builder.retrofitModule, getOkHttpClientProvider, getObjectMapperProvider));

    // NfcUtils takes no dependencies; only the LoginActivity injector uses it.
    this.nfcUtilsProvider = DoubleCheck.provider(NfcUtils_Factory.create());

    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSharedPreferencesFactory.create(
                builder.applicationModule, provideApplicationProvider));

    // UserInfo reads the general SharedPreferences, not the API preferences. It is injected into
    // LoginActivity and CollectionAddressController.
    this.userInfoProvider =
        DoubleCheck.provider(UserInfo_Factory.create(providesSharedPreferencesProvider));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            providesApiPreferencesProvider,
            getRetrofitApiInstanceProvider,
            nfcUtilsProvider,
            userInfoProvider,
            userAccountManagerProvider);

    // The context is derived from the Application. It must be assigned before photo storage and
    // ServerUtils, which capture it, but the LoginActivity injector above does not need it.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(
                builder.applicationModule, provideApplicationProvider));

    // Photo storage combines the context with the account manager, so its first resolution also
    // triggers the account manager chain.
    this.providePhotoStorageUtilsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePhotoStorageUtilsFactory.create(
                builder.applicationModule, provideContextProvider, userAccountManagerProvider));

    // ServerUtils is wired after all four of its inputs, including the photo storage provider
    // assigned just above.
    this.serverUtilsProvider =
        DoubleCheck.provider(
            ServerUtils_Factory.create(
                getRetrofitApiInstanceProvider,
                provideContextProvider,
                providePhotoStorageUtilsProvider,
                getObjectMapperProvider));

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            getRetrofitApiInstanceProvider,
            serverUtilsProvider,
            userAccountManagerProvider);

    // The splash screen depends on nothing but the account manager.
    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(userAccountManagerProvider);

    this.syncServiceMembersInjector =
        SyncService_MembersInjector.create(serverUtilsProvider, userAccountManagerProvider);

    this.myFirebaseInstanceIdServiceMembersInjector =
        MyFirebaseInstanceIdService_MembersInjector.create(
            getRetrofitApiInstanceProvider, userAccountManagerProvider);

    // The messaging service receives only ServerUtils. Its first injection therefore resolves the
    // API, context, photo storage and mapper singletons behind it.
    this.myFirebaseMessagingServiceMembersInjector =
        MyFirebaseMessagingService_MembersInjector.create(serverUtilsProvider);

    // Differs from the plain address controller injector below only by also supplying UserInfo.
    this.collectionAddressControllerMembersInjector =
        CollectionAddressController_MembersInjector.create(
            getRetrofitApiInstanceProvider, providePhotoStorageUtilsProvider, userInfoProvider);

    this.addressControllerMembersInjector =
        AddressController_MembersInjector.create(
            getRetrofitApiInstanceProvider, providePhotoStorageUtilsProvider);
  }

  /**
   * Each create method hands out a fresh builder. The caller must call requestModule before build,
   * otherwise build throws IllegalStateException naming the missing module class.
   */
  @Override
  public TaskDetailsComponent.Builder createTaskDetailsComponent() {
    return taskDetailsComponentBuilderProvider.get();
  }

  @Override
  public NoteComponent.Builder createNoteComponent() {
    return noteComponentBuilderProvider.get();
  }

  @Override
  public NewTaskSummaryComponent.Builder createNewTaskSummaryComponent() {
    return newTaskSummaryComponentBuilderProvider.get();
  }

  @Override
  public NewTaskOptionsComponent.Builder createNewTaskOptionsComponent() {
    return newTaskOptionsComponentBuilderProvider.get();
  }

  @Override
  public TasksListComponent.Builder createTasksListComponent() {
    return tasksListComponentBuilderProvider.get();
  }

  @Override
  public SubTasksListComponent.Builder createSubtasksListComponent() {
    return subTasksListComponentBuilderProvider.get();
  }

  @Override
  public OcrComponent.Builder createOcrComponent() {
    return ocrComponentBuilderProvider.get();
  }

  @Override
  public TasksHistoryListComponent.Builder createTasksHistoryListComponent() {
    return tasksHistoryListComponentBuilderProvider.get();
  }

  @Override
  public AddressContentComponent.Builder createAddressContentComponent() {
    return addressContentComponentBuilderProvider.get();
  }

  @Override
  public CourierMapComponent.Builder createCourierMapComponent() {
    return courierMapComponentBuilderProvider.get();
  }

  /**
   * Each inject method delegates to its stored injector. Field values come from the DoubleCheck
   * singletons, so two LoginActivity instances injected by the same component receive the same
   * ApiInterface and UserAccountManager.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
  }

  @Override
  public void inject(MyFirebaseInstanceIdService myFirebaseInstanceIdService) {
    myFirebaseInstanceIdServiceMembersInjector.injectMembers(myFirebaseInstanceIdService);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    myFirebaseMessagingServiceMembersInjector.injectMembers(myFirebaseMessagingService);
  }

  @Override
  public void inject(SyncService syncService) {
    syncServiceMembersInjector.injectMembers(syncService);
  }

  @Override
  public void inject(CollectionAddressController collectionAddressController) {
    collectionAddressControllerMembersInjector.injectMembers(collectionAddressController);
  }

  @Override
  public void inject(AddressController addressController) {
    addressControllerMembersInjector.injectMembers(addressController);
  }

  /**
   * Both modules are mandatory, and none of the code here constructs a default for either one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RetrofitModule retrofitModule;

    private Builder() {}

    /**
     * ApplicationModule is checked first, so when both modules are missing the message names only
     * that one. A builder may be built again, yielding another component with its own singletons
     * but the same module instances.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        throw new IllegalStateException(
            RetrofitModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at the setter, so a null module fails
     * here rather than in build. Calling the setter again replaces the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }
  }

  /**
   * Declared as a non-static inner class so the Impl it builds can reach the outer providers
   * through DaggerApplicationComponent.this. All ten child builders follow this shape: one module
   * field, a null check in build, and a not-null check in requestModule.
   */
  private final class TaskDetailsComponentBuilder
      implements TaskDetailsComponent.Builder {
    private TaskDetailsPresenterModule taskDetailsPresenterModule;

    private TaskDetailsComponentBuilder() {}

    @Override
    public TaskDetailsComponent build() {
      if (taskDetailsPresenterModule == null) {
        throw new IllegalStateException(
            TaskDetailsPresenterModule.class.getCanonicalName() + " must be set");
      }
      // The Impl reads the module field once during its own initialize. A later requestModule on
      // the same builder therefore leaves an already built component unchanged, and a second build
      // gives a separate component.
      return new TaskDetailsComponentImpl(this);
    }

    @Override
    public TaskDetailsComponentBuilder requestModule(
        TaskDetailsPresenterModule taskDetailsModule) {
      this.taskDetailsPresenterModule = Preconditions.checkNotNull(taskDetailsModule);
      return this;
    }
  }

  private final class NoteComponentBuilder implements NoteComponent.Builder {
    private NotePresenterModule notePresenterModule;

    private NoteComponentBuilder() {}

    @Override
    public NoteComponent build() {
      if (notePresenterModule == null) {
        throw new IllegalStateException(
            NotePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new NoteComponentImpl(this);
    }

    @Override
    public NoteComponentBuilder requestModule(NotePresenterModule noteModule) {
      this.notePresenterModule = Preconditions.checkNotNull(noteModule);
      return this;
    }
  }

  private final class NewTaskSummaryComponentBuilder
      implements NewTaskSummaryComponent.Builder {
    private NewTaskSummaryPresenterModule newTaskSummaryPresenterModule;

    private NewTaskSummaryComponentBuilder() {}

    @Override
    public NewTaskSummaryComponent build() {
      if (newTaskSummaryPresenterModule == null) {
        throw new IllegalStateException(
            NewTaskSummaryPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new NewTaskSummaryComponentImpl(this);
    }

    @Override
    public NewTaskSummaryComponentBuilder requestModule(
        NewTaskSummaryPresenterModule newTaskSummaryModule) {
      this.newTaskSummaryPresenterModule = Preconditions.checkNotNull(newTaskSummaryModule);
      return this;
    }
  }

  private final class NewTaskOptionsComponentBuilder
      implements NewTaskOptionsComponent.Builder {
    private NewTaskOptionsPresetnerModule newTaskOptionsPresetnerModule;

    private NewTaskOptionsComponentBuilder() {}

    @Override
    public NewTaskOptionsComponent build() {
      if (newTaskOptionsPresetnerModule == null) {
        throw new IllegalStateException(
            NewTaskOptionsPresetnerModule.class.getCanonicalName() + " must be set");
      }
      return new NewTaskOptionsComponentImpl(this);
    }

    @Override
    public NewTaskOptionsComponentBuilder requestModule(
        NewTaskOptionsPresetnerModule newTaskOptionsModule) {
      this.newTaskOptionsPresetnerModule = Preconditions.checkNotNull(newTaskOptionsModule);
      return this;
    }
  }

  private final class TasksListComponentBuilder
      implements TasksListComponent.Builder {
    private TasksListPresenterModule tasksListPresenterModule;

    private TasksListComponentBuilder() {}

    @Override
    public TasksListComponent build() {
      if (tasksListPresenterModule == null) {
        throw new IllegalStateException(
            TasksListPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new TasksListComponentImpl(this);
    }

    @Override
    public TasksListComponentBuilder requestModule(
        TasksListPresenterModule tasksListModule) {
      this.tasksListPresenterModule = Preconditions.checkNotNull(tasksListModule);
      return this;
    }
  }

  private final class SubTasksListComponentBuilder
      implements SubTasksListComponent.Builder {
    private SubTasksListPresenterModule subTasksListPresenterModule;

    private SubTasksListComponentBuilder() {}

    @Override
    public SubTasksListComponent build() {
      if (subTasksListPresenterModule == null) {
        throw new IllegalStateException(
            SubTasksListPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new SubTasksListComponentImpl(this);
    }

    @Override
    public SubTasksListComponentBuilder requestModule(
        SubTasksListPresenterModule tasksListModule) {
      this.subTasksListPresenterModule = Preconditions.checkNotNull(tasksListModule);
      return this;
    }
  }

  private final class OcrComponentBuilder implements OcrComponent.Builder {
    private OcrPresenterModule ocrPresenterModule;

    private OcrComponentBuilder() {}

    @Override
    public OcrComponent build() {
      if (ocrPresenterModule == null) {
        throw new IllegalStateException(
            OcrPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new OcrComponentImpl(this);
    }

    @Override
    public OcrComponentBuilder requestModule(
        OcrPresenterModule ocrPresenterModule) {
      this.ocrPresenterModule = Preconditions.checkNotNull(ocrPresenterModule);
      return this;
    }
  }

  private final class TasksHistoryListComponentBuilder
      implements TasksHistoryListComponent.Builder {
    private TasksHistoryListPresenterModule tasksHistoryListPresenterModule;

    private TasksHistoryListComponentBuilder() {}

    @Override
    public TasksHistoryListComponent build() {
      if (tasksHistoryListPresenterModule == null) {
        throw new IllegalStateException(
            TasksHistoryListPresenterModule.class.getCanonicalName()
                + " must be set");
      }
      return new TasksHistoryListComponentImpl(this);
    }

    @Override
    public TasksHistoryListComponentBuilder requestModule(
        TasksHistoryListPresenterModule tasksHistoryListPresenterModule) {
      this.tasksHistoryListPresenterModule = Preconditions.checkNotNull(tasksHistoryListPresenterModule);
      return this;
    }
  }

  private final class AddressContentComponentBuilder
      implements AddressContentComponent.Builder {
    private AddressContentPresenterModule addressContentPresenterModule;

    private AddressContentComponentBuilder() {}

    @Override
    public AddressContentComponent build() {
      if (addressContentPresenterModule == null) {
        throw new IllegalStateException(
            AddressContentPresenterModule.class.getCanonicalName()
                + " must be set");
      }
      return new AddressContentComponentImpl(this);
    }

    @Override
    public AddressContentComponentBuilder requestModule(
        AddressContentPresenterModule addressContentPresenterModule) {
      this.addressContentPresenterModule = Preconditions.checkNotNull(addressContentPresenterModule);
      return this;
    }
  }

  private final class CourierMapComponentBuilder
      implements CourierMapComponent.Builder {
    private CourierMapPresenterModule courierMapPresenterModule;

    private CourierMapComponentBuilder() {}

    @Override
    public CourierMapComponent build() {
      if (courierMapPresenterModule == null) {
        throw new IllegalStateException(
            CourierMapPresenterModule.class.getCanonicalName()
                + " must be set");
      }
      return new CourierMapComponentImpl(this);
    }

    @Override
    public CourierMapComponentBuilder requestModule(
        CourierMapPresenterModule courierMapPresenterModule) {
      this.courierMapPresenterModule = Preconditions.checkNotNull(courierMapPresenterModule);
      return this;
    }
  }

  /**
   * The view comes from the screen's module, and the presenter combines that view with the shared
   * data source. Because neither provider is cached, every inject call on a controller asks the
   * presenter factory for a presenter again.
   */
  private final class TaskDetailsComponentImpl
      implements TaskDetailsComponent {
    private MembersInjector<TaskDetailsController> taskDetailsControllerMembersInjector;

    private Provider<TaskDetailsContract.View> provideTaskDetailsContractProvider;

    private Provider<TaskDetailsPresenter> taskDetailsPresenterProvider;

    private TaskDetailsComponentImpl(TaskDetailsComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TaskDetailsComponentBuilder builder) {

      // The view provider must exist before the presenter factory captures it, and the presenter
      // provider before the controller injector does.
      this.provideTaskDetailsContractProvider =
          TaskDetailsPresenterModule_ProvideTaskDetailsContractFactory.create(
              builder.taskDetailsPresenterModule);

      this.taskDetailsPresenterProvider =
          TaskDetailsPresenter_Factory.create(
              provideTaskDetailsContractProvider,
              DaggerApplicationComponent.this.providesDataSourceProvider);

      this.taskDetailsControllerMembersInjector =
          TaskDetailsController_MembersInjector.create(taskDetailsPresenterProvider);
    }

    @Override
    public void inject(TaskDetailsController taskDetailsController) {
      taskDetailsControllerMembersInjector.injectMembers(taskDetailsController);
    }
  }

  /**
   * The Note graph uses no outer singletons: its presenter depends only on the view supplied by
   * NotePresenterModule.
   */
  private final class NoteComponentImpl implements NoteComponent {
    private MembersInjector<NoteController> noteControllerMembersInjector;

    private Provider<NoteContract.View> provideNoteContractProvider;

    private Provider<NotePresenter> notePresenterProvider;

    private NoteComponentImpl(NoteComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final NoteComponentBuilder builder) {

      this.provideNoteContractProvider =
          NotePresenterModule_ProvideNoteContractFactory.create(builder.notePresenterModule);

      this.notePresenterProvider = NotePresenter_Factory.create(provideNoteContractProvider);

      this.noteControllerMembersInjector =
          NoteController_MembersInjector.create(notePresenterProvider);
    }

    @Override
    public void inject(NoteController noteController) {
      noteControllerMembersInjector.injectMembers(noteController);
    }
  }

  /**
   * Of all the child graphs, this one draws the most outer singletons: the data source,
   * ServerUtils and the API instance, in addition to its own view.
   */
  private final class NewTaskSummaryComponentImpl
      implements NewTaskSummaryComponent {
    private MembersInjector<NewTaskSummaryController> newTaskSummaryControllerMembersInjector;

    private Provider<NewTaskSummaryPresenter> newTaskSummaryPresenterProvider;

    private Provider<NewTaskSummaryContract.View>
        provideNewTaskSummaryContractProvider;

    private NewTaskSummaryComponentImpl(NewTaskSummaryComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final NewTaskSummaryComponentBuilder builder) {

      this.provideNewTaskSummaryContractProvider =
          NewTaskSummaryPresenterModule_ProvideNewTaskSummaryContractFactory.create(
              builder.newTaskSummaryPresenterModule);

      // Argument order follows the presenter factory's parameter list: view, data source, server
      // utilities, API.
      this.newTaskSummaryPresenterProvider =
          NewTaskSummaryPresenter_Factory.create(
              provideNewTaskSummaryContractProvider,
              DaggerApplicationComponent.this.providesDataSourceProvider,
              DaggerApplicationComponent.this.serverUtilsProvider,
              DaggerApplicationComponent.this.getRetrofitApiInstanceProvider);

      this.newTaskSummaryControllerMembersInjector =
          NewTaskSummaryController_MembersInjector.create(newTaskSummaryPresenterProvider);
    }

    @Override
    public void inject(NewTaskSummaryController newTaskSummaryController) {
      newTaskSummaryControllerMembersInjector.injectMembers(newTaskSummaryController);
    }
  }

  /**
   * The presenter depends only on the view from the module, so this child graph touches no outer
   * singletons.
   */
  private final class NewTaskOptionsComponentImpl
      implements NewTaskOptionsComponent {
    private MembersInjector<NewTaskOptionsController> newTaskOptionsControllerMembersInjector;

    private Provider<NewTaskOptionsPresenter> newTaskOptionsPresenterProvider;

    private Provider<NewTaskOptionsContract.View>
        provideNewTaskOptionsContractViewProvider;

    private NewTaskOptionsComponentImpl(NewTaskOptionsComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final NewTaskOptionsComponentBuilder builder) {

      this.provideNewTaskOptionsContractViewProvider =
          NewTaskOptionsPresetnerModule_ProvideNewTaskOptionsContractViewFactory.create(
              builder.newTaskOptionsPresetnerModule);

      this.newTaskOptionsPresenterProvider =
          NewTaskOptionsPresenter_Factory.create(provideNewTaskOptionsContractViewProvider);

      this.newTaskOptionsControllerMembersInjector =
          NewTaskOptionsController_MembersInjector.create(newTaskOptionsPresenterProvider);
    }

    @Override
    public void inject(NewTaskOptionsController newTaskOptionsController) {
      newTaskOptionsControllerMembersInjector.injectMembers(newTaskOptionsController);
    }
  }

  /**
   * Mirrors the TaskDetails graph: a view from the module plus the shared data source feed the
   * presenter, which is injected into the controller.
   */
  private final class TasksListComponentImpl implements TasksListComponent {
    private MembersInjector<TasksListController> tasksListControllerMembersInjector;

    private Provider<TasksListContract.View> provideTaskListContractProvider;

    private Provider<TasksListPresenter> tasksListPresenterProvider;

    private TasksListComponentImpl(TasksListComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TasksListComponentBuilder builder) {

      this.provideTaskListContractProvider =
          TasksListPresenterModule_ProvideTaskListContractFactory.create(
              builder.tasksListPresenterModule);

      this.tasksListPresenterProvider =
          TasksListPresenter_Factory.create(
              provideTaskListContractProvider,
              DaggerApplicationComponent.this.providesDataSourceProvider);

      this.tasksListControllerMembersInjector =
          TasksListController_MembersInjector.create(tasksListPresenterProvider);
    }

    @Override
    public void inject(TasksListController tasksListController) {
      tasksListControllerMembersInjector.injectMembers(tasksListController);
    }
  }

  /**
   * The controller here receives two presenters. One is a TasksListPresenter built on a TasksList
   * view supplied by SubTasksListPresenterModule; the other is the SubTasksListPresenter. Both
   * read the same data source singleton.
   */
  private final class SubTasksListComponentImpl
      implements SubTasksListComponent {
    private MembersInjector<SubTasksListController> subTasksListControllerMembersInjector;

    private Provider<TasksListContract.View> provideTasksListContractProvider;

    private Provider<TasksListPresenter> tasksListPresenterProvider;

    private Provider<SubTasksListContract.View> provideSubTasksListContractProvider;

    private Provider<SubTasksListPresenter> subTasksListPresenterProvider;

    private SubTasksListComponentImpl(SubTasksListComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SubTasksListComponentBuilder builder) {

      // The TasksList view comes from SubTasksListPresenterModule, so this graph reuses
      // TasksListPresenter without needing a TasksListPresenterModule.
      this.provideTasksListContractProvider =
          SubTasksListPresenterModule_ProvideTasksListContractFactory.create(
              builder.subTasksListPresenterModule);

      this.tasksListPresenterProvider =
          TasksListPresenter_Factory.create(
              provideTasksListContractProvider,
              DaggerApplicationComponent.this.providesDataSourceProvider);

      this.provideSubTasksListContractProvider =
          SubTasksListPresenterModule_ProvideSubTasksListContractFactory.create(
              builder.subTasksListPresenterModule);

      // The presenter factory takes a members injector as its first argument. noOp means nothing
      // is injected into the presenter after construction, so all of its inputs arrive through the
      // remaining factory arguments.
      this.subTasksListPresenterProvider =
          SubTasksListPresenter_Factory.create(
              MembersInjectors.<SubTasksListPresenter>noOp(),
              provideSubTasksListContractProvider,
              DaggerApplicationComponent.this.providesDataSourceProvider);

      // The first argument supplies the TasksListPresenter and the second the
      // SubTasksListPresenter, matching the injector's parameter order.
      this.subTasksListControllerMembersInjector =
          SubTasksListController_MembersInjector.create(
              tasksListPresenterProvider,
              subTasksListPresenterProvider);
    }

    @Override
    public void inject(SubTasksListController subTasksListController) {
      subTasksListControllerMembersInjector.injectMembers(subTasksListController);
    }
  }

  /**
   * The OCR presenter depends only on the view from OcrPresenterModule; no outer singleton is
   * used.
   */
  private final class OcrComponentImpl implements OcrComponent {
    private MembersInjector<OcrController> ocrControllerMembersInjector;

    private Provider<OcrContract.View> providesOcrViewProvider;

    private Provider<OcrPresenter> ocrPresenterProvider;

    private OcrComponentImpl(OcrComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OcrComponentBuilder builder) {

      this.providesOcrViewProvider =
          OcrPresenterModule_ProvidesOcrViewFactory.create(builder.ocrPresenterModule);

      this.ocrPresenterProvider = OcrPresenter_Factory.create(providesOcrViewProvider);

      this.ocrControllerMembersInjector =
          OcrController_MembersInjector.create(ocrPresenterProvider);
    }

    @Override
    public void inject(OcrController ocrController) {
      ocrControllerMembersInjector.injectMembers(ocrController);
    }
  }

  /**
   * Same two-presenter shape as SubTasksList. The history presenter additionally receives the
   * outer Clock singleton, so all history screens share one clock instance.
   */
  private final class TasksHistoryListComponentImpl
      implements TasksHistoryListComponent {
    private MembersInjector<TasksHistoryListController> tasksHistoryListControllerMembersInjector;

    private Provider<TasksHistoryListContract.View> provideTasksHistoryListContractProvider;

    private Provider<TasksHistoryListPresenter> tasksHistoryListPresenterProvider;

    private Provider<TasksListContract.View> provideTasksListContractProvider;

    private Provider<TasksListPresenter> tasksListPresenterProvider;

    private TasksHistoryListComponentImpl(TasksHistoryListComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TasksHistoryListComponentBuilder builder) {

      // As in SubTasksList, the TasksList view is taken from this screen's own module rather than
      // from TasksListPresenterModule.
      this.provideTasksListContractProvider =
          TasksHistoryListPresenterModule_ProvideTasksListContractFactory.create(
              builder.tasksHistoryListPresenterModule);

      this.tasksListPresenterProvider =
          TasksListPresenter_Factory.create(
              provideTasksListContractProvider,
              DaggerApplicationComponent.this.providesDataSourceProvider);

      this.provideTasksHistoryListContractProvider =
          TasksHistoryListPresenterModule_ProvideTasksHistoryListContractFactory.create(
              builder.tasksHistoryListPresenterModule);

      // noOp again means no post-construction injection. The data source and clock are both outer
      // DoubleCheck singletons, while the view provider is local to this child.
      this.tasksHistoryListPresenterProvider =
          TasksHistoryListPresenter_Factory.create(
              MembersInjectors.<TasksHistoryListPresenter>noOp(),
              provideTasksHistoryListContractProvider,
              DaggerApplicationComponent.this.providesDataSourceProvider,
              DaggerApplicationComponent.this.clockProvider);

      this.tasksHistoryListControllerMembersInjector =
          TasksHistoryListController_MembersInjector.create(
              tasksListPresenterProvider,
              tasksHistoryListPresenterProvider);
    }

    @Override
    public void inject(TasksHistoryListController tasksHistoryListController) {
      tasksHistoryListControllerMembersInjector.injectMembers(tasksHistoryListController);
    }
  }

  /**
   * The presenter is built from the module's view alone, and the controller injector takes only
   * that presenter.
   */
  private final class AddressContentComponentImpl
      implements AddressContentComponent {
    private MembersInjector<AddressContentController> addressContentControllerMembersInjector;

    private Provider<AddressContentContract.View> provideAddressContentViewProvider;

    private Provider<AddressContentPresenter> addressContentPresenterProvider;

    private AddressContentComponentImpl(AddressContentComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final AddressContentComponentBuilder builder) {

      this.provideAddressContentViewProvider =
          AddressContentPresenterModule_ProvideAddressContentViewFactory.create(
              builder.addressContentPresenterModule);

      this.addressContentPresenterProvider =
          AddressContentPresenter_Factory.create(provideAddressContentViewProvider);

      this.addressContentControllerMembersInjector =
          AddressContentController_MembersInjector.create(addressContentPresenterProvider);
    }

    @Override
    public void inject(AddressContentController addressController) {
      addressContentControllerMembersInjector.injectMembers(addressController);
    }
  }

  /**
   * This is the only child graph whose presenter has its own members injector. After the factory
   * constructs the presenter with the view, its fields are filled from the outer ApiInterface
   * singleton.
   */
  private final class CourierMapComponentImpl implements CourierMapComponent {
    private MembersInjector<CourierMapController> courierMapControllerMembersInjector;

    private MembersInjector<CourierMapPresenter> courierMapPresenterMembersInjector;

    private Provider<CourierMapContract.View> provideCourierMapViewProvider;

    private Provider<CourierMapPresenter> courierMapPresenterProvider;

    private CourierMapComponentImpl(CourierMapComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourierMapComponentBuilder builder) {

      // Must be assigned before courierMapPresenterProvider, whose factory captures this injector
      // at create time.
      this.courierMapPresenterMembersInjector =
          CourierMapPresenter_MembersInjector.create(
              DaggerApplicationComponent.this.getRetrofitApiInstanceProvider);

      this.provideCourierMapViewProvider =
          CourierMapPresenterModule_ProvideCourierMapViewFactory.create(
              builder.courierMapPresenterModule);

      // Here the members injector comes first and the view provider second, matching the factory's
      // parameters.
      this.courierMapPresenterProvider =
          CourierMapPresenter_Factory.create(
              courierMapPresenterMembersInjector, provideCourierMapViewProvider);

      this.courierMapControllerMembersInjector =
          CourierMapController_MembersInjector.create(courierMapPresenterProvider);
    }

    @Override
    public void inject(CourierMapController courierMapController) {
      courierMapControllerMembersInjector.injectMembers(courierMapController);
    }
  }
}
