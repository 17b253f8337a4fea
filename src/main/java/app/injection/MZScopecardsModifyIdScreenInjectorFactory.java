/*
 * Creates the injector for an MZScopecardsModifyIdScreen once the argument is confirmed to be one.
 * Both components are kept so that each new MZScopecardsModifyIdInjector receives them as given.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen;
import injection.AppComponent;

public final class MZScopecardsModifyIdScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public MZScopecardsModifyIdScreenInjectorFactory(
            AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object screen) {
        // The cast rejects any other screen type with ClassCastException, and requireNonNull
        // rejects null, which the cast alone lets through.
        Objects.requireNonNull((MZScopecardsModifyIdScreen) screen);

        return new MZScopecardsModifyIdInjector(appComponent, activityComponent);
    }
}
