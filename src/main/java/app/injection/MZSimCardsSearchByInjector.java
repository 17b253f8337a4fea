/*
 * Injects a SIM-card search screen with the activity injector, configuration, document helper and
 * a view-model factory. The constructor obtains a SwitchingSyncFactory from its static create
 * method using eleven providers. Only the session manager comes from the session-level component,
 * which is not stored because inject reads nothing else from it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZSimCardsSearchByInjector implements AndroidInjector<MZSimCardsSearchByScreen> {
    public final ActivityComponent appComponent;
    public final SwitchingSyncFactory searchPresenter;

    public MZSimCardsSearchByInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.appComponent = appComponent;

        // Arguments bind by position, so any change to the create signature must be mirrored here
        // in the same order. Here the session manager and session providers come last.
        this.searchPresenter = SwitchingSyncFactory.create(appComponent.distributionSwitchingProvider,
                appComponent.dailyCountersUseCaseProvider3,
                appComponent.bfSwitchingProvider, appComponent.bfSwitchingProvider3, appComponent.boxInteractorFactory2,
                appComponent.documentHelperProvider, appComponent.searchFieldsProvider,
                appComponent.feedbackPlayerProvider,
                appComponent.stringProvider, sessionComponent.sessionManagerProvider, appComponent.sessionProvider);
    }

    @Override
    public final void inject(MZSimCardsSearchByScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        instance.configuration = appComponent.sessionProvider.get();
        instance.documentHelper = appComponent.documentHelperProvider.get();
        // A fresh Lazy per call resolves searchPresenter on first use and caches it for this
        // screen.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(searchPresenter));
    }
}
