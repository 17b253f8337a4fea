/*
 * Wires a DistributionSwitchingProvider for the redemption scanner screen in the constructor. It
 * draws on app-component providers, activity-component providers and several providers built here.
 * The nested payment-instruments repository feeds four of the new providers, and the
 * payment-instruments repository feeds three. The session and daily-counters providers are shared
 * by the box interactor and box use case factories. inject gives the screen its android injector,
 * a lazily resolved ViewModelFactory over that provider and the current session configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.data.BoxPiRepository;
import pl.velvenix.wfppit.data.BoxRepository;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.redemption.scanner.RedemptionScannerScreen;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class RedemptionScannerScreenInjector implements AndroidInjector<Object> {
    public final ActivityComponent component;
    public final DistributionSwitchingProvider distributionInteractor;

    /**
     * component is the AppComponent and component2 the ActivityComponent; only the latter is kept
     * as a field.
     */
    public RedemptionScannerScreenInjector(AppComponent component, ActivityComponent component2) {
        this.component = component2;
        Provider<NestedPaymentInstrumentsRepository> nestedRepository = component.nestedPaymentInstrumentsRepositoryProvider;
        DistributionUseCaseProvider distributionUseCaseProvider = new DistributionUseCaseProvider(nestedRepository, 26);
        UseCaseProvider dailyCountersUseCaseProvider = new UseCaseProvider(nestedRepository, 27);
        // analyticsSwitchingProvider takes dailyCountersUseCaseProvider as an argument, so that
        // provider has to be built on the line before.
        SwitchingProvider analyticsSwitchingProvider = new SwitchingProvider(dailyCountersUseCaseProvider, nestedRepository, 18);
        // Both raw casts are unchecked, so the element types of beneficiariesRepositoryProvider
        // and sessionManagerProvider are not verified here.
        Provider<BoxRepository> boxRepository = (Provider) component.beneficiariesRepositoryProvider;
        Provider<UserSessionReader> session = (Provider) component.sessionManagerProvider;
        UseCaseProvider dailyCountersProvider = component2.dailyCountersUseCaseProvider2;
        BoxInteractorFactory boxInteractorFactory = new BoxInteractorFactory(nestedRepository, boxRepository, session, dailyCountersProvider, 4);
        Provider<PaymentInstrumentsRepository> paymentInstrumentsRepository = component.paymentInstrumentsRepositoryProvider;
        Provider<BoxPiRepository> boxPiRepository = component.boxPiRepositoryProvider;
        // SwitchingProvider is imported from the analytics package, so the country-level
        // SwitchingProvider from pl.velvenix.data.countries.bf has to be written with its full
        // name.
        pl.velvenix.data.countries.bf.SwitchingProvider countriesSwitchingProvider = component2.bfSwitchingProvider3;
        DomainProvider domainProvider = new DomainProvider(paymentInstrumentsRepository, boxPiRepository, countriesSwitchingProvider, 2);
        BoxPiSwitchingProvider boxPiSwitchingProvider = component2.boxPiSwitchingProvider;
        pl.velvenix.data.countries.bf.SwitchingProvider countriesBoxPiProvider = new pl.velvenix.data.countries.bf.SwitchingProvider(boxPiSwitchingProvider, paymentInstrumentsRepository, 18);
        DistributionUseCaseProvider boxDistributionProvider = component.distributionRecordsProvider;
        BoxUseCaseFactory boxUseCaseFactory = new BoxUseCaseFactory(paymentInstrumentsRepository, boxDistributionProvider, session, dailyCountersProvider, 2);
        SwitchingProvider analyticsProvider = component.distributionSiteRefreshProvider;
        Provider<CountrySessionConfig> sessionProvider = component2.sessionProvider;
        // Argument order must match the DistributionSwitchingProvider constructor.
        // analyticsProvider and analyticsSwitchingProvider are both analytics SwitchingProvider,
        // so swapping them would still compile.
        this.distributionInteractor = new DistributionSwitchingProvider(analyticsProvider, distributionUseCaseProvider, analyticsSwitchingProvider, boxInteractorFactory, domainProvider, countriesBoxPiProvider, boxUseCaseFactory, session, sessionProvider, 4);
    }

    @Override
    public final void inject(Object o) {
        RedemptionScannerScreen screen = (RedemptionScannerScreen) o;
        ActivityComponent component = this.component;
        screen.androidInjector = component.activityInjector();
        // DoubleCheck.lazy holds off calling the provider until the factory first needs the view
        // model.
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.distributionInteractor));
        screen.configuration = component.sessionProvider.get();
    }
}
