/*
 * Creates injectors for MZScopecardsWitnessesListScreen: create checks the screen for null and
 * returns a new MZScopecardsWitnessesScreenInjector built from the two stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen;
import injection.AppComponent;

public final class MZScopecardsWitnessesListScreenSubcomponentFactory implements AndroidInjector.Factory<MZScopecardsWitnessesListScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public MZScopecardsWitnessesListScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<MZScopecardsWitnessesListScreen> create(MZScopecardsWitnessesListScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // The return type requires this injector to accept MZScopecardsWitnessesListScreen; a new
        // one is made per call.
        return new MZScopecardsWitnessesScreenInjector(
                 module, component
        );
    }
}
