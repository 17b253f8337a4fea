/*
 * Gives each MZSimCardsSearchByCollectorScreen the android injector, session and document-helper
 * values fetched fresh from ActivityComponent providers, plus a view-model factory backed by one
 * SwitchingSyncFactory built in the constructor. initialize runs inside the constructor, so
 * syncInteractor is set before any inject call can read it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByCollectorScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

/**
 * Injects MZSimCardsSearchByCollectorScreen. AppComponent is used only during construction, for
 * module.sessionManagerProvider, and is not kept.
 */
public final class MzSimCardsCollectorInjector implements AndroidInjector<MZSimCardsSearchByCollectorScreen> {
    public final ActivityComponent component;

    /**
     * Shared by all screens filled by this injector; each inject wraps the same instance rather
     * than creating a new one.
     */
    public SwitchingSyncFactory syncInteractor;

    public MzSimCardsCollectorInjector(AppComponent module, ActivityComponent component) {
        // Only ActivityComponent is stored; inject needs nothing from AppComponent.
        this.component = component;

        initialize(module, component);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent module, ActivityComponent component) {
        // Created once per injector. module.sessionManagerProvider is the only argument taken from AppComponent,
        // and the order must match SwitchingSyncFactory.create.
        this.syncInteractor = SwitchingSyncFactory.create(
            component.distributionSwitchingProvider,
            component.dailyCountersUseCaseProvider3,
            component.bfSwitchingProvider,
            component.bfSwitchingProvider3,
            component.boxInteractorFactory2,
            component.documentHelperProvider,
            component.searchFieldsProvider,
            component.feedbackPlayerProvider,
            component.stringProvider,
            module.sessionManagerProvider,
            component.sessionProvider
        );
    }

    @Override
    public void inject(MZSimCardsSearchByCollectorScreen instance) {
        instance.androidInjector = component.activityInjector();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        // A fresh DoubleCheck lazy per inject defers syncInteractor's get until the screen's
        // factory first reads it.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
    }
}
