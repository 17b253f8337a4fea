/*
 * For a DistributeScreen2 host, create returns a new DistributeScreenMembersInjector bound to the
 * app and activity components given to the constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen2;
import injection.AppComponent;

public final class TeldaTixSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public TeldaTixSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector create(Object hostingFragment) {
        // A null host, or one of another class, throws before the injector is built.
        Objects.requireNonNull((DistributeScreen2) hostingFragment);
        return new DistributeScreenMembersInjector(this.appComponent, this.activityComponent);
    }
}
