/*
 * Injects an NGConfirmationScreen. The constructor obtains one
 * MultiCountryDistributeViewModelProvider from the static createNg method, passing fifteen
 * activity-level and app-level providers, and keeps it for the injector's life. inject casts the
 * screen and assigns, in order, the activity injector, session values from both components and a
 * document helper. It then sets a lazy view-model factory over the stored provider and a user
 * session reader.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.data.network.OfficeNameResolver;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class NGConfirmationScreenInjector implements AndroidInjector {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    /**
     * Created once per injector through createNg rather than a constructor; every inject on this
     * instance wraps the same object.
     */
    public final MultiCountryDistributeViewModelProvider distributionStore;

    public NGConfirmationScreenInjector(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
        // Arguments are positional, so their order must match the createNg parameter list.
        distributionStore = MultiCountryDistributeViewModelProvider.createNg(
                parent.analyticsSwitchingProvider,
                parent.bfSwitchingProvider,
                parent.paymentProvider,
                parent.distributionSwitchingProvider,
                parent.countersProvider2,
                parent.dailyCountersProvider,
                parent.searchFieldsProvider,
                mainComponent.sessionManagerProvider,
                parent.documentHelperProvider,
                parent.sessionProvider,
                parent.bfSwitchingProvider3,
                parent.boxInteractorFactory2,
                parent.paymentInstrumentUseCaseProvider2,
                parent.feedbackPlayerProvider,
                parent.stringProvider);
    }

    @Override
    public final void inject(Object screen) {
        NGConfirmationScreen confirmationScreen = (NGConfirmationScreen) screen;
        confirmationScreen.androidInjector = parent.activityInjector();

        // session and userSessionReader both come from mainComponent.sessionManagerProvider.get(). They are the
        // same object only if that provider returns a single instance.
        confirmationScreen.session = mainComponent.sessionManagerProvider.get();

        confirmationScreen.configuration = parent.sessionProvider.get();

        confirmationScreen.documentHelper = parent.documentHelperProvider.get();

        // Wrapping in DoubleCheck.lazy defers distributionStore.get() until the screen's
        // view-model factory first asks, then keeps that result.
        confirmationScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(distributionStore));

        confirmationScreen.userSessionReader = mainComponent.sessionManagerProvider.get();

        // Obtained but not used here.
        OfficeNameResolver officeNameResolver = mainComponent.officeNameResolver.get();
    }
}
