/*
 * Creates an NGDistributeScreenInjector, with component holding the app component and component1
 * the activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen;
import injection.AppComponent;

public final class NGDistributeScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;
    public final ActivityComponent component1;

    public NGDistributeScreenInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.component1 = activityComponent;
    }

    /**
     * The cast and getClass() call throw for null or a non-NGDistributeScreen argument, before the
     * new injector is built.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((NGDistributeScreen) o).getClass();
        return new NGDistributeScreenInjector(this.component, this.component1);
    }
}
