/*
 * Factory for the NS distribution scanner screen. It keeps both components and returns a new
 * NSDistributionScannerMembersInjector from every create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSDistributionScannerScreen;
import injection.AppComponent;

public final class NSDistributionScannerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public NSDistributionScannerInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The argument is only checked, for type by the cast and for null by requireNonNull.
        Objects.requireNonNull((NSDistributionScannerScreen) object);
        return new NSDistributionScannerMembersInjector(appComponent, sessionComponent);
    }
}
