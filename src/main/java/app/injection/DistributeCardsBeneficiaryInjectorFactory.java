/*
 * Validates that the target is a DistributeCardsBeneficiaryScreen and answers with a new
 * DistributeCardsBeneficiaryScreenInjector over the stored app and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen;
import injection.AppComponent;

public final class DistributeCardsBeneficiaryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public DistributeCardsBeneficiaryInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _screen) {
        // The cast throws ClassCastException for any other type; requireNonNull catches null,
        // which a cast lets through. The screen is not passed on.
        Objects.requireNonNull(((DistributeCardsBeneficiaryScreen) _screen));
        return new DistributeCardsBeneficiaryScreenInjector(appComponent, activityComponent);
    }
}
