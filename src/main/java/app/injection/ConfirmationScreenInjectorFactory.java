/*
 * Creates a ConfirmationScreenInjector, passing the app component first and the activity component
 * second.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen;
import injection.AppComponent;

public final class ConfirmationScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    /**
     * Despite its name, this field holds the AppComponent; component1 holds the ActivityComponent.
     */
    public final AppComponent component;
    public final ActivityComponent component1;

    public ConfirmationScreenInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.component1 = activityComponent;
    }

    /**
     * The cast and getClass() throw for a wrong type or null before any injector is built.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((ConfirmationScreen) o).getClass();
        return (AndroidInjector) new ConfirmationScreenInjector(this.component, this.component1);
    }
}
