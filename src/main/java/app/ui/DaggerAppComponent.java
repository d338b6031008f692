/*
 * Builds the object graph for the application and its four activities, then injects each of them
 * when asked. AppComponentFactoryImpl.create makes the root with a new AppModule. The root's
 * initialize wires one provider per activity builder, plus a cached AppServices that every
 * view-model factory below shares. Each activity subcomponent builds a class-keyed map of builder
 * providers, made of the four activity entries plus its own child entries, and passes it through
 * MapFactory to the activity. Its fragment and dialog children reuse the parent's map and then
 * receive a view model built from the application, the shared services and per-screen inputs.
 * Maps, dispatchers and view-model factories are rebuilt on every call and never stored.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.MainApplication;
import com.vallavio.game.twentyfortyenght.app.GameActivity;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;
import com.vallavio.game.twentyfortyenght.app.SettingsActivity;
import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Root of the graph, one instance per create call. It holds the application and the providers that
 * every nested subcomponent reads through its appComponent field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The application passed to the factory. It goes straight into every view-model factory below,
   * not through applicationProvider.
   */
  private final MainApplication application;

  /**
   * Alias of this, captured by the anonymous providers in initialize so that each builder they
   * return points back at this same root.
   */
  private final DaggerAppComponent self = this;

  /**
   * Set once in initialize. Each get() returns a new builder, never a cached one. This provider
   * and the three below are copied into every activity-level map.
   */
  private Provider<GameSubcomponent.Builder> gameSubcomponentBuilderProvider;

  private Provider<HomeSubcomponent.Builder> homeSubcomponentBuilderProvider;

  private Provider<ChallengeSubcomponent.Builder> challengeSubcomponentBuilderProvider;

  private Provider<SettingsSubcomponent.Builder> settingsSubcomponentBuilderProvider;

  /**
   * Wraps the fixed application instance. Its only use here is as an input to the services
   * factory.
   */
  private Provider<MainApplication> applicationProvider;

  private Provider<ContextProvider> contextProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the AppServices and every later get() on
   * this root returns that same instance. Every view-model factory in the graph reads it.
   */
  private Provider<AppServices> appServicesProvider;

  /**
   * Reached only from AppComponentFactoryImpl.create, which has already rejected a null
   * application. The application field is set before initialize runs.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      MainApplication applicationParam) {
    this.application = applicationParam;
    initialize(appModuleParam, applicationParam);

  }

  /**
   * Returns a new factory on every call. Call create(application) on it to obtain a root
   * component.
   */
  public static AppComponent.Factory builder() {
    return new AppComponentFactoryImpl();
  }

  /**
   * Fills every provider field. It runs once from the constructor, and no provider field is usable
   * before it returns.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final MainApplication applicationParam) {
    // Each builder provider captures self and defers construction to get(), so no activity
    // subcomponent exists until an activity is injected.
    this.gameSubcomponentBuilderProvider = new Provider<GameSubcomponent.Builder>() {
      @Override
      public GameSubcomponent.Builder get() {
        return new GameSubcomponentBuilder(self);
      }
    };
    this.homeSubcomponentBuilderProvider = new Provider<HomeSubcomponent.Builder>() {
      @Override
      public HomeSubcomponent.Builder get() {
        return new HomeSubcomponentBuilder(self);
      }
    };
    this.challengeSubcomponentBuilderProvider = new Provider<ChallengeSubcomponent.Builder>() {
      @Override
      public ChallengeSubcomponent.Builder get() {
        return new ChallengeSubcomponentBuilder(self);
      }
    };
    this.settingsSubcomponentBuilderProvider = new Provider<SettingsSubcomponent.Builder>() {
      @Override
      public SettingsSubcomponent.Builder get() {
        return new SettingsSubcomponentBuilder(self);
      }
    };
    // These two are assigned before the services provider because their current values are passed
    // into ServiceFactory.create. Reordering the lines would hand it null providers.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = ModuleProvider.create(appModuleParam);
    // DoubleCheck turns the per-call factory into a single instance per root, created lazily on
    // first use.
    this.appServicesProvider = DoubleCheck.provider(ServiceFactory.create(appModuleParam, applicationProvider, contextProvider));
  }

  /**
   * Entry point for the application object. It delegates to injectMainApplication, which builds a
   * new dispatcher for each call.
   */
  @Override
  public void inject(MainApplication instance) {
    injectMainApplication(instance);
  }

  // Maps each injectable class to the provider of its subcomponent builder.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<Injector.PresenterCallback<?>>> getMapOfClassOfAndProviderOfPresenterCallback() {
    // The 4 matches the four put calls below, one per activity.
    MapBuilder<Class<?>, Provider<Injector.PresenterCallback<?>>> mapBuilder = MapBuilder.newMapBuilder(4);
    // The raw Provider cast lets each typed builder provider sit under the map's single value
    // type. The compiler cannot check this, which is why the warnings are suppressed.
    mapBuilder.put(GameActivity.class, (Provider) gameSubcomponentBuilderProvider);
    mapBuilder.put(HomeActivity.class, (Provider) homeSubcomponentBuilderProvider);
    mapBuilder.put(ChallengeActivity.class, (Provider) challengeSubcomponentBuilderProvider);
    mapBuilder.put(SettingsActivity.class, (Provider) settingsSubcomponentBuilderProvider);
    return mapBuilder.build();
  }

  /**
   * Wraps a freshly built class map. Only the class-keyed map carries entries; the second map
   * passed in this file is always empty.
   */
  private DispatchingAndroidInjector<Object> getMapProviderOfClassOfAndObject() {
    return MapFactory.<Object>create(getMapOfClassOfAndProviderOfPresenterCallback(), Collections.emptyMap());
  }

  /**
   * The application receives a dispatcher that covers only the four activities. Fragment and
   * dialog entries exist only in the activity-level maps.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    ValueHolderUtil.setTryValue(instance, getMapProviderOfClassOfAndObject());
    return instance;
  }

  /**
   * The only place roots are created. Each create builds a new AppModule, so separate calls give
   * separate graphs, each with its own AppServices instance.
   */
  private static final class AppComponentFactoryImpl implements AppComponent.Factory {
    @Override
    public AppComponent create(MainApplication application) {
      // Throws NullPointerException for a null application before any graph is built.
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  /**
   * Holds only the root. A new builder comes from each get() of gameSubcomponentBuilderProvider.
   */
  private static final class GameSubcomponentBuilder implements GameSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private GameSubcomponentBuilder(DaggerAppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public GameSubcomponent create(GameActivity activity) {
      // A null activity fails here with NullPointerException, before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      // The activity is used only by initialize; the subcomponent keeps no field for it.
      return new GameSubcomponentImpl(appComponent, activity);
    }
  }

  private static final class HomeSubcomponentBuilder implements HomeSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private HomeSubcomponentBuilder(DaggerAppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public HomeSubcomponent create(HomeActivity activity) {
      // Same null check as the other activity builders. The home subcomponent is built fresh for
      // each activity passed in.
      Preconditions.checkNotNull(activity);
      return new HomeSubcomponentImpl(appComponent, activity);
    }
  }

  private static final class ChallengeSubcomponentBuilder implements ChallengeSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ChallengeSubcomponentBuilder(DaggerAppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public ChallengeSubcomponent create(ChallengeActivity activity) {
      // Throws NullPointerException on a null activity, as the other builders do.
      Preconditions.checkNotNull(activity);
      // Each challenge subcomponent gets its own new ChallengeModule. That module is kept as a
      // field for later view-model calls.
      return new ChallengeSubcomponentImpl(appComponent, new ChallengeModule(), activity);
    }
  }

  private static final class SettingsSubcomponentBuilder implements SettingsSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SettingsSubcomponentBuilder(DaggerAppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public SettingsSubcomponent create(SettingsActivity activity) {
      // Throws NullPointerException on a null activity before the settings graph is built.
      Preconditions.checkNotNull(activity);
      return new SettingsSubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Graph for one GameActivity. It adds ClassicFragment to the activity map and is the parent of
   * that fragment's subcomponent.
   */
  private static final class GameSubcomponentImpl implements GameSubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Captured by the fragment builder provider so that each child builder links back to this
     * subcomponent.
     */
    private final GameSubcomponentImpl self = this;

    /**
     * Each get() returns a new ClassicFragment builder tied to the root and to this subcomponent.
     */
    private Provider<ClassicFragmentSubcomponent.Builder> classicFragmentSubcomponentBuilderProvider;

    @SuppressWarnings("unchecked")
    private GameSubcomponentImpl(DaggerAppComponent appComponentParam,
        GameActivity activity) {
      this.appComponent = appComponentParam;

      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GameActivity activity) {
      this.classicFragmentSubcomponentBuilderProvider = new Provider<ClassicFragmentSubcomponent.Builder>() {
        @Override
        public ClassicFragmentSubcomponent.Builder get() {
          return new ClassicFragmentSubcomponentBuilder(appComponent, self);
        }
      };
    }

    @Override
    public void inject(GameActivity instance) {
      injectGameActivity(instance);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<Injector.PresenterCallback<?>>> getMapOfClassOfAndProviderOfPresenterCallback() {
      // 5 is the four root activity entries plus ClassicFragment. The activity entries repeat
      // those of the root map, so a change there must be mirrored here and in the other three
      // activity maps.
      MapBuilder<Class<?>, Provider<Injector.PresenterCallback<?>>> mapBuilder = MapBuilder.newMapBuilder(5);
      mapBuilder.put(GameActivity.class, (Provider) appComponent.gameSubcomponentBuilderProvider);
      mapBuilder.put(HomeActivity.class, (Provider) appComponent.homeSubcomponentBuilderProvider);
      mapBuilder.put(ChallengeActivity.class, (Provider) appComponent.challengeSubcomponentBuilderProvider);
      mapBuilder.put(SettingsActivity.class, (Provider) appComponent.settingsSubcomponentBuilderProvider);
      mapBuilder.put(ClassicFragment.class, (Provider) classicFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    /**
     * Also called by the nested ClassicFragment subcomponent. That call builds a new map with the
     * same five entries, so the fragment sees the same keys as the activity.
     */
    private DispatchingAndroidInjector<Object> getMapProviderOfClassOfAndObject() {
      return MapFactory.<Object>create(getMapOfClassOfAndProviderOfPresenterCallback(), Collections.emptyMap());
    }

    private GameActivity injectGameActivity(GameActivity instance) {
      // The activity receives a newly built dispatcher on every inject call.
      ActivityInjector.injectActivity(instance, getMapProviderOfClassOfAndObject());
      return instance;
    }

    /**
     * Each create builds a new ViewModelHelper, so every ClassicFragment subcomponent has its own
     * helper instance.
     */
    private static final class ClassicFragmentSubcomponentBuilder implements ClassicFragmentSubcomponent.Builder {
      private final DaggerAppComponent appComponent;

      private final GameSubcomponentImpl gameSubcomponentImpl;

      private ClassicFragmentSubcomponentBuilder(DaggerAppComponent appComponentParam,
          GameSubcomponentImpl gameSubcomponentImplParam) {
        this.appComponent = appComponentParam;
        this.gameSubcomponentImpl = gameSubcomponentImplParam;
      }

      @Override
      public ClassicFragmentSubcomponent create(ClassicFragment instance) {
        // Throws NullPointerException on a null fragment before the helper is created.
        Preconditions.checkNotNull(instance);
        return new ClassicFragmentSubcomponentImpl(appComponent, gameSubcomponentImpl, new ViewModelHelper(), instance);
      }
    }

    /**
     * Graph for one ClassicFragment. It keeps the helper and the fragment so that the string and
     * the view model can be produced at injection time.
     */
    private static final class ClassicFragmentSubcomponentImpl implements ClassicFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final GameSubcomponentImpl gameSubcomponentImpl;

      private final ViewModelHelper presentationHelper;

      private final ClassicFragment classicFragment;

      private ClassicFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
          GameSubcomponentImpl gameSubcomponentImplParam,
          ViewModelHelper presentationHelperParam,
          ClassicFragment classicFragmentParam) {
        this.appComponent = appComponentParam;
        this.gameSubcomponentImpl = gameSubcomponentImplParam;
        this.presentationHelper = presentationHelperParam;
        this.classicFragment = classicFragmentParam;
      }

      @Override
      public void inject(ClassicFragment instance) {
        injectClassicFragment(instance);
      }

      /**
       * The result depends on both the helper and the fragment, and it is fetched again each time
       * a factory is built.
       */
      private String getString() {
        return StringFetcher.fetchString(presentationHelper, classicFragment);
      }

      /**
       * The factory combines the application, the fetched string and the shared services. A new factory is
       * built on every call.
       */
      private ClassicViewModel.Factory getClassicViewModelFactory() {
        return new ClassicViewModel.Factory(appComponent.application, getString(), appComponent.appServicesProvider.get());
      }

      /**
       * Passes the same helper and fragment that getString uses, together with a newly built
       * factory.
       */
      private ClassicViewModel getClassicViewModel() {
        return ClassicViewModelProviders.provideViewModel(presentationHelper, getClassicViewModelFactory(), classicFragment);
      }

      /**
       * Order of steps: the fragment gets the game activity's dispatcher first, then its view
       * model. Both steps run again on every inject call.
       */
      private ClassicFragment injectClassicFragment(ClassicFragment instance) {
        // Uses the parent's map, so this dispatcher covers the four activities and
        // ClassicFragment.
        FragmentInjector.injectFragment(instance, gameSubcomponentImpl.getMapProviderOfClassOfAndObject());
        ClassicFragmentInjector.injectViewModel(instance, getClassicViewModel());
        return instance;
      }
    }
  }

  /**
   * Graph for one HomeActivity. It is the parent of three children: the main menu fragment, the
   * challenge list fragment and the game dialogs.
   */
  private static final class HomeSubcomponentImpl implements HomeSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeSubcomponentImpl self = this;

    private Provider<MainMenuFragmentSubcomponent.Builder> mainMenuFragmentSubcomponentBuilderProvider;

    /**
     * Typed as ItemContract.Callback. Each get() returns a new
     * ChallengeListFragmentSubcomponentBuilder, which implements that type.
     */
    private Provider<ItemContract.Callback> itemContractCallbackProvider;

    private Provider<GameDialogsSubcomponent.Builder> gameDialogsSubcomponentBuilderProvider;

    @SuppressWarnings("unchecked")
    private HomeSubcomponentImpl(DaggerAppComponent appComponentParam, HomeActivity activity) {
      this.appComponent = appComponentParam;

      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivity activity) {
      this.mainMenuFragmentSubcomponentBuilderProvider = new Provider<MainMenuFragmentSubcomponent.Builder>() {
        @Override
        public MainMenuFragmentSubcomponent.Builder get() {
          return new MainMenuFragmentSubcomponentBuilder(appComponent, self);
        }
      };
      this.itemContractCallbackProvider = new Provider<ItemContract.Callback>() {
        @Override
        public ItemContract.Callback get() {
          return new ChallengeListFragmentSubcomponentBuilder(appComponent, self);
        }
      };
      this.gameDialogsSubcomponentBuilderProvider = new Provider<GameDialogsSubcomponent.Builder>() {
        @Override
        public GameDialogsSubcomponent.Builder get() {
          return new GameDialogsSubcomponentBuilder(appComponent, self);
        }
      };
    }

    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<Injector.PresenterCallback<?>>> getMapOfClassOfAndProviderOfPresenterCallback() {
      // 7 is the four activity entries plus MainMenuFragment, ChallengeListFragment and
      // GameDialogs.
      MapBuilder<Class<?>, Provider<Injector.PresenterCallback<?>>> mapBuilder = MapBuilder.newMapBuilder(7);
      mapBuilder.put(GameActivity.class, (Provider) appComponent.gameSubcomponentBuilderProvider);
      mapBuilder.put(HomeActivity.class, (Provider) appComponent.homeSubcomponentBuilderProvider);
      mapBuilder.put(ChallengeActivity.class, (Provider) appComponent.challengeSubcomponentBuilderProvider);
      mapBuilder.put(SettingsActivity.class, (Provider) appComponent.settingsSubcomponentBuilderProvider);
      mapBuilder.put(MainMenuFragment.class, (Provider) mainMenuFragmentSubcomponentBuilderProvider);
      // Keyed by ChallengeListFragment but filled from the ItemContract.Callback provider.
      mapBuilder.put(ChallengeListFragment.class, (Provider) itemContractCallbackProvider);
      mapBuilder.put(GameDialogs.class, (Provider) gameDialogsSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    /**
     * Called by all three child subcomponents, so each child's dispatcher knows its siblings as
     * well as the activities.
     */
    private DispatchingAndroidInjector<Object> getMapProviderOfClassOfAndObject() {
      return MapFactory.<Object>create(getMapOfClassOfAndProviderOfPresenterCallback(), Collections.emptyMap());
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Only the dispatcher is injected here; HomeActivity receives no view model from this graph.
      ActivityInjector.injectActivity(instance, getMapProviderOfClassOfAndObject());
      return instance;
    }

    /**
     * Each create supplies a new ViewModelFactory to that dialog's subcomponent.
     */
    private static final class GameDialogsSubcomponentBuilder implements GameDialogsSubcomponent.Builder {
      private final DaggerAppComponent appComponent;

      private final HomeSubcomponentImpl homeSubcomponentImpl;

      private GameDialogsSubcomponentBuilder(DaggerAppComponent appComponentParam,
          HomeSubcomponentImpl homeSubcomponentImplParam) {
        this.appComponent = appComponentParam;
        this.homeSubcomponentImpl = homeSubcomponentImplParam;
      }

      @Override
      public GameDialogsSubcomponent create(GameDialogs instance) {
        // Throws NullPointerException on a null dialog before the subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new GameDialogsSubcomponentImpl(appComponent, homeSubcomponentImpl, new ViewModelFactory(), instance);
      }
    }

    /**
     * Graph for one GameDialogs instance. Unlike the fragment children, it binds the dispatcher
     * through CallbackBinder instead of FragmentInjector.
     */
    private static final class GameDialogsSubcomponentImpl implements GameDialogsSubcomponent {
      private final DaggerAppComponent appComponent;

      private final HomeSubcomponentImpl homeSubcomponentImpl;

      private final ViewModelFactory viewModelFactory;

      private final GameDialogs gameDialogs;

      private GameDialogsSubcomponentImpl(DaggerAppComponent appComponentParam,
          HomeSubcomponentImpl homeSubcomponentImplParam,
          ViewModelFactory viewModelFactoryParam, GameDialogs gameDialogsParam) {
        this.appComponent = appComponentParam;
        this.homeSubcomponentImpl = homeSubcomponentImplParam;
        this.viewModelFactory = viewModelFactoryParam;
        this.gameDialogs = gameDialogsParam;
      }

      @Override
      public void inject(GameDialogs instance) {
        injectGameDialogs(instance);
      }

      private GameDialogsViewModel.Factory getGameDialogsViewModelFactory() {
        // Takes no per-screen input, only the application and the shared services. A new factory
        // is built on each call.
        return new GameDialogsViewModel.Factory(appComponent.application, appComponent.appServicesProvider.get());
      }

      private GameDialogsViewModel getGameDialogsViewModel() {
        // Argument order is the helper, then the factory, then the dialog.
        return GameDialogsProviders.provideViewModel(viewModelFactory, getGameDialogsViewModelFactory(), gameDialogs);
      }

      /**
       * The dispatcher is bound before the view model is set, and both come from newly built
       * objects on each call.
       */
      private GameDialogs injectGameDialogs(GameDialogs instance) {
        CallbackBinder.bindCallback(instance, homeSubcomponentImpl.getMapProviderOfClassOfAndObject());
        GameDialogsInjector.injectViewModel(instance, getGameDialogsViewModel());
        return instance;
      }
    }

    /**
     * Each create brings a new MainMenuFragmentModule for that fragment's subcomponent.
     */
    private static final class MainMenuFragmentSubcomponentBuilder implements MainMenuFragmentSubcomponent.Builder {
      private final DaggerAppComponent appComponent;

      private final HomeSubcomponentImpl homeSubcomponentImpl;

      private MainMenuFragmentSubcomponentBuilder(DaggerAppComponent appComponentParam,
          HomeSubcomponentImpl homeSubcomponentImplParam) {
        this.appComponent = appComponentParam;
        this.homeSubcomponentImpl = homeSubcomponentImplParam;
      }

      @Override
      public MainMenuFragmentSubcomponent create(MainMenuFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MainMenuFragmentSubcomponentImpl(appComponent, homeSubcomponentImpl, new MainMenuFragmentModule(), instance);
      }
    }

    /**
     * Graph for one MainMenuFragment. Its module and fragment fields feed
     * MainMenuViewModelProviders during injection.
     */
    private static final class MainMenuFragmentSubcomponentImpl implements MainMenuFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final HomeSubcomponentImpl homeSubcomponentImpl;

      private final MainMenuFragmentModule mainMenuFragmentModule;

      private final MainMenuFragment mainMenuFragment;

      private MainMenuFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
          HomeSubcomponentImpl homeSubcomponentImplParam,
          MainMenuFragmentModule mainMenuFragmentModuleParam,
          MainMenuFragment mainMenuFragmentParam) {
        this.appComponent = appComponentParam;
        this.homeSubcomponentImpl = homeSubcomponentImplParam;
        this.mainMenuFragmentModule = mainMenuFragmentModuleParam;
        this.mainMenuFragment = mainMenuFragmentParam;
      }

      @Override
      public void inject(MainMenuFragment instance) {
        injectMainMenuFragment(instance);
      }

      private MainMenuViewModel.Factory getMainMenuViewModelFactory() {
        // Built from the application and the cached services only, and rebuilt on every call.
        return new MainMenuViewModel.Factory(appComponent.application, appComponent.appServicesProvider.get());
      }

      private MainMenuViewModel getMainMenuViewModel() {
        return MainMenuViewModelProviders.provideViewModel(mainMenuFragmentModule, getMainMenuViewModelFactory(), mainMenuFragment);
      }

      /**
       * Same two-step order as the other fragments: the dispatcher from the home map first, then
       * the view model.
       */
      private MainMenuFragment injectMainMenuFragment(MainMenuFragment instance) {
        FragmentInjector.injectFragment(instance, homeSubcomponentImpl.getMapProviderOfClassOfAndObject());
        MainMenuFragmentInjector.injectViewModel(instance, getMainMenuViewModel());
        return instance;
      }
    }

    /**
     * Builder for the challenge list fragment, typed as ItemContract.Callback. Its create returns
     * an ItemContract.
     */
    private static final class ChallengeListFragmentSubcomponentBuilder implements ItemContract.Callback {
      private final DaggerAppComponent appComponent;

      private final HomeSubcomponentImpl homeSubcomponentImpl;

      private ChallengeListFragmentSubcomponentBuilder(DaggerAppComponent appComponentParam,
          HomeSubcomponentImpl homeSubcomponentImplParam) {
        this.appComponent = appComponentParam;
        this.homeSubcomponentImpl = homeSubcomponentImplParam;
      }

      @Override
      public ItemContract create(ChallengeListFragment instance) {
        Preconditions.checkNotNull(instance);
        // A new ViewModelCreator for each subcomponent. A null fragment is rejected just above.
        return new ChallengeListFragmentSubcomponentImpl(appComponent, homeSubcomponentImpl, new ViewModelCreator(), instance);
      }
    }

    /**
     * Graph for one ChallengeListFragment, exposed as ItemContract. Its inject runs the same
     * dispatcher-then-view-model sequence as the other fragments.
     */
    private static final class ChallengeListFragmentSubcomponentImpl implements ItemContract {
      private final DaggerAppComponent appComponent;

      private final HomeSubcomponentImpl homeSubcomponentImpl;

      private final ViewModelCreator viewModelCreator;

      private final ChallengeListFragment challengeListFragment;

      private ChallengeListFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
          HomeSubcomponentImpl homeSubcomponentImplParam,
          ViewModelCreator viewModelCreatorParam, ChallengeListFragment challengeListFragmentParam) {
        this.appComponent = appComponentParam;
        this.homeSubcomponentImpl = homeSubcomponentImplParam;
        this.viewModelCreator = viewModelCreatorParam;
        this.challengeListFragment = challengeListFragmentParam;
      }

      private ChallengeViewModel.Factory getChallengeViewModelFactory() {
        return new ChallengeViewModel.Factory(appComponent.application, appComponent.appServicesProvider.get());
      }

      private ChallengeViewModel getChallengeViewModel() {
        // Passes the creator, a newly built factory and the fragment, in that order.
        return ChallengeViewModelFactory.provide(viewModelCreator, getChallengeViewModelFactory(), challengeListFragment);
      }

      private ChallengeListFragment injectChallengeListFragment(ChallengeListFragment instance) {
        FragmentInjector.injectFragment(instance, homeSubcomponentImpl.getMapProviderOfClassOfAndObject());
        ChallengeListFragmentInjector.injectViewModel(instance, getChallengeViewModel());
        return instance;
      }

      @Override
      public void inject(ChallengeListFragment instance) {
        injectChallengeListFragment(instance);
      }
    }
  }

  /**
   * Graph for one ChallengeActivity. Unlike the other activities it also receives a view model
   * itself, and both of its children reuse that same view-model path.
   */
  private static final class ChallengeSubcomponentImpl implements ChallengeSubcomponent {
    private final DaggerAppComponent appComponent;

    private final ChallengeSubcomponentImpl self = this;

    private Provider<ChallengePlayFragmentSubcomponent.Builder> challengePlayFragmentSubcomponentBuilderProvider;

    private Provider<AdDialogFragmentSubcomponent.Builder> adDialogFragmentSubcomponentBuilderProvider;

    /**
     * Set by the constructor and kept together with the activity, because every
     * getChallengeViewModel call needs both.
     */
    private final ChallengeModule challengeModule;

    private final ChallengeActivity activity;

    @SuppressWarnings("unchecked")
    private ChallengeSubcomponentImpl(DaggerAppComponent appComponentParam,
        ChallengeModule challengeModuleParam, ChallengeActivity activityParam) {
      this.appComponent = appComponentParam;
      this.challengeModule = challengeModuleParam;
      this.activity = activityParam;

      initialize(challengeModuleParam, activityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChallengeModule challengeModuleParam,
        final ChallengeActivity activity) {
      this.challengePlayFragmentSubcomponentBuilderProvider = new Provider<ChallengePlayFragmentSubcomponent.Builder>() {
        @Override
        public ChallengePlayFragmentSubcomponent.Builder get() {
          return new ChallengePlayFragmentSubcomponentBuilder(appComponent, self);
        }
      };
      this.adDialogFragmentSubcomponentBuilderProvider = new Provider<AdDialogFragmentSubcomponent.Builder>() {
        @Override
        public AdDialogFragmentSubcomponent.Builder get() {
          return new AdDialogFragmentSubcomponentBuilder(appComponent, self);
        }
      };
    }

    @Override
    public void inject(ChallengeActivity instance) {
      injectChallengeActivity(instance);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<Injector.PresenterCallback<?>>> getMapOfClassOfAndProviderOfPresenterCallback() {
      // 6 is the four activity entries plus ChallengePlayFragment and AdDialogFragment.
      MapBuilder<Class<?>, Provider<Injector.PresenterCallback<?>>> mapBuilder = MapBuilder.newMapBuilder(6);
      mapBuilder.put(GameActivity.class, (Provider) appComponent.gameSubcomponentBuilderProvider);
      mapBuilder.put(HomeActivity.class, (Provider) appComponent.homeSubcomponentBuilderProvider);
      mapBuilder.put(ChallengeActivity.class, (Provider) appComponent.challengeSubcomponentBuilderProvider);
      mapBuilder.put(SettingsActivity.class, (Provider) appComponent.settingsSubcomponentBuilderProvider);
      mapBuilder.put(ChallengePlayFragment.class, (Provider) challengePlayFragmentSubcomponentBuilderProvider);
      mapBuilder.put(AdDialogFragment.class, (Provider) adDialogFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    private DispatchingAndroidInjector<Object> getMapProviderOfClassOfAndObject() {
      return MapFactory.<Object>create(getMapOfClassOfAndProviderOfPresenterCallback(), Collections.emptyMap());
    }

    /**
     * The ad request params come from the module and the activity. They, the factory and the
     * services lookup are all requested again on every call.
     */
    private AdViewModel.Factory getAdViewModelFactory() {
      return new AdViewModel.Factory(appComponent.application, ChallengeProviders.provideAdRequestParams(challengeModule, activity), appComponent.appServicesProvider.get());
    }

    /**
     * Returns an AdViewModel. It is called from activity injection and from both fragment
     * children, and each call builds a new factory from the same module and activity.
     */
    private AdViewModel getChallengeViewModel() {
      return ChallengeViewModelProviders.provideAdViewModel(challengeModule, getAdViewModelFactory(), activity);
    }

    /**
     * The activity gets its dispatcher first and its ad view model second.
     */
    private ChallengeActivity injectChallengeActivity(ChallengeActivity instance) {
      ActivityInjector.injectActivity(instance, getMapProviderOfClassOfAndObject());
      ChallengeActivityInjector.injectAdViewModel(instance, getChallengeViewModel());
      return instance;
    }

    private static final class ChallengePlayFragmentSubcomponentBuilder implements ChallengePlayFragmentSubcomponent.Builder {
      private final DaggerAppComponent appComponent;

      private final ChallengeSubcomponentImpl challengeSubcomponentImpl;

      private ChallengePlayFragmentSubcomponentBuilder(DaggerAppComponent appComponentParam,
          ChallengeSubcomponentImpl challengeSubcomponentImplParam) {
        this.appComponent = appComponentParam;
        this.challengeSubcomponentImpl = challengeSubcomponentImplParam;
      }

      @Override
      public ChallengePlayFragmentSubcomponent create(ChallengePlayFragment instance) {
        Preconditions.checkNotNull(instance);
        // Each fragment subcomponent gets a new ChallengeModule.ChallengePlayModule, separate from
        // the activity's ChallengeModule.
        return new ChallengePlayFragmentSubcomponentImpl(appComponent, challengeSubcomponentImpl, new ChallengeModule.ChallengePlayModule(), instance);
      }
    }

    /**
     * Graph for one ChallengePlayFragment. It injects two view models: one of its own and the
     * activity-level ad view model.
     */
    private static final class ChallengePlayFragmentSubcomponentImpl implements ChallengePlayFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final ChallengeSubcomponentImpl challengeSubcomponentImpl;

      private final ChallengeModule.ChallengePlayModule challengePlayModule;

      private final ChallengePlayFragment challengePlayFragment;

      private ChallengePlayFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
          ChallengeSubcomponentImpl challengeSubcomponentImplParam,
          ChallengeModule.ChallengePlayModule challengePlayModuleParam,
          ChallengePlayFragment challengePlayFragmentParam) {
        this.appComponent = appComponentParam;
        this.challengeSubcomponentImpl = challengeSubcomponentImplParam;
        this.challengePlayModule = challengePlayModuleParam;
        this.challengePlayFragment = challengePlayFragmentParam;
      }

      @Override
      public void inject(ChallengePlayFragment instance) {
        injectChallengePlayFragment(instance);
      }

      /**
       * Fragment-level ad params built from the play module and the fragment. They are separate
       * from the activity-level params built from ChallengeModule.
       */
      private AdRequestParams getAdRequestParams() {
        return ChallengePlayRequestProviders.provideAdRequestParams(challengePlayModule, challengePlayFragment);
      }

      private ChallengePlayViewModel.Factory getChallengePlayViewModelFactory() {
        return new ChallengePlayViewModel.Factory(appComponent.application, getAdRequestParams(), appComponent.appServicesProvider.get());
      }

      private ChallengePlayViewModel getChallengePlayViewModel() {
        return ChallengePlayViewModelProviders.provideViewModel(challengePlayModule, getChallengePlayViewModelFactory(), challengePlayFragment);
      }

      /**
       * Three steps in order: the dispatcher from the challenge map, then the fragment's own view
       * model through setSuperMode, then the activity-level AdViewModel through setThrowMode.
       */
      private ChallengePlayFragment injectChallengePlayFragment(ChallengePlayFragment instance) {
        FragmentInjector.injectFragment(instance, challengeSubcomponentImpl.getMapProviderOfClassOfAndObject());
        MenuItemFieldSetters.setSuperMode(instance, getChallengePlayViewModel());
        // Goes through the parent's getChallengeViewModel, the same provider call that the
        // activity and the ad dialog use.
        MenuItemFieldSetters.setThrowMode(instance, challengeSubcomponentImpl.getChallengeViewModel());
        return instance;
      }
    }

    private static final class AdDialogFragmentSubcomponentBuilder implements AdDialogFragmentSubcomponent.Builder {
      private final DaggerAppComponent appComponent;

      private final ChallengeSubcomponentImpl challengeSubcomponentImpl;

      private AdDialogFragmentSubcomponentBuilder(DaggerAppComponent appComponentParam,
          ChallengeSubcomponentImpl challengeSubcomponentImplParam) {
        this.appComponent = appComponentParam;
        this.challengeSubcomponentImpl = challengeSubcomponentImplParam;
      }

      @Override
      public AdDialogFragmentSubcomponent create(AdDialogFragment instance) {
        // Throws NullPointerException on a null fragment before the subcomponent is built.
        Preconditions.checkNotNull(instance);
        return new AdDialogFragmentSubcomponentImpl(appComponent, challengeSubcomponentImpl, instance);
      }
    }

    /**
     * Keeps only the parent subcomponent; both the dispatcher and the view model come from it.
     */
    private static final class AdDialogFragmentSubcomponentImpl implements AdDialogFragmentSubcomponent {
      private final ChallengeSubcomponentImpl challengeSubcomponentImpl;

      private AdDialogFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
          ChallengeSubcomponentImpl challengeSubcomponentImplParam,
          AdDialogFragment adDialogFragmentParam) {
        this.challengeSubcomponentImpl = challengeSubcomponentImplParam;
      }

      @Override
      public void inject(AdDialogFragment instance) {
        injectAdDialogFragment(instance);
      }

      private AdDialogFragment injectAdDialogFragment(AdDialogFragment instance) {
        FragmentInjector.injectFragment(instance, challengeSubcomponentImpl.getMapProviderOfClassOfAndObject());
        // The ad dialog receives the activity-level AdViewModel, not one of its own.
        AdDialogFragmentInjector.injectViewModel(instance, challengeSubcomponentImpl.getChallengeViewModel());
        return instance;
      }
    }
  }

  /**
   * Graph for one SettingsActivity. It adds SettingsFragment to the activity map.
   */
  private static final class SettingsSubcomponentImpl implements SettingsSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SettingsSubcomponentImpl self = this;

    private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    @SuppressWarnings("unchecked")
    private SettingsSubcomponentImpl(DaggerAppComponent appComponentParam,
        SettingsActivity activity) {
      this.appComponent = appComponentParam;

      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsActivity activity) {
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
        @Override
        public SettingsFragmentSubcomponent.Builder get() {
          return new SettingsFragmentSubcomponentBuilder(appComponent, self);
        }
      };
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<Injector.PresenterCallback<?>>> getMapOfClassOfAndProviderOfPresenterCallback() {
      // 5 is the four activity entries plus SettingsFragment.
      MapBuilder<Class<?>, Provider<Injector.PresenterCallback<?>>> mapBuilder = MapBuilder.newMapBuilder(5);
      mapBuilder.put(GameActivity.class, (Provider) appComponent.gameSubcomponentBuilderProvider);
      mapBuilder.put(HomeActivity.class, (Provider) appComponent.homeSubcomponentBuilderProvider);
      mapBuilder.put(ChallengeActivity.class, (Provider) appComponent.challengeSubcomponentBuilderProvider);
      mapBuilder.put(SettingsActivity.class, (Provider) appComponent.settingsSubcomponentBuilderProvider);
      mapBuilder.put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    private DispatchingAndroidInjector<Object> getMapProviderOfClassOfAndObject() {
      return MapFactory.<Object>create(getMapOfClassOfAndProviderOfPresenterCallback(), Collections.emptyMap());
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      ActivityInjector.injectActivity(instance, getMapProviderOfClassOfAndObject());
      return instance;
    }

    private static final class SettingsFragmentSubcomponentBuilder implements SettingsFragmentSubcomponent.Builder {
      private final DaggerAppComponent appComponent;

      private final SettingsSubcomponentImpl settingsSubcomponentImpl;

      private SettingsFragmentSubcomponentBuilder(DaggerAppComponent appComponentParam,
          SettingsSubcomponentImpl settingsSubcomponentImplParam) {
        this.appComponent = appComponentParam;
        this.settingsSubcomponentImpl = settingsSubcomponentImplParam;
      }

      @Override
      public SettingsFragmentSubcomponent create(SettingsFragment instance) {
        Preconditions.checkNotNull(instance);
        // A new SettingsFragmentModule for each fragment subcomponent; a null fragment is rejected
        // just above.
        return new SettingsFragmentSubcomponentImpl(appComponent, settingsSubcomponentImpl, new SettingsFragmentModule(), instance);
      }
    }

    /**
     * Graph for one SettingsFragment. Its module and fragment fields feed
     * SettingsFragmentProviders during injection.
     */
    private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final SettingsSubcomponentImpl settingsSubcomponentImpl;

      private final SettingsFragmentModule settingsFragmentModule;

      private final SettingsFragment settingsFragment;

      private SettingsFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
          SettingsSubcomponentImpl settingsSubcomponentImplParam,
          SettingsFragmentModule settingsFragmentModuleParam,
          SettingsFragment settingsFragmentParam) {
        this.appComponent = appComponentParam;
        this.settingsSubcomponentImpl = settingsSubcomponentImplParam;
        this.settingsFragmentModule = settingsFragmentModuleParam;
        this.settingsFragment = settingsFragmentParam;
      }

      @Override
      public void inject(SettingsFragment instance) {
        injectSettingsFragment(instance);
      }

      private GamesViewModel.Factory getGamesViewModelFactory() {
        return new GamesViewModel.Factory(appComponent.application, appComponent.appServicesProvider.get());
      }

      private GamesViewModel getGamesViewModel() {
        // Argument order here is module, fragment, factory. The other providers take the factory
        // before the screen.
        return SettingsFragmentProviders.provideGamesViewModel(settingsFragmentModule, settingsFragment, getGamesViewModelFactory());
      }

      /**
       * Uses SettingsFragmentInjector for both steps: the settings map first, then the
       * GamesViewModel as the presenter.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragmentInjector.injectFragmentInjector(instance, settingsSubcomponentImpl.getMapProviderOfClassOfAndObject());
        SettingsFragmentInjector.injectPresenter(instance, getGamesViewModel());
        return instance;
      }
    }
  }
}
