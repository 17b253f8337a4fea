/*
 * Builds the injector for a BFSearchByNameScreen and passes on the app and activity components
 * this factory was given.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname.BFSearchByNameScreen;
import injection.AppComponent;

public final class BFSearchByNameScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent module;
    public final ActivityComponent component;

    public BFSearchByNameScreenInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.module = appComponent;
        this.component = activityComponent;
    }

    /**
     * The cast followed by getClass() rejects a null argument with NullPointerException and a
     * wrong type with ClassCastException. Only then is an injector created, and it does not keep
     * the instance.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((BFSearchByNameScreen) o).getClass();
        return (AndroidInjector) new BFSearchByNameScreenInjector(this.module, this.component);
    }
}
