/*
 * Fills an MZScopecardsAddWitnessScreen's fields. The constructor builds the presenter through
 * MultiCountryDistributeViewModelProvider.createMz. Each inject call then sets the activity
 * injector, reads session, configuration and document helper from their providers, and wraps the
 * presenter with DoubleCheck.lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsAddWitnessScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ScopecardsAddWitnessInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public final MultiCountryDistributeViewModelProvider presenter;

    public ScopecardsAddWitnessInjector(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Built once per injector, so every screen injected here shares this presenter. The
        // providers, including appComponent.sessionManagerProvider, are passed as providers and not resolved
        // here.
        this.presenter = MultiCountryDistributeViewModelProvider.createMz(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
    }

    @Override
    public final void inject(Object _instance) {
        // Any object that is not an MZScopecardsAddWitnessScreen throws ClassCastException here
        // before a field is set.
        injectMZScopecardsAddWitnessScreen((MZScopecardsAddWitnessScreen) _instance);
    }

    private MZScopecardsAddWitnessScreen injectMZScopecardsAddWitnessScreen(
            MZScopecardsAddWitnessScreen instance) {
        instance.androidInjector = activityComponent.activityInjector();
        // session and documentHelper come from the same providers the presenter was given, but are
        // read here at injection time, so the screen holds what those providers return now.
        instance.session = appComponent.sessionManagerProvider.get();
        instance.configuration = activityComponent.sessionProvider.get();
        instance.documentHelper = activityComponent.documentHelperProvider.get();
        // The Lazy calls the presenter's get at most once, on first use, and reuses that result
        // afterwards.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
