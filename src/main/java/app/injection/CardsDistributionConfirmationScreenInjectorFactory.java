/*
 * Produces injectors for NECardsDistributionConfirmationScreen. create validates the given
 * instance, then returns a new CardsDistributionConfirmationScreenInjector that shares the stored
 * app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionConfirmationScreen;
import injection.AppComponent;

public final class CardsDistributionConfirmationScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public CardsDistributionConfirmationScreenInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
    }

    /**
     * A wrong screen type fails the cast with ClassCastException. Otherwise each call yields a
     * separate injector, and with it a separate SyncServiceFactory.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((NECardsDistributionConfirmationScreen) screen).getClass();
        return new CardsDistributionConfirmationScreenInjector(mainComponent, parent);
    }
}
