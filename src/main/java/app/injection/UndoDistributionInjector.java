/*
 * Injects an undo-distribution screen with the activity injector, a view-model factory and
 * document helper. The constructor builds two local providers, a UseCaseProvider and a
 * PsSwitchingProvider. It feeds them, along with the activity component's box interactor factory
 * and three more providers, into one SyncUseCaseFactory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class UndoDistributionInjector implements AndroidInjector<UndoDistributionScreen> {

    public final ActivityComponent appComponent;

    public final SyncUseCaseFactory syncInteractor;

    public UndoDistributionInjector(AppComponent sessionComponent, ActivityComponent appComponent) {
        this.appComponent = appComponent;
        // Built over the session component's distributions repository, with 24 passed through. As
        // a local, it is created anew for each injector instance.
        UseCaseProvider dailyCounters = new UseCaseProvider(sessionComponent.distributionsRepositoryProvider, 24);
        // Takes eight providers and a trailing 1; only domainProvider and bfSwitchingProvider3
        // come from the activity component.
        PsSwitchingProvider psInteractor = new PsSwitchingProvider(sessionComponent.paymentInstrumentsRepositoryProvider,
                sessionComponent.cancelledDistributionsRepositoryProvider, sessionComponent.workManagerProvider, appComponent.domainProvider,
                appComponent.bfSwitchingProvider3, sessionComponent.dailyCountersSyncProvider, sessionComponent.syncStateProvider, 1);
        // Positional arguments, with the two locals in the second and third slots. The trailing 9
        // is passed through unchanged.
        syncInteractor = new SyncUseCaseFactory(appComponent.boxInteractorFactory,
                dailyCounters,
                psInteractor,
                sessionComponent.distributionInteractorProvider,
                appComponent.sessionProvider,
                sessionComponent.sessionManagerProvider,
                9);
    }

    @Override
    public final void inject(UndoDistributionScreen instance) {
        instance.androidInjector = appComponent.activityInjector();
        // A fresh Lazy per call resolves syncInteractor only when the factory first needs it.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncInteractor));
        instance.documentHelper = appComponent.documentHelperProvider.get();
    }
}
