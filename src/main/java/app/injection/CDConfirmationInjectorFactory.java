/*
 * Produces a fresh CDConfirmationScreenInjector for each CD confirmation screen, passing on both
 * the app and activity components captured at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDConfirmationScreen;
import injection.AppComponent;

public final class CDConfirmationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public CDConfirmationInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast and null check only validate the argument. The screen itself is not passed to
        // the injector, which receives its instance later through inject.
        Objects.requireNonNull((CDConfirmationScreen) object);
        return new CDConfirmationScreenInjector(appComponent, sessionComponent);
    }
}
