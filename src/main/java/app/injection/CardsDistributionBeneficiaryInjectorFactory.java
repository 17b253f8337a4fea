/*
 * Checks that the given object is an NSCardsDistributionBeneficiaryScreen and returns a new
 * CardsDistributionBeneficiaryInjector over the two stored components, so each create call gets
 * its own presenter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionBeneficiaryScreen;
import injection.AppComponent;

public final class CardsDistributionBeneficiaryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public CardsDistributionBeneficiaryInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // The check fails fast: a wrong type throws ClassCastException and null throws
        // NullPointerException, before any injector is built.
        Objects.requireNonNull(((NSCardsDistributionBeneficiaryScreen) _screen));
        return new CardsDistributionBeneficiaryInjector(appComponent, activityComponent);
    }
}
