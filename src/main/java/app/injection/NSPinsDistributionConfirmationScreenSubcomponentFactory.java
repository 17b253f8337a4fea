/*
 * Creates the members injector for an NSPinsDistributionConfirmationScreen from the app and
 * activity components given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen;
import injection.AppComponent;

public final class NSPinsDistributionConfirmationScreenSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public NSPinsDistributionConfirmationScreenSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A different screen type throws ClassCastException and null throws NullPointerException.
        // The screen is checked here but not passed to the injector.
        Objects.requireNonNull((NSPinsDistributionConfirmationScreen)object);
        return new NSPinsDistributionConfirmationScreenMembersInjector(this.appComponent, this.screenComponent);
    }
}
