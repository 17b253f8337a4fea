/*
 * Injects the CD distribution scanner screen. The constructor keeps both components and builds one
 * CDDistributeViewModelProvider from fourteen providers, all activity-scoped except the app-level
 * session manager. inject then copies the session manager, session and document helper values into
 * the screen and wraps the presenter in a lazy view-model factory. Providers are read at inject
 * time, so each screen gets whatever they return at that moment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDDistributeScannerScreenInjector implements AndroidInjector {
    /**
     * Kept because inject reads the session manager from the app component, not the activity one.
     */
    public final AppComponent parentComponent;
    public final ActivityComponent component;
    public final CDDistributeViewModelProvider presenter;

    public CDDistributeScannerScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.parentComponent = appComponent;
        this.component = activityComponent;
        // There are fourteen positional arguments, with three dailyCounters and two countries
        // variants, and dailyCountersUseCaseProvider6 comes before dailyCountersUseCaseProvider3. Match each one
        // to the constructor's order when editing.
        this.presenter = new CDDistributeViewModelProvider(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.dailyCountersUseCaseProvider5, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider6, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object instance) {
        CDDistributeScannerScreen injectee = (CDDistributeScannerScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.session = this.parentComponent.sessionManagerProvider.get();
        injectee.configuration = this.component.sessionProvider.get();
        injectee.documentHelper = this.component.documentHelperProvider.get();
        // Each inject creates a new lazy, so the presenter's get runs at most once per screen and
        // only when the factory first needs it.
        injectee.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
    }
}
