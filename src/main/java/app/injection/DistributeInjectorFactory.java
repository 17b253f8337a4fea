/*
 * Acts as the dagger-android factory behind the distribute screen. It holds both components so
 * that each create call can hand them to a newly built injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen;
import injection.AppComponent;

/**
 * Creates injectors for DistributeScreen. Note that the injector type returned is
 * DistributeScreenInjector, built from both components.
 */
public final class DistributeInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public DistributeInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The checked cast keeps a null or foreign object from reaching the injector constructor.
        // The cast result is discarded, and the screen is injected later.
        Objects.requireNonNull((DistributeScreen) object);
        return new DistributeScreenInjector(appComponent, sessionComponent);
    }
}
