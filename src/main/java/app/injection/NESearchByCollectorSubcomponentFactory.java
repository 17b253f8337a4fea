/*
 * Keeps only the activity component, which each create call passes to a new
 * NESearchByCollectorMembersInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen;
import injection.AppComponent;

public final class NESearchByCollectorSubcomponentFactory implements AndroidInjector.Factory {

    public final ActivityComponent activityComponent;

    public NESearchByCollectorSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
    @Override
    public AndroidInjector create(Object hostingFragment) {
        // A null or wrongly typed host throws before any injector is made.
        Objects.requireNonNull((NESearchByCollectorScreen) hostingFragment);
        return new NESearchByCollectorMembersInjector(this.activityComponent);
    }
}
