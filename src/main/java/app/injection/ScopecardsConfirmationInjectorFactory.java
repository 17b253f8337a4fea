/*
 * Checks for an MZScopecardsConfirmationScreen and returns a new
 * MZScopecardsConfirmationScreenInjector built from the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsConfirmationScreen;
import injection.AppComponent;

public final class ScopecardsConfirmationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public ScopecardsConfirmationInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // The cast throws ClassCastException for other types and requireNonNull throws
        // NullPointerException for null; the screen is only checked, not stored.
        Objects.requireNonNull(((MZScopecardsConfirmationScreen) _screen));
        return new MZScopecardsConfirmationScreenInjector(appComponent, activityComponent);
    }
}
