/*
 * Creates a CDAddWitnessMembersInjector from the two held components on each create call. The
 * hosting object is only checked and is not passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDAddWitnessScreen;
import injection.AppComponent;

public final class CDAddWitnessSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public CDAddWitnessSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object hostingFragment) {
        // The cast throws ClassCastException for a non-CDAddWitnessScreen, and requireNonNull
        // throws NullPointerException for null, so only a real screen gets an injector.
        Objects.requireNonNull((CDAddWitnessScreen) hostingFragment);
        return new CDAddWitnessMembersInjector(this.appComponent, this.activityComponent);
    }

}
