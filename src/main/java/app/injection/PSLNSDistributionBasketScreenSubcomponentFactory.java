/*
 * Creates the members injector for a PSLNSDistributionBasketScreen from the app and activity
 * components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionBasketScreen;
import injection.AppComponent;

public final class PSLNSDistributionBasketScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public PSLNSDistributionBasketScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast and requireNonNull make a wrong type or null fail here. The new injector
        // receives only the components.
        Objects.requireNonNull((PSLNSDistributionBasketScreen)object);
        return new PSLNSDistributionBasketScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
