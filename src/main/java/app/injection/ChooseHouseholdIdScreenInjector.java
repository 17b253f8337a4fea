/*
 * Wires a ChooseHouseholdIdScreen with two view-model factories. The constructor uses the app
 * component only to build a SyncServiceFactory over a DistributionUseCaseProvider and does not
 * keep it. inject then sets the screen's android injector and wraps both the stored factory and
 * the activity component's lnsDistributeViewModelFactory2 in separate lazy view-model factories.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ChooseHouseholdIdScreenInjector implements AndroidInjector<ChooseHouseholdIdScreen> {

    public final ActivityComponent component;

    public final SyncServiceFactory interactor;

    public ChooseHouseholdIdScreenInjector(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
        // This factory is built once, so every screen injected through this injector shares it,
        // though each screen gets its own lazy wrapper around it.
        this.interactor = new SyncServiceFactory(
                15,
                new DistributionUseCaseProvider(
                        appComponent.configRepositoryProvider,
                        17)
        );
    }

    @Override
    public final void inject(ChooseHouseholdIdScreen instance) {
        injectChooseHouseholdIdScreen(instance, component);
    }

    private ChooseHouseholdIdScreen injectChooseHouseholdIdScreen(ChooseHouseholdIdScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        instance.distributeSharedVMFactory = new ViewModelFactory<>(DoubleCheck.lazy(component.lnsDistributeViewModelFactory2));
        return instance;
    }
}
