/*
 * Wires a CDModifyIdScreen. The constructor builds one CDDistributeViewModelProvider from fourteen
 * providers: thirteen come from the activity component and the session manager provider comes from
 * the app component. inject then passes the screen to a private helper that copies session,
 * configuration, document helper and registry values into its fields and wraps the shared provider
 * in a fresh view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDModifyIdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDModifyIdScreenInjector implements AndroidInjector<CDModifyIdScreen> {

    public final AppComponent parentComponent;

    public final ActivityComponent component;

    public final CDDistributeViewModelProvider interactor;

    public CDModifyIdScreenInjector(AppComponent parentComponent, ActivityComponent component) {
        this.parentComponent = parentComponent;
        this.component = component;
        // Arguments are matched by position, so this order has to follow the constructor's
        // parameter list. The object is built once here and is reused by every later inject call.
        this.interactor = new CDDistributeViewModelProvider(
                component.bfSwitchingProvider,
                component.paymentInstrumentUseCaseProvider,
                component.dailyCountersUseCaseProvider5,
                component.distributionSwitchingProvider,
                component.distributionUseCaseProvider,
                component.dailyCountersUseCaseProvider6,
                component.dailyCountersUseCaseProvider3,
                component.searchFieldsProvider,
                parentComponent.sessionManagerProvider,
                component.documentHelperProvider,
                component.sessionProvider,
                component.bfSwitchingProvider3,
                component.feedbackPlayerProvider,
                component.stringProvider
        );
    }

    @Override
    public final void inject(CDModifyIdScreen instance) {
        injectCDModifyIdScreen(instance, component);
    }

    private CDModifyIdScreen injectCDModifyIdScreen(CDModifyIdScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        // Each of these reads calls get on its provider at injection time, so the screen holds
        // whatever value the provider returns at that moment, not the provider itself.
        instance.session = parentComponent.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        // A new lazy wrapper is made on each inject call. The first view-model lookup on each
        // screen calls the shared provider once and caches the result for that screen.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        instance.modifyIdScreenRegistry = component.searchFieldsProvider.get();
        return instance;
    }
}
