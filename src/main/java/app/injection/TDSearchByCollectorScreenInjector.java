/*
 * Builds a TDDistributeViewModelProvider in the constructor from twelve providers: eleven from the
 * activity component and the session manager provider from the app component. inject gives a
 * TDSearchByCollectorScreen its android injector, session reader, session configuration, document
 * helper and a view model factory over that provider. The session manager, document helper and
 * session config providers serve twice: they are passed to the view model provider and read with
 * get() for the screen's own fields.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class TDSearchByCollectorScreenInjector implements AndroidInjector<Object> {
    public final AppComponent module;
    public final ActivityComponent component;
    public final TDDistributeViewModelProvider collectorPresenter;

    public TDSearchByCollectorScreenInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
        // bfSwitchingProvider and bfSwitchingProvider3, a few lines below, are both country-level
        // SwitchingProvider, so the compiler cannot tell their two slots apart. The order in the
        // constructor call must match the constructor.
        SwitchingProvider countriesProvider = component.bfSwitchingProvider;
        PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider = component.paymentInstrumentUseCaseProvider;
        DistributionSwitchingProvider distributionSwitchingProvider = component.distributionSwitchingProvider;
        DistributionUseCaseProvider distributionUseCaseProvider = component.distributionUseCaseProvider;
        UseCaseProvider dailyCountersUseCaseProvider = component.dailyCountersUseCaseProvider3;
        Provider<SearchFieldsState> searchFieldsState = component.searchFieldsProvider;
        // The raw cast is unchecked, so the compiler does not confirm that sessionManagerProvider
        // yields a UserSessionReader.
        Provider<UserSessionReader> session = (Provider) module.sessionManagerProvider;
        Provider<DocumentHelper> documentHelper = component.documentHelperProvider;
        Provider<CountrySessionConfig> sessionProvider = component.sessionProvider;
        SwitchingProvider countriesSwitchingProvider = component.bfSwitchingProvider3;
        Provider<FeedbackPlayer> feedbackPlayerProvider = component.feedbackPlayerProvider;
        Provider<StringProvider> stringProvider = component.stringProvider;
        this.collectorPresenter = new TDDistributeViewModelProvider(countriesProvider, paymentInstrumentUseCaseProvider, distributionSwitchingProvider, distributionUseCaseProvider, dailyCountersUseCaseProvider, searchFieldsState, session, documentHelper, sessionProvider, countriesSwitchingProvider, feedbackPlayerProvider, stringProvider);
    }

    @Override
    public final void inject(Object o) {
        TDSearchByCollectorScreen screen = (TDSearchByCollectorScreen) o;
        ActivityComponent component = this.component;
        screen.androidInjector = component.activityInjector();
        // This get() uses the same sessionManagerProvider that was handed to collectorPresenter,
        // so the screen and its view model draw the session from one source.
        screen.session = this.module.sessionManagerProvider.get();
        screen.configuration = component.sessionProvider.get();
        screen.documentHelper = component.documentHelperProvider.get();
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.collectorPresenter));
    }
}
