/*
 * Builds a new ReturnedScreenMembersInjector for each ReturnedScreen. That injector constructs its
 * whole interactor graph in its constructor, so every create call repeats that work.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen;
import injection.AppComponent;

public final class ReturnedScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public ReturnedScreenInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The argument is checked for type and null only.
        Objects.requireNonNull((ReturnedScreen) object);
        return new ReturnedScreenMembersInjector(appComponent, sessionComponent);
    }
}
