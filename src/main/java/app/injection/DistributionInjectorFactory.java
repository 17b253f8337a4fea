/*
 * Creates MLDistributionScreenInjector instances for MLDistributeVerificationFragment targets,
 * passing both stored components; the fragment is checked but not given to the injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeVerificationFragment;
import injection.AppComponent;

public final class DistributionInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent activityComponent;

    public DistributionInjectorFactory(AppComponent appComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object _fragment) {
        // For example, passing a plain Object raises ClassCastException and passing null raises
        // NullPointerException; neither reaches the injector constructor.
        Objects.requireNonNull(((MLDistributeVerificationFragment) _fragment));
        return new MLDistributionScreenInjector(appComponent, activityComponent);
    }
}
