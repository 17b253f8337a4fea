/*
 * Creates a new TDConfirmationMembersInjector on each create call, passing on the app and activity
 * components held here. The host object only goes through a type check and a null check.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDConfirmationScreen;
import injection.AppComponent;

public final class TDConfirmationSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public TDConfirmationSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object hostingFragment) {
        // Throws ClassCastException or NullPointerException for a wrong or null host.
        Objects.requireNonNull((TDConfirmationScreen) hostingFragment);
        return new TDConfirmationMembersInjector(this.appComponent, this.activityComponent);
    }

}
