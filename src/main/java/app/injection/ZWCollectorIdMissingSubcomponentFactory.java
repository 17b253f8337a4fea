/*
 * Keeps only the activity component and passes it to a new ZWCollectorIdMissingMembersInjector on
 * each create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.ZWCollectorIdMissingScreen;
import injection.AppComponent;

public final class ZWCollectorIdMissingSubcomponentFactory implements AndroidInjector.Factory {

    public final ActivityComponent activityComponent;

    public ZWCollectorIdMissingSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
    @Override
    public AndroidInjector create(Object hostingFragment) {
        // A null host throws NullPointerException and any other type throws ClassCastException, so
        // no injector is made for it.
        Objects.requireNonNull((ZWCollectorIdMissingScreen) hostingFragment);
        return new ZWCollectorIdMissingMembersInjector(this.activityComponent);
    }
}
