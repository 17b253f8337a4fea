/*
 * Returns a new TDWitnessesListScreenInjector over both stored components for each
 * TDWitnessesListScreen given to create.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDWitnessesListScreen;
import injection.AppComponent;

public final class TDWitnessesListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public TDWitnessesListInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // The cast throws ClassCastException on other types, and requireNonNull throws
        // NullPointerException on null, which the cast lets pass.
        Objects.requireNonNull(((TDWitnessesListScreen) _screen));
        return new TDWitnessesListScreenInjector(appComponent, activityComponent);
    }
}
