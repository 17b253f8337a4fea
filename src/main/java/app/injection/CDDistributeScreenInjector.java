/*
 * Injects a CDDistributeScreen. The constructor assembles one CDDistributeViewModelProvider from
 * fourteen providers, thirteen from the activity component and the session manager provider from
 * the application component. Each inject call then sets the screen's activity injector, session,
 * configuration and document helper from their providers. It also gives the screen a view-model
 * factory that is lazily backed by that shared presenter provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDDistributeScreenInjector implements AndroidInjector<CDDistributeScreen> {
    public final AppComponent module;
    public final ActivityComponent component;
    public final CDDistributeViewModelProvider presenter;


    public CDDistributeScreenInjector(
            AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
        // Arguments are positional, so the order of these fourteen providers follows the
        // constructor's parameter list and must be kept when one is added or removed.
        this.presenter = new CDDistributeViewModelProvider(
            component.bfSwitchingProvider,
            component.paymentInstrumentUseCaseProvider,
            component.dailyCountersUseCaseProvider5,
            component.distributionSwitchingProvider,
            component.distributionUseCaseProvider,
            component.dailyCountersUseCaseProvider6,
            component.dailyCountersUseCaseProvider3,
            component.searchFieldsProvider,
            module.sessionManagerProvider,
                component.documentHelperProvider,
                component.sessionProvider,
                component.bfSwitchingProvider3,
                component.feedbackPlayerProvider,
                component.stringProvider
        );
    }

    @Override
    public void inject(CDDistributeScreen instance) {
        injectCDDistributeScreen(instance);
    }

    private CDDistributeScreen injectCDDistributeScreen(CDDistributeScreen instance) {
        instance.androidInjector = component.activityInjector();
        // Each field is read through get() at injection time, so the screen receives whatever
        // instance the provider returns at that moment.
        instance.session = module.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
