/*
 * Injects a JOSimCardVerificationScreen with two view-model factories, a phone-number interactor
 * and a network status helper. Both view-model sources are built once in the constructor from
 * transfer-related app-component providers and the activity component's syncServiceFactory3, which
 * they share. Inject wraps each source in a new lazy per screen. The app component is kept as a
 * field because inject still reads its connectivity monitor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class JOSimCardVerificationScreenInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    /**
     * The source for vmFactory. SyncUseCaseFactory.create receives the result of
     * SyncServiceFactory.ofAnalytics over the transfer repository provider, plus the transfer
     * list, transfer interactor, session manager, feedback player and sync service providers.
     */
    public final pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory simCardVerificationInteractor;

    /**
     * The source for simCardVmFactory: a DomainProvider over the transfer fetch and transfer
     * status providers.
     */
    public final pl.velvenix.wfppit.data.DomainProvider simCardsRepository;

    @Override
    public void inject(Object object) {
        JOSimCardVerificationScreen joSimCardVerificationScreen = (JOSimCardVerificationScreen)object;
        joSimCardVerificationScreen.androidInjector = this.screenComponent.activityInjector();
        joSimCardVerificationScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.simCardVerificationInteractor));
        joSimCardVerificationScreen.simCardVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.simCardsRepository));
        // A new interactor is made on every inject call instead of being taken from a
        // component.
        joSimCardVerificationScreen.getHiddenPhoneNumberInteractor = new interactor.GetHiddenPhoneNumberInteractor();
        // This value is fetched from the provider on each inject, so whether screens share one
        // monitor depends on that provider's scope.
        joSimCardVerificationScreen.networkStatusHelper = this.appComponent.connectivityMonitorProvider.get();
    }

    public JOSimCardVerificationScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
        this.simCardVerificationInteractor = SyncUseCaseFactory.create(SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider), appComponent.transferListProvider, appComponent.transferInteractorProvider, appComponent.sessionManagerProvider, screenComponent.feedbackPlayerProvider, screenComponent.syncServiceFactory3);
        this.simCardsRepository = new DomainProvider(appComponent.transferFetchProvider, appComponent.transferStatusProvider, screenComponent.syncServiceFactory3, 16);
    }
}
