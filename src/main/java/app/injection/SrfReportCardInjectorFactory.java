/*
 * Builds a new SRFReportCardInjector for each SRFReportCardScreen from the AppComponent and
 * ActivityComponent held since construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen;
import injection.AppComponent;

public final class SrfReportCardInjectorFactory implements AndroidInjector.Factory<SRFReportCardScreen> {
    public final AppComponent module;

    public final ActivityComponent component;

    public SrfReportCardInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.module = module;
          this.component = component;
    }

    @Override
    public AndroidInjector<SRFReportCardScreen> create(SRFReportCardScreen instance) {
      // Throws NullPointerException on a null screen; otherwise the screen does not affect which
      // injector is built.
      Preconditions.checkNotNull(instance);
      return new SRFReportCardInjector(module, component);
    }
}
