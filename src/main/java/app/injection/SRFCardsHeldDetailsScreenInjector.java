/*
 * Gives the SRF cards-held details screen a lazy view-model factory over one SyncServiceFactory.
 * Unlike the other screen injectors here, the constructor takes only the activity component and
 * builds the factory from its boxPiSwitchingProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen;
import dagger.internal.DoubleCheck;

public final class SRFCardsHeldDetailsScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final SyncServiceFactory syncInteractor;

    public SRFCardsHeldDetailsScreenInjector(ActivityComponent activityComponent) {
        this.component = activityComponent;
        // Reads the provider through this.component, which is assigned on the line above; swapping
        // the two lines would dereference null.
        this.syncInteractor = new SyncServiceFactory(17, this.component.boxPiSwitchingProvider);
    }

    @Override
    public final void inject(Object instance) {
        SRFCardsHeldDetailsScreen injectee = (SRFCardsHeldDetailsScreen) instance;
        injectee.androidInjector = this.component.activityInjector();
        injectee.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.syncInteractor));
    }
}
