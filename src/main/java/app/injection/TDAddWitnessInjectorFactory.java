/*
 * Creates a TDAddWitnessScreenInjector from the stored app and activity components each time
 * create receives a TDAddWitnessScreen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDAddWitnessScreen;
import injection.AppComponent;

public final class TDAddWitnessInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public TDAddWitnessInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // ClassCastException for a different type and NullPointerException for null, both thrown
        // before anything is built; only the components reach the injector.
        Objects.requireNonNull(((TDAddWitnessScreen) _screen));
        return new TDAddWitnessScreenInjector(appComponent, activityComponent);
    }
}
