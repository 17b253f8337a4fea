/*
 * Builds a ForDistributionInjector on each create() call from the application and activity
 * components stored at construction. Because that injector's constructor builds its providers,
 * each screen gets a provider graph assembled anew.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen;
import injection.AppComponent;

public final class ForDistributionSubcomponentFactory
    implements AndroidInjector.Factory<ForDistributionScreen> {

  public final AppComponent main;
  public final ActivityComponent component;

  public ForDistributionSubcomponentFactory(AppComponent main,
                                            ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<ForDistributionScreen> create(ForDistributionScreen instance) {
    // A null screen throws NullPointerException.
    Objects.requireNonNull(instance);

    return new ForDistributionInjector(main, component);
  }
}
