/*
 * Injects an MLSearchByScreen. The constructor obtains one MultiCountryDistributeViewModelProvider
 * through createMl from ten activity-level providers and two application-level values. inject then
 * sets the activity injector, session store, configuration and document helper, plus a view-model
 * factory lazily backed by that shared provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLSearchByScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLSearchByScreenInjector implements AndroidInjector<MLSearchByScreen> {
    public final AppComponent module;
    public final ActivityComponent component;
    public final MultiCountryDistributeViewModelProvider presenter;


    public MLSearchByScreenInjector(
            AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
        // createMl takes a different argument list from the createMz call in
        // MZScopecardsSearchByScreenInjector; the order here must follow createMl's parameters.
        this.presenter = MultiCountryDistributeViewModelProvider.createMl(component.bfSwitchingProvider,
        component.bfSwitchingProvider3,
        component.boxInteractorFactory2,
        component.distributionSwitchingProvider,
        component.dailyCountersUseCaseProvider3,
        component.searchFieldsProvider,
        module.sessionManagerProvider,
        component.documentHelperProvider,
        component.sessionProvider,
        component.feedbackPlayerProvider,
                component.stringProvider,
        module.dailyCountersUseCase3);
    }

    @Override
    public void inject(MLSearchByScreen instance) {
        injectMLSearchByScreen(instance);
    }

    private MLSearchByScreen injectMLSearchByScreen(MLSearchByScreen instance) {
        instance.androidInjector = component.activityInjector();
        instance.sessionStore = module.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        // Each inject call wraps the same presenter provider in a new lazy handle, so its get()
        // runs at most once per handle.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
