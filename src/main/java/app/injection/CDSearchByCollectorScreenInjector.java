/*
 * Injects a CDSearchByCollectorScreen. The constructor gathers fourteen providers, all but one
 * from the activity component, into a CDDistributeViewModelProvider. inject then casts the target
 * and sets its android injector, session, configuration, document helper and shared scanner
 * view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByCollectorScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDSearchByCollectorScreenInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityComponent component;
    public final CDDistributeViewModelProvider searchByCollectorInteractor;

    public CDSearchByCollectorScreenInjector(AppComponent component, ActivityComponent c) {
        super();
        this.appComponent = component;
        this.component = c;
        // sessionManagerProvider is the only argument taken from the app component. The screen's
        // session field below is read from that same provider, so the view model and the screen
        // draw on one source.
        CDDistributeViewModelProvider viewModelProvider = new CDDistributeViewModelProvider(c.bfSwitchingProvider, c.paymentInstrumentUseCaseProvider, c.dailyCountersUseCaseProvider5, c.distributionSwitchingProvider, c.distributionUseCaseProvider, c.dailyCountersUseCaseProvider6, c.dailyCountersUseCaseProvider3, c.searchFieldsProvider, component.sessionManagerProvider, c.documentHelperProvider, c.sessionProvider, c.bfSwitchingProvider3, c.feedbackPlayerProvider, c.stringProvider);
        this.searchByCollectorInteractor = viewModelProvider;
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object object) {
        final CDSearchByCollectorScreen cDSearchByCollectorScreen;
        cDSearchByCollectorScreen = (CDSearchByCollectorScreen) object;
        // Each field is read from its provider at inject time, so the values are whatever the
        // providers return when the screen is injected.
        cDSearchByCollectorScreen.androidInjector = this.component.activityInjector();
        cDSearchByCollectorScreen.session = this.appComponent.sessionManagerProvider.get();
        cDSearchByCollectorScreen.configuration = this.component.sessionProvider.get();
        cDSearchByCollectorScreen.documentHelper = this.component.documentHelperProvider.get();
        cDSearchByCollectorScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.searchByCollectorInteractor));
    }
}
