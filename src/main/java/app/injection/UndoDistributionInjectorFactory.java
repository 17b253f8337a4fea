/*
 * Creates UndoDistributionInjector instances for UndoDistributionScreen from the AppComponent and
 * ActivityComponent kept at construction; UndoDistributionInjectorFactoryProvider builds this
 * factory from an ActivityComponent's fields.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen;
import injection.AppComponent;

public final class UndoDistributionInjectorFactory implements AndroidInjector.Factory<UndoDistributionScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public UndoDistributionInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<UndoDistributionScreen> create(UndoDistributionScreen instance) {
      // A null screen throws NullPointerException; each valid call returns a new injector.
      Preconditions.checkNotNull(instance);
      return new UndoDistributionInjector(module, component);
    }
}
