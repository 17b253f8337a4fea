/*
 * Builds the activity-level ActivityComponent for a MainActivity. Each create call yields a new
 * component with its own two ActivityContextFactory instances and its own CountrySwitchMaps; only
 * the app component is shared between components.
 */
package app.injection;

import modules.ActivityContextFactory;
import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.main.MainActivity;
import injection.AppComponent;

public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MainActivitySubcomponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object screen) {
        MainActivity activity = (MainActivity) screen;
        // Null fails here with NullPointerException; an object that is not a MainActivity has
        // already failed the cast above with ClassCastException.
        Objects.requireNonNull(activity);
        return new ActivityComponent(
                appComponent, new ActivityContextFactory(),
                new CountrySwitchMaps(), new ActivityContextFactory(),
                activity);
    }
}
