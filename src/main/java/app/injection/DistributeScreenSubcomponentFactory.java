/*
 * Creates a ScanResultFragmentInjector for each ScanResultFragment using the activity component
 * alone; the constructor accepts the AppComponent argument but does not keep it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanResultFragment;
import injection.AppComponent;

public final class DistributeScreenSubcomponentFactory
    implements AndroidInjector.Factory<ScanResultFragment> {

  public final ActivityComponent component;

  public DistributeScreenSubcomponentFactory(AppComponent main, ActivityComponent component) {
    this.component = component;
  }

  @Override public final AndroidInjector<ScanResultFragment> create(ScanResultFragment instance) {
    // A null fragment fails fast with NullPointerException.
    Objects.requireNonNull(instance);

    return new ScanResultFragmentInjector(component);
  }
}
