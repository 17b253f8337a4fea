/*
 * Injects an MZSimCardsAddWitnessScreen. The constructor obtains one SwitchingSyncFactory through
 * its static create method, passing ten activity-level providers and the app component's session
 * manager. inject casts the target and sets its android injector, session configuration, document
 * helper and a view-model factory over that factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsAddWitnessScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZSimCardsAddWitnessScreenInjector implements AndroidInjector {
    public final ActivityComponent component;
    public final SwitchingSyncFactory simCardsInteractor;

    public MZSimCardsAddWitnessScreenInjector(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.component = activityComponent;
        // documentHelperProvider and sessionProvider also supply the screen's documentHelper and
        // configuration fields in inject, so the view model and the screen share those providers.
        SwitchingSyncFactory switchingSyncFactory = SwitchingSyncFactory.create(activityComponent.distributionSwitchingProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.bfSwitchingProvider, activityComponent.bfSwitchingProvider3, activityComponent.boxInteractorFactory2, activityComponent.documentHelperProvider, activityComponent.searchFieldsProvider, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider, component.sessionManagerProvider, activityComponent.sessionProvider);
        this.simCardsInteractor = switchingSyncFactory;
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object object) {
        final MZSimCardsAddWitnessScreen mZSimCardsAddWitnessScreen;
        // A wrong object type throws ClassCastException before any field is set.
        mZSimCardsAddWitnessScreen = (MZSimCardsAddWitnessScreen) object;
        mZSimCardsAddWitnessScreen.androidInjector = this.component.activityInjector();
        mZSimCardsAddWitnessScreen.configuration = this.component.sessionProvider.get();
        mZSimCardsAddWitnessScreen.documentHelper = this.component.documentHelperProvider.get();
        mZSimCardsAddWitnessScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.simCardsInteractor));
    }
}
