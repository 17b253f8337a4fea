/*
 * Creates injectors for the cards screen. Every create call returns a new CardsScreenInjector that
 * shares the two components stored in the final fields.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreen;
import injection.AppComponent;

public final class CardsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public CardsInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // Checks type and non-null only, so a ClassCastException or NullPointerException here
        // means the binding routed a wrong object to this factory.
        Objects.requireNonNull((CardsScreen) object);
        return new CardsScreenInjector(appComponent, sessionComponent);
    }
}
