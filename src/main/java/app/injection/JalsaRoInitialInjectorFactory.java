/*
 * Checks for a JalsaRoInitialScreen and returns a new JalsaRoInitialInjector over the stored
 * activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen.JalsaRoInitialScreen;
import injection.AppComponent;

public final class JalsaRoInitialInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent activityComponent;

    public JalsaRoInitialInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // A wrong type gives ClassCastException and null gives NullPointerException, both before
        // any injector is made.
        Objects.requireNonNull(((JalsaRoInitialScreen) _screen));
        return new JalsaRoInitialInjector(activityComponent);
    }
}
