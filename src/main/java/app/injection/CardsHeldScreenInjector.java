/*
 * Injects an SRFCardsHeldScreen. The constructor assembles one DomainProvider from a
 * SwitchingProvider over the box repository and from activity-level providers. inject hands that
 * object to a lazy view-model factory and sets a refresh helper and a session value, each read
 * fresh from its provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CardsHeldScreenInjector implements AndroidInjector {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public final pl.velvenix.wfppit.data.DomainProvider cardsHeldHelper;

    public CardsHeldScreenInjector(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
        // The inner SwitchingProvider pairs the app-level box repository provider with
        // bfSwitchingProvider3; 14 and 17 are fixed arguments passed on every construction.
        cardsHeldHelper = new pl.velvenix.wfppit.data.DomainProvider(
                new pl.velvenix.data.common.analytics.SwitchingProvider(
                        mainComponent.boxRepositoryProvider,
                        parent.bfSwitchingProvider3,
                        14),
                parent.syncUseCaseFactory2c,
                parent.sessionProvider,
                17);
    }

    @Override
    public final void inject(Object screen) {
        SRFCardsHeldScreen heldScreen = (SRFCardsHeldScreen) screen;
        heldScreen.androidInjector = parent.activityInjector();

        heldScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(cardsHeldHelper));

        heldScreen.srfRefreshHelper = mainComponent.srfRefreshHelperProvider.get();

        // sessionProvider also feeds cardsHeldHelper, so whether both see one instance depends on
        // that provider's scoping.
        heldScreen.configuration = parent.sessionProvider.get();
    }
}
