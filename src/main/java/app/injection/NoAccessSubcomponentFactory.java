/*
 * Factory for NoAccessScreen injectors. create returns a new NoAccessScreenInjector over the app
 * and activity components stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen;
import injection.AppComponent;

public final class NoAccessSubcomponentFactory implements AndroidInjector.Factory<NoAccessScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public NoAccessSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<NoAccessScreen> create(NoAccessScreen noAccessScreen) {
        // A null screen throws NullPointerException; otherwise the screen plays no part in
        // building the injector.
        Objects.requireNonNull(noAccessScreen);
        return new NoAccessScreenInjector(this.appComponent, this.component);
    }
}
