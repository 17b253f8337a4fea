/*
 * Injects an MZSimCardsWitnessesListScreen with its child injector, session configuration,
 * document helper and a view-model factory. The constructor builds the view-model source once with
 * SwitchingSyncFactory.create from eleven providers: ten from the activity component and the
 * session manager from the app component. The app component is not stored, because inject needs
 * nothing else from it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsWitnessesListScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZSimCardsWitnessesListScreenInjector implements AndroidInjector {
    public final ActivityComponent screenComponent;

    public final pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory syncInteractor;

    @Override
    public void inject(Object object) {
        MZSimCardsWitnessesListScreen mzSimCardsWitnessesListScreen = (MZSimCardsWitnessesListScreen)object;
        ActivityComponent screenComponentTmp = this.screenComponent;
        mzSimCardsWitnessesListScreen.androidInjector = screenComponentTmp.activityInjector();
        mzSimCardsWitnessesListScreen.configuration = screenComponentTmp.sessionProvider.get();
        mzSimCardsWitnessesListScreen.documentHelper = screenComponentTmp.documentHelperProvider.get();
        // A fresh lazy per screen over the shared syncInteractor; the provider is asked for a
        // value only when this lazy is first read.
        mzSimCardsWitnessesListScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.syncInteractor));
    }

    public MZSimCardsWitnessesListScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
        this.syncInteractor = pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory.create(screenComponent.distributionSwitchingProvider, screenComponent.dailyCountersUseCaseProvider3, screenComponent.bfSwitchingProvider, screenComponent.bfSwitchingProvider3, screenComponent.boxInteractorFactory2, screenComponent.documentHelperProvider, screenComponent.searchFieldsProvider, screenComponent.feedbackPlayerProvider, screenComponent.stringProvider, appComponent.sessionManagerProvider, screenComponent.sessionProvider);
    }
}
