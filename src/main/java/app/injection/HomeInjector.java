/*
 * Fills a HomeScreen's fields: the constructor builds one SyncViewModelFactory that every inject
 * call shares through DoubleCheck.lazy, and the rest are read from providers at injection time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class HomeInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public final SyncViewModelFactory synchronizer;

    public HomeInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // appComponent.sessionManagerProvider fills two argument positions, and no provider is
        // called here, so building the injector creates none of these dependencies.
        this.synchronizer = new SyncViewModelFactory(appComponent.sessionManagerProvider, appComponent.endpointResolverProvider, new DistributionUseCaseProvider(appComponent.distributionSiteRepositoryProvider, 25), appComponent.distributionSiteUseCaseProvider, appComponent.distributionSiteSyncProvider, appComponent.synchronizerSelectorProvider, appComponent.sessionManagerProvider, activityComponent.sessionProvider, appComponent.syncHelperProvider, activityComponent.syncViewModelFactory, 1);
    }

    @Override
    public final void inject(Object _instance) {
        injectHomeScreen((HomeScreen) _instance);
    }

    private HomeScreen injectHomeScreen(HomeScreen instance) {
        instance.androidInjector = activityComponent.activityInjector();
        // The Lazy calls the synchronizer's get at most once, on first use, and reuses that result
        // afterwards.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(synchronizer));
        // mainViewModelProvider is called on every injection rather than once in the constructor.
        instance.mainActivityVMFactory = activityComponent.mainViewModelProvider();
        // This and the fields below are resolved from their providers now, so the screen keeps
        // whatever each provider returns at injection time.
        instance.sessionReader = appComponent.sessionManagerProvider.get();
        instance.officeHelper = appComponent.authorizationHandlerProvider.get();
        instance.networkStatusHelper = appComponent.connectivityMonitorProvider.get();
        instance.configuration = activityComponent.sessionProvider.get();
        instance.appEnvironmentHelper = appComponent.appEnvironmentHelper.get();
        instance.syncHelper = appComponent.syncHelperProvider.get();
        instance.firebaseRemoteConfigHelper = appComponent.firebaseRemoteConfigHelper.get();
        return instance;
    }
}
