/*
 * Creates NeSearchByModifyIdInjector instances; the AppComponent argument is not kept because that
 * injector needs only the ActivityComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen;
import injection.AppComponent;

public final class NeSearchByModifyIdInjectorFactory implements AndroidInjector.Factory<NESearchByModifyIdScreen> {
    public final ActivityComponent component;

    public NeSearchByModifyIdInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.component = component;
    }

    @Override
    public AndroidInjector<NESearchByModifyIdScreen> create(NESearchByModifyIdScreen instance) {
      // Null screens throw NullPointerException; each valid call builds a new injector, and with
      // it a new MultiCountrySyncProvider.
      Preconditions.checkNotNull(instance);
      return new NeSearchByModifyIdInjector(component);
    }
}
