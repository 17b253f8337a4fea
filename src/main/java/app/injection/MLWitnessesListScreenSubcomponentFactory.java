/*
 * Supplies MLWitnessesListScreen injectors: create rejects a null screen, then returns a new
 * MLWitnessesListScreenInjector from the application and activity components kept since
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLWitnessesListScreen;
import injection.AppComponent;

public final class MLWitnessesListScreenSubcomponentFactory implements AndroidInjector.Factory<MLWitnessesListScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public MLWitnessesListScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<MLWitnessesListScreen> create(MLWitnessesListScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // No injector is cached; each call builds its own.
        return new MLWitnessesListScreenInjector(
                 module, component
        );
    }
}
