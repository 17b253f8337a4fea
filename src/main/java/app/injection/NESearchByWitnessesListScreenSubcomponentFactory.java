/*
 * Creates the members injector for an NESearchByWitnessesListScreen. That injector needs only the
 * activity component, so the app component passed to the constructor is dropped.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByWitnessesListScreen;
import injection.AppComponent;

public final class NESearchByWitnessesListScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final ActivityComponent screenComponent;

    public NESearchByWitnessesListScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast and requireNonNull reject a wrong type or null before the injector is built.
        Objects.requireNonNull((NESearchByWitnessesListScreen)object);
        return new NESearchByWitnessesListScreenMembersInjector(this.screenComponent);
    }
}
