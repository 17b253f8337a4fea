/*
 * Creates a new TDDistributionInjector for each TDDistributeFragment, passing on the two
 * components stored at construction; nothing is cached.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeFragment;
import injection.AppComponent;

public final class TdDistributionInjectorFactory implements AndroidInjector.Factory<TDDistributeFragment> {
    public final AppComponent module;

    public final ActivityComponent component;

    public TdDistributionInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<TDDistributeFragment> create(TDDistributeFragment instance) {
      // A null fragment throws NullPointerException; a valid one is checked but not handed to the
      // injector.
      Preconditions.checkNotNull(instance);
      return new TDDistributionInjector(module, component);
    }
}
