/*
 * Injects the NS PINs-distribution card-scanning screen. The constructor builds one
 * PinsTeldaTixProvider from twelve providers, with only the session manager coming from the app
 * component. inject copies the session manager into sessionStore, the session into configuration,
 * and the document helper into the screen, and adds a lazy view-model factory over that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.PinsTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NSPinsDistributionScanCardScreenInjector implements AndroidInjector {
    public final AppComponent parentComponent;
    public final ActivityComponent component;
    public final PinsTeldaTixProvider presenter;

    public NSPinsDistributionScanCardScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.parentComponent = appComponent;
        this.component = activityComponent;
        // paymentInstrumentUseCaseProvider and paymentInstrumentUseCaseProvider2 sit first and
        // tenth, and the two bfSwitchingProvider variants sit second and third. Keep them in the
        // constructor's order.
        this.presenter = new PinsTeldaTixProvider(activityComponent.paymentInstrumentUseCaseProvider, activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.analyticsSwitchingProvider, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.paymentInstrumentUseCaseProvider2, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object instance) {
        NSPinsDistributionScanCardScreen injectee = (NSPinsDistributionScanCardScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.sessionStore = this.parentComponent.sessionManagerProvider.get();
        injectee.configuration = this.component.sessionProvider.get();
        injectee.documentHelper = this.component.documentHelperProvider.get();
        // Each inject wraps the same presenter in a new lazy, so its get runs once per screen.
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
    }
}
