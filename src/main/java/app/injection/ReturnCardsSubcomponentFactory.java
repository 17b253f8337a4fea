/*
 * Returns a new ReturnCardsMembersInjector for each ReturnCardsScreen host, built from the app and
 * activity components set at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen;
import injection.AppComponent;

public final class ReturnCardsSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ReturnCardsSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object hostingFragment) {
        // A null host, or one of another type, throws here before any injector exists.
        Objects.requireNonNull((ReturnCardsScreen) hostingFragment);
        return new ReturnCardsMembersInjector(this.appComponent, this.activityComponent);
    }
}
