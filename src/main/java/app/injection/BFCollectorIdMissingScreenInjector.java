/*
 * Fills a BFCollectorIdMissingScreen's injected fields. inject hands the screen to a private
 * helper that sets its android injector from the activity component and gives it a view-model
 * factory over CollectorIdMissingFactory's shared InstanceHolder instance.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing.BFCollectorIdMissingScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing.CollectorIdMissingFactory;
import dagger.internal.DoubleCheck;

public final class BFCollectorIdMissingScreenInjector implements AndroidInjector<BFCollectorIdMissingScreen> {
    public final ActivityComponent component;

    public BFCollectorIdMissingScreenInjector(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(BFCollectorIdMissingScreen instance) {
        injectBFCollectorIdMissingScreen(instance, component);
    }

    private BFCollectorIdMissingScreen injectBFCollectorIdMissingScreen(
            BFCollectorIdMissingScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        // DoubleCheck.lazy defers the holder's get until the factory is first used and then caches
        // that result for this screen only.
        instance.viewModelFactory =
                new ViewModelFactory<>(DoubleCheck.lazy(CollectorIdMissingFactory.InstanceHolder.INSTANCE));
        return instance;
    }
}
