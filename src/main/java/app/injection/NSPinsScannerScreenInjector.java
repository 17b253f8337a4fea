/*
 * Wires an NSPinsDistributionScannerScreen. The constructor builds one PinsTeldaTixProvider from
 * eleven activity-component providers and the app component's session manager provider. inject
 * fills the screen's session store, configuration and document helper from provider get calls and
 * wraps the stored provider in a new lazy view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.PinsTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NSPinsScannerScreenInjector implements AndroidInjector<NSPinsDistributionScannerScreen> {

    public final AppComponent parentComponent;

    public final ActivityComponent component;

    public final PinsTeldaTixProvider presenter;

    public NSPinsScannerScreenInjector(AppComponent parentComponent, ActivityComponent component) {
        this.parentComponent = parentComponent;
        this.component = component;
        // Both paymentInstrumentUseCaseProvider and paymentInstrumentUseCaseProvider2 are passed,
        // in the first and tenth positions. Arguments bind by position, so swapping them would
        // change which one each parameter receives.
        this.presenter = new PinsTeldaTixProvider(
                component.paymentInstrumentUseCaseProvider,
                component.bfSwitchingProvider,
                component.bfSwitchingProvider3,
                component.analyticsSwitchingProvider,
                component.distributionSwitchingProvider,
                component.dailyCountersUseCaseProvider3,
                parentComponent.sessionManagerProvider,
                component.documentHelperProvider,
                component.sessionProvider,
                component.paymentInstrumentUseCaseProvider2,
                component.feedbackPlayerProvider,
                component.stringProvider
        );
    }

    @Override
    public final void inject(NSPinsDistributionScannerScreen instance) {
        injectNSPinsDistributionScannerScreen(instance, component);
    }

    private NSPinsDistributionScannerScreen injectNSPinsDistributionScannerScreen(NSPinsDistributionScannerScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        // These gets run at injection time, so the screen keeps the values the providers return
        // then rather than the providers themselves.
        instance.sessionStore = parentComponent.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
