/*
 * Returns a new NSCardsDistributionConfirmationMembersInjector on each create call. The injector
 * is bound to the app and activity components fixed at construction;
 * NSCardsDistributionConfirmationFactoryProvider is what constructs this factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionConfirmationScreen;
import injection.AppComponent;

public final class NSCardsDistributionConfirmationSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public NSCardsDistributionConfirmationSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object hostingFragment) {
        // The cast and null check make create throw ClassCastException or NullPointerException
        // instead of returning an injector for a wrong host.
        Objects.requireNonNull((NSCardsDistributionConfirmationScreen) hostingFragment);
        return new NSCardsDistributionConfirmationMembersInjector(this.appComponent, this.activityComponent);
    }
}
