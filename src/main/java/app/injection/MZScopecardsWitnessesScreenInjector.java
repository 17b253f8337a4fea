/*
 * Wires an MZScopecardsWitnessesListScreen. The constructor obtains one
 * MultiCountryDistributeViewModelProvider through the static createMz builder, passing eleven
 * activity-component providers and the app component's session manager provider. inject then
 * copies session, configuration and document helper into the screen and wraps that shared provider
 * in a new lazy view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZScopecardsWitnessesScreenInjector implements AndroidInjector<MZScopecardsWitnessesListScreen> {
    public final AppComponent parentComponent;

    public final ActivityComponent component;

    public final MultiCountryDistributeViewModelProvider presenter;

    public MZScopecardsWitnessesScreenInjector(AppComponent parentComponent, ActivityComponent component) {
        this.parentComponent = parentComponent;
        this.component = component;
        // createMz takes a different argument list from the createMl and createNg calls elsewhere
        // in this package, so these providers cannot be copied across. They are matched by
        // position and must follow createMz's own parameter order.
        this.presenter =
                MultiCountryDistributeViewModelProvider.createMz(
                        component.bfSwitchingProvider,
                        component.paymentInstrumentUseCaseProvider,
                        component.distributionSwitchingProvider,
                        component.distributionUseCaseProvider,
                        component.dailyCountersUseCaseProvider3,
                        component.searchFieldsProvider,
                        parentComponent.sessionManagerProvider,
                        component.documentHelperProvider,
                        component.sessionProvider,
                        component.bfSwitchingProvider3,
                        component.feedbackPlayerProvider,
                        component.stringProvider);
    }

    @Override
    public final void inject(MZScopecardsWitnessesListScreen instance) {
        injectMultiCountryWitnessesListScreen(instance, component);
    }

    private MZScopecardsWitnessesListScreen injectMultiCountryWitnessesListScreen(
            MZScopecardsWitnessesListScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        instance.session = parentComponent.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        // Each inject call makes a new lazy wrapper. The shared provider is therefore asked once
        // per screen, on that screen's first view-model lookup, and the result is cached for that
        // screen.
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
