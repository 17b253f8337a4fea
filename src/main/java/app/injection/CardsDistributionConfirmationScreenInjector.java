/*
 * Fills the dependency fields of an NECardsDistributionConfirmationScreen. The constructor builds
 * one SyncServiceFactory from the activity component's document helper provider and keeps it for
 * the injector's life. inject then casts the screen and assigns the activity injector, a session
 * reader and a document helper. Last, it wraps the stored SyncServiceFactory in a lazy view-model
 * factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.CardDistributionSharedViewModel;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CardsDistributionConfirmationScreenInjector implements AndroidInjector {
    public final AppComponent mainComponent;

    public final ActivityComponent parent;

    public final SyncServiceFactory syncCoordinator;

    public CardsDistributionConfirmationScreenInjector(AppComponent mainComponent, ActivityComponent parent) {
        this.mainComponent = mainComponent;
        this.parent = parent;
        // Built once per injector, so every inject on this instance wraps the same object; 11 is a
        // fixed argument passed unchanged.
        syncCoordinator = new SyncServiceFactory(11,
                parent.documentHelperProvider);
    }

    @Override
    public final void inject(Object screen) {
        // A screen of another type makes this cast throw ClassCastException before any field is
        // set.
        NECardsDistributionConfirmationScreen cardsDistributionConfirmationScreen = (NECardsDistributionConfirmationScreen) screen;
        cardsDistributionConfirmationScreen.androidInjector = parent.activityInjector();

        cardsDistributionConfirmationScreen.sessionReader = mainComponent.sessionManagerProvider.get();

        // documentHelper is read from its provider on each inject.
        cardsDistributionConfirmationScreen.documentHelper = parent.documentHelperProvider.get();

        cardsDistributionConfirmationScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncCoordinator));
    }
}
