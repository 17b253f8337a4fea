/*
 * Serves the ML distribution screen. Each create call validates the argument and returns a new
 * MLDistributeScreenInjector over the stored components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeScreen;
import injection.AppComponent;

public final class MLDistributeInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public MLDistributeInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A null argument or one of a different class aborts here with the matching runtime
        // exception.
        Objects.requireNonNull((MLDistributeScreen) object);
        return new MLDistributeScreenInjector(appComponent, sessionComponent);
    }
}
