/*
 * Injects an NSPinsDistributionConfirmationScreen. A PinsTeldaTixProvider is assembled once in the
 * constructor from activity and app providers. Each inject call then fills the screen's injector,
 * session fields, configuration, document helper and view-model factory, and resolves the
 * office-name resolver. Both components are kept because inject reads providers from each.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.data.network.OfficeNameResolver;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.PinsTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NSPinsDistributionConfirmationScreenMembersInjector implements AndroidInjector {
    public final PinsTeldaTixProvider presenter;

    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public NSPinsDistributionConfirmationScreenMembersInjector(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Two separate payment-instrument providers are passed: paymentInstrumentUseCaseProvider
        // first and paymentInstrumentUseCaseProvider2 near the end. Their positions must match the
        // constructor's parameter order.
        this.presenter = new PinsTeldaTixProvider(activityComponent.paymentInstrumentUseCaseProvider, activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.analyticsSwitchingProvider, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.paymentInstrumentUseCaseProvider2, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object screen) {
        NSPinsDistributionConfirmationScreen injectee = (NSPinsDistributionConfirmationScreen) screen;
        injectee.androidInjector = activityComponent.activityInjector();
        // sessionStore here and sessionScope below each come from their own
        // sessionManagerProvider.get() call; whether both hold the same object depends on how that
        // provider is scoped.
        injectee.sessionStore = appComponent.sessionManagerProvider.get();
        injectee.configuration = activityComponent.sessionProvider.get();
        injectee.documentHelper = activityComponent.documentHelperProvider.get();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        injectee.sessionScope = appComponent.sessionManagerProvider.get();
        // Resolved here although the screen does not keep the instance.
        OfficeNameResolver officeNameResolver = appComponent.authorizationHandlerProvider.get();
    }
}
