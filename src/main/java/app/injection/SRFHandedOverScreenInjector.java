/*
 * Builds a CardsDistributionInteractorFactory in the constructor for the send/receive flow's
 * handed-over screen. It combines app-level session, box use case and refresh helper providers
 * with activity-level sync, switching and session config providers, plus a counters provider
 * derived here. inject sets the android injector, a lazily resolved ViewModelFactory, an
 * SRFRefreshHelper and the session configuration. The refresh helper provider reaches the screen
 * twice: through the interactor factory and by a direct get().
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.CardsDistributionInteractorFactory;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class SRFHandedOverScreenInjector implements AndroidInjector<Object> {
    public final AppComponent module;
    public final ActivityComponent component;
    public final CardsDistributionInteractorFactory cardsInteractor;

    public SRFHandedOverScreenInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
        // The counters provider is derived here from the app's payment-instruments repository
        // provider, rather than taken from a component field.
        UseCaseProvider dailyCountersUseCaseProvider = UseCaseProvider.create(module.paymentInstrumentsRepositoryProvider);
        Provider<UserSessionReader> session = (Provider) module.sessionManagerProvider;
        DistributionUseCaseProvider handedOverDistributionProvider = module.boxUseCaseProvider;
        // syncUseCaseFactory2c and syncUseCaseFactory2d share the SyncUseCaseFactory2 type, so
        // swapping their slots in the constructor call would still compile. Keep them in the
        // constructor's order.
        SyncUseCaseFactory2 syncUseCaseFactory = component.syncUseCaseFactory2c;
        SwitchingProvider countriesSwitchingProvider = component.bfSwitchingProvider3;
        BoxPiSwitchingProvider boxPiSwitchingProvider = component.boxPiSwitchingProvider;
        SyncUseCaseFactory2 syncUseCaseFactory2 = component.syncUseCaseFactory2d;
        Provider<CountrySessionConfig> sessionProvider = component.sessionProvider;
        Provider<SRFRefreshHelper> srfRefreshHelper = module.srfRefreshHelperProvider;
        this.cardsInteractor = new CardsDistributionInteractorFactory(session, handedOverDistributionProvider, syncUseCaseFactory, countriesSwitchingProvider, dailyCountersUseCaseProvider, boxPiSwitchingProvider, syncUseCaseFactory2, sessionProvider, srfRefreshHelper, 2);
    }

    @Override
    public final void inject(Object o) {
        SRFHandedOverScreen screen = (SRFHandedOverScreen) o;
        ActivityComponent component = this.component;
        screen.androidInjector = component.activityInjector();
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.cardsInteractor));
        // Fetched directly from the app component's provider on each inject, separately from the
        // interactor factory's copy of the same provider.
        screen.srfRefreshHelper = this.module.srfRefreshHelperProvider.get();
        screen.configuration = component.sessionProvider.get();
    }
}
