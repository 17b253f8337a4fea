/*
 * Creates the members injector for a ChangeSiteScreen, passing along the app and activity
 * components stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen;
import injection.AppComponent;

public final class ChangeSiteScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public ChangeSiteScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // Throws ClassCastException for a different screen type and NullPointerException for null.
        // The screen is checked but not passed on.
        Objects.requireNonNull((ChangeSiteScreen)object);
        return new ChangeSiteScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
