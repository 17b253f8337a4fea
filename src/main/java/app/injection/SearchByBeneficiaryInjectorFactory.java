/*
 * Checks for an NESearchByBeneficiaryScreen and returns a new SearchByBeneficiaryInjector over the
 * stored activity component, so each create call builds its own pair of sync sources.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen;
import injection.AppComponent;

public final class SearchByBeneficiaryInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent activityComponent;

    public SearchByBeneficiaryInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // A wrong type throws ClassCastException and null throws NullPointerException.
        Objects.requireNonNull(((NESearchByBeneficiaryScreen) _screen));
        return new SearchByBeneficiaryInjector(activityComponent);
    }
}
