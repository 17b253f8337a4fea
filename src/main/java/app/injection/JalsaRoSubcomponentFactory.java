/*
 * Both components are fixed at construction, so every injector this factory makes shares the same
 * pair. The hosting screen is only type-checked and is not handed to the injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.JalsaRoScreen;
import injection.AppComponent;

/**
 * Creates a JalsaRoMembersInjector for each JalsaRoScreen, from the two held components.
 */
public final class JalsaRoSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public JalsaRoSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }


    @Override
    public AndroidInjector create(Object hostingFragment) {
        // A null or non-JalsaRoScreen argument throws here, so no injector is returned for it.
        Objects.requireNonNull((JalsaRoScreen) hostingFragment);
        return new JalsaRoMembersInjector(this.appComponent, this.activityComponent);
    }
}
