/*
 * Wires an MLWitnessesListScreen. The constructor obtains one
 * MultiCountryDistributeViewModelProvider from the static createMl builder, feeding it ten
 * activity-component providers plus the app component's session manager and config values
 * providers. inject then fills the screen's session store, configuration and document helper from
 * provider get calls and wraps the shared provider in a new lazy view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLWitnessesListScreenInjector implements AndroidInjector<MLWitnessesListScreen> {
    public final AppComponent parentComponent;

    public final ActivityComponent component;

    public final MultiCountryDistributeViewModelProvider presenter;

    public MLWitnessesListScreenInjector(AppComponent parentComponent, ActivityComponent component) {
        this.parentComponent = parentComponent;
        this.component = component;
        // createMl takes its own argument list, distinct from the createMz and createNg calls in
        // this package. It runs once, so every screen injected here shares the resulting provider.
        this.presenter =
                MultiCountryDistributeViewModelProvider.createMl(
                        component.bfSwitchingProvider,
                        component.bfSwitchingProvider3,
                        component.boxInteractorFactory2,
                        component.distributionSwitchingProvider,
                        component.dailyCountersUseCaseProvider3,
                        component.searchFieldsProvider,
                        parentComponent.sessionManagerProvider,
                        component.documentHelperProvider,
                        component.sessionProvider,
                        component.feedbackPlayerProvider,
                        component.stringProvider,
                        parentComponent.configValuesProvider);
    }

    @Override
    public final void inject(MLWitnessesListScreen instance) {
        injectMultiCountryWitnessesListScreen(instance, component);
    }

    private MLWitnessesListScreen injectMultiCountryWitnessesListScreen(
            MLWitnessesListScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        // sessionStore and configuration come from different components: the first from the app
        // component's session manager, the second from the activity component's session provider.
        instance.sessionStore = parentComponent.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
