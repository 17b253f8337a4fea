/*
 * Bridges dagger-android to the ET ration distribution scanner screen. Create verifies the
 * instance, then builds an ETRationDistributionScannerScreenInjector from the app and activity
 * components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen;
import injection.AppComponent;

public final class ETRationDistributionScannerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public ETRationDistributionScannerInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // Throws ClassCastException for a wrong type and NullPointerException for null. Nothing
        // else about the screen is read here.
        Objects.requireNonNull((ETRationDistributionScannerScreen) object);
        return new ETRationDistributionScannerScreenInjector(appComponent, sessionComponent);
    }
}
