/*
 * Injects an MZScopecardsSearchByScreen with the same view-model provider class as the ML search
 * screen, obtained here through createMz from eleven activity-level providers and the
 * application's session manager provider. inject sets the activity injector, session,
 * configuration and document helper, then a view-model factory lazily backed by that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZScopecardsSearchByScreenInjector implements AndroidInjector<MZScopecardsSearchByScreen> {
    public final AppComponent module;
    public final ActivityComponent component;
    public final MultiCountryDistributeViewModelProvider presenter;


    public MZScopecardsSearchByScreenInjector(
            AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
        // Built once in the constructor and shared by every screen this injector fills; the
        // argument order must follow createMz's parameter list.
        this.presenter = MultiCountryDistributeViewModelProvider.createMz(
        component.bfSwitchingProvider,
        component.paymentInstrumentUseCaseProvider,
        component.distributionSwitchingProvider,
        component.distributionUseCaseProvider,
        component.dailyCountersUseCaseProvider3,
        component.searchFieldsProvider,
        module.sessionManagerProvider,
        component.documentHelperProvider,
        component.sessionProvider,
        component.bfSwitchingProvider3,
        component.feedbackPlayerProvider,
        component.stringProvider
        );
    }

    @Override
    public void inject(MZScopecardsSearchByScreen instance) {
        injectMZScopecardsSearchByScreen(instance);
    }

    private MZScopecardsSearchByScreen injectMZScopecardsSearchByScreen(MZScopecardsSearchByScreen instance) {
        instance.androidInjector = component.activityInjector();
        // These four plain fields are resolved through get() at injection time, not when the
        // injector is built.
        instance.session = module.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(presenter));
        return instance;
    }
}
