/*
 * Creates the injector for an NESearchByAddWitnessScreen from the activity component alone; the
 * AppComponent parameter is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByAddWitnessScreen;
import injection.AppComponent;

public final class NESearchByAddWitnessScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final ActivityComponent component;

    public NESearchByAddWitnessScreenInjectorFactory(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
    }

    /**
     * A null argument makes getClass() throw NullPointerException, and a different type makes the
     * cast throw. Each call returns a new injector that does not keep o.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((NESearchByAddWitnessScreen) o).getClass();
        return new NESearchByAddWitnessScreenInjector(this.component);
    }
}
