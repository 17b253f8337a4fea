/*
 * Wires an SYScopecardsDistributionScreen. The constructor builds one SynchronizationScopeProvider
 * from ten activity-component providers, the app component's session manager provider and the
 * literal 1. inject then copies session, configuration and document helper into the screen from
 * provider get calls and wraps the stored provider in a new lazy view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.SynchronizationScopeProvider;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SYScopecardsScreenInjector implements AndroidInjector<SYScopecardsDistributionScreen> {

    public final AppComponent parentComponent;

    public final ActivityComponent component;

    public final SynchronizationScopeProvider interactor;

    public SYScopecardsScreenInjector(AppComponent parentComponent, ActivityComponent component) {
        this.parentComponent = parentComponent;
        this.component = component;
        // Arguments bind by position, and the trailing literal fills the last parameter. This
        // object is built once and is shared by every inject call on this injector.
        this.interactor = new SynchronizationScopeProvider(
                component.paymentInstrumentUseCaseProvider,
                component.bfSwitchingProvider,
                component.distributionUseCaseProvider,
                component.bfSwitchingProvider3,
                component.distributionSwitchingProvider,
                component.dailyCountersUseCaseProvider3,
                parentComponent.sessionManagerProvider,
                component.documentHelperProvider,
                component.sessionProvider,
                component.feedbackPlayerProvider,
                component.stringProvider,
                1
        );
    }

    @Override
    public final void inject(SYScopecardsDistributionScreen instance) {
        injectSYScopecardsDistributionScreen(instance, component);
    }

    private SYScopecardsDistributionScreen injectSYScopecardsDistributionScreen(SYScopecardsDistributionScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        instance.session = parentComponent.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        // The lazy wrapper is new for each screen. That screen's first view-model lookup calls the
        // shared provider once, and later lookups reuse the cached result.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        return instance;
    }
}
