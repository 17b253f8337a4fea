/*
 * Creates injectors for BFCollectorIdMissingScreen: the constructor stores the activity component,
 * and create checks the screen for null before returning a new injector that holds that component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing.BFCollectorIdMissingScreen;
import injection.AppComponent;

public final class BFCollectorIdMissingScreenSubcomponentFactory implements
        AndroidInjector.Factory<BFCollectorIdMissingScreen> {
    public final ActivityComponent component;

    public BFCollectorIdMissingScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<BFCollectorIdMissingScreen> create(BFCollectorIdMissingScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // Reached only for a non-null screen; each call returns a separate injector.
        return new BFCollectorIdMissingScreenInjector(component);
    }
}
