/*
 * Wires an NECardsDistributionVerifyMethodScreen. The constructor builds one SyncServiceFactory
 * from the literal 11 and the activity component's document helper provider. inject then sets the
 * screen's android injector and wraps that factory in a new lazy view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionVerifyMethodScreen;
import dagger.internal.DoubleCheck;

public final class NECardsVerifyMethodScreenInjector implements AndroidInjector<NECardsDistributionVerifyMethodScreen> {

    public final ActivityComponent component;

    public final SyncServiceFactory interactor;

    public NECardsVerifyMethodScreenInjector(ActivityComponent component) {
        this.component = component;
        this.interactor = new SyncServiceFactory(11, component.documentHelperProvider);
    }

    @Override
    public final void inject(NECardsDistributionVerifyMethodScreen instance) {
        injectNECardsDistributionVerifyMethodScreen(instance, component);
    }

    private NECardsDistributionVerifyMethodScreen injectNECardsDistributionVerifyMethodScreen(NECardsDistributionVerifyMethodScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        // The factory is shared across inject calls, while the lazy wrapper and its cached result
        // are new for each screen.
        instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactor));
        return instance;
    }

}
