/*
 * Creates a PSLNSDistributionAddCollectorMembersInjector for each PS LNS add collector screen,
 * forwarding the app and activity components stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionAddCollectorScreen;
import injection.AppComponent;

public final class PSLNSDistributionAddCollectorInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent sessionComponent;

    public PSLNSDistributionAddCollectorInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // Throws before any injector exists if the object is null or not a
        // PSLNSDistributionAddCollectorScreen.
        Objects.requireNonNull((PSLNSDistributionAddCollectorScreen) object);
        return new PSLNSDistributionAddCollectorMembersInjector(appComponent, sessionComponent);
    }
}
