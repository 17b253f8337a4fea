/*
 * Fills the dependency fields of an AddCardsScreen. The constructor builds one
 * BoxPiSwitchingProvider from application-level and activity-level providers. Each inject call
 * reuses that provider and wraps it in a fresh lazy handle for the screen's view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class AddCardsScreenInjector implements AndroidInjector<AddCardsScreen> {
    public final BoxPiSwitchingProvider boxPiInteractor;
    public final ActivityComponent component;

    public AddCardsScreenInjector(AppComponent module, ActivityComponent component) {
        this.component = component;
        // Built once per injector, so every screen this injector fills shares this provider; the
        // trailing 4 is forwarded unchanged.
        this.boxPiInteractor = new BoxPiSwitchingProvider(module.synchronizerSelectorProvider,
            UseCaseProvider.create(module.paymentInstrumentsRepositoryProvider),
            module.sessionManagerProvider,
            component.sessionProvider,
            component.domainProvider4,
            4);
    }

    @Override
    public void inject(AddCardsScreen instance) {
        injectAddCardsScreen(instance);
    }

    private AddCardsScreen injectAddCardsScreen(AddCardsScreen instance) {
        instance.androidInjector = component.activityInjector();
        // DoubleCheck.lazy defers the provider's get() until first use and returns the cached
        // result after that.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(boxPiInteractor));
        instance.configuration = component.sessionProvider.get();
        return instance;
    }
}
