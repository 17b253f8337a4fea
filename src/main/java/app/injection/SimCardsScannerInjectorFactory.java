/*
 * Produces an MZSimCardsScannerScreenInjector over the stored app and activity components for each
 * MZSimCardsScannerScreen passed in.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsScannerScreen;
import injection.AppComponent;

public final class SimCardsScannerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public SimCardsScannerInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // Another type fails the cast with ClassCastException and null fails requireNonNull; the
        // screen itself is then dropped.
        Objects.requireNonNull(((MZSimCardsScannerScreen) _screen));
        return new MZSimCardsScannerScreenInjector(appComponent, activityComponent);
    }
}
