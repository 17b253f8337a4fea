/*
 * Injects the SY scope-card distribution confirmation screen. The constructor builds one
 * SynchronizationScopeProvider from eleven providers, all activity-scoped except the session
 * manager, plus a trailing 1. inject then copies the session manager, session and document helper
 * values into the screen, adds a lazy view-model factory over that presenter, and reads the
 * connectivity monitor provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.SynchronizationScopeProvider;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SYScopecardsDistributionConfirmationScreenInjector implements AndroidInjector {
    public final AppComponent parentComponent;
    public final ActivityComponent component;
    public final SynchronizationScopeProvider presenter;

    public SYScopecardsDistributionConfirmationScreenInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.parentComponent = appComponent;
        this.component = activityComponent;
        this.presenter = new SynchronizationScopeProvider(activityComponent.paymentInstrumentUseCaseProvider, activityComponent.bfSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.bfSwitchingProvider3, activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, 1);
    }

    @Override
    public final void inject(Object instance) {
        SYScopecardsDistributionConfirmationScreen injectee = (SYScopecardsDistributionConfirmationScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.session = this.parentComponent.sessionManagerProvider.get();
        injectee.configuration = this.component.sessionProvider.get();
        injectee.documentHelper = this.component.documentHelperProvider.get();
        // The lazy runs presenter.get at most once for this screen.
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.presenter));
        // This is the second call to sessionManagerProvider.get in this method; sessionReader and
        // session are the same object only if that provider is scoped.
        injectee.sessionReader = this.parentComponent.sessionManagerProvider.get();
        // The instance is obtained but not assigned to the screen.
        this.parentComponent.connectivityMonitorProvider.get();
    }
}
