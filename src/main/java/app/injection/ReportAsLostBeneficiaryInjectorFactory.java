/*
 * Validates a ReportAsLostBeneficiaryScreen target and returns a new
 * ReportAsLostBeneficiaryScreenInjector made from both stored components; the screen object is not
 * forwarded.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen;
import injection.AppComponent;

public final class ReportAsLostBeneficiaryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public ReportAsLostBeneficiaryInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // Example: a null argument throws NullPointerException here, and any non-matching screen
        // throws ClassCastException, so no injector is built for either.
        Objects.requireNonNull(((ReportAsLostBeneficiaryScreen) _screen));
        return new ReportAsLostBeneficiaryScreenInjector(appComponent, activityComponent);
    }
}
