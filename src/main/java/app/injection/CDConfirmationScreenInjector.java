/*
 * Injects a CDConfirmationScreen with its child injector, session objects, document helper and a
 * scanner view-model factory. The view-model provider is assembled once in the constructor from
 * fourteen providers, taken mostly from the activity component plus the app component's session
 * manager. Every inject call reuses that provider. Each screen gets its own lazy wrapper, which
 * asks the provider for a value only when first read and returns that same value afterwards.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDConfirmationScreenInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public final pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider presenter;

    @Override
    public void inject(Object object) {
        CDConfirmationScreen cdConfirmationScreen = (CDConfirmationScreen)object;
        ActivityComponent screenComponentTmp = this.screenComponent;
        cdConfirmationScreen.androidInjector = screenComponentTmp.activityInjector();
        // The same session-manager provider is read again further down for sessionHolder. Whether
        // both fields receive one object depends on how that provider is scoped.
        cdConfirmationScreen.session = this.appComponent.sessionManagerProvider.get();
        cdConfirmationScreen.configuration = screenComponentTmp.sessionProvider.get();
        cdConfirmationScreen.documentHelper = screenComponentTmp.documentHelperProvider.get();
        cdConfirmationScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
        cdConfirmationScreen.sessionHolder = this.appComponent.sessionManagerProvider.get();
        this.appComponent.connectivityMonitorProvider.get();
    }

    public CDConfirmationScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
        // Built once per injector, so every screen injected through this instance shares this
        // provider object. The arguments are positional and must follow the provider's constructor
        // order exactly.
        this.presenter = new pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider(screenComponent.bfSwitchingProvider, screenComponent.paymentInstrumentUseCaseProvider, screenComponent.dailyCountersUseCaseProvider5, screenComponent.distributionSwitchingProvider, screenComponent.distributionUseCaseProvider, screenComponent.dailyCountersUseCaseProvider6, screenComponent.dailyCountersUseCaseProvider3, screenComponent.searchFieldsProvider, appComponent.sessionManagerProvider, screenComponent.documentHelperProvider, screenComponent.sessionProvider, screenComponent.bfSwitchingProvider3, screenComponent.feedbackPlayerProvider, screenComponent.stringProvider);
    }
}
