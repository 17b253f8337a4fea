/*
 * Injects the NS distribution scanner screen. It sets the activity injector, pulls session,
 * configuration and document helper from their providers on each call, and gives the screen a
 * ViewModelFactory over a CardsTeldaTixProvider built once per injector. The app component is kept
 * as a field because inject reads its sessionManagerProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.CardsTeldaTixProvider;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSDistributionScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NSDistributionScannerMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    /**
     * Built once in the constructor, so every screen this injector handles is given the same
     * CardsTeldaTixProvider instance as its source.
     */
    public final CardsTeldaTixProvider screenPresenterFactory;

    public NSDistributionScannerMembersInjector(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
        // The trailing 0 is passed to CardsTeldaTixProvider as given. The positional
        // arguments must keep its constructor order.
        screenPresenterFactory = new CardsTeldaTixProvider(sessionComponent.paymentInstrumentUseCaseProvider,sessionComponent.bfSwitchingProvider,sessionComponent.bfSwitchingProvider3,sessionComponent.distributionSwitchingProvider,sessionComponent.dailyCountersUseCaseProvider3,appComponent.sessionManagerProvider,sessionComponent.documentHelperProvider,sessionComponent.sessionProvider,sessionComponent.searchFieldsProvider,sessionComponent.feedbackPlayerProvider,sessionComponent.stringProvider, 0);
    }

    @Override
    public void inject(Object object) {
        NSDistributionScannerScreen screen = (NSDistributionScannerScreen) object;
        ((NSDistributionScannerScreen) object).androidInjector = sessionComponent.activityInjector();
        // Session, configuration and documentHelper each come from a get call made during inject,
        // so they reflect whatever the providers return at that moment.
        screen.session = appComponent.sessionManagerProvider.get();
        screen.configuration = sessionComponent.sessionProvider.get();
        screen.documentHelper = sessionComponent.documentHelperProvider.get();
        // None of these assignments reads another, so their order here carries no dependency. The
        // lazy wrapper defers the source's get until a view model is first requested.
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(screenPresenterFactory));
    }
}
