/*
 * Creates an SRFHandedOverScreenInjector, passing the app component (field component) and the
 * activity component (field component1).
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen;
import injection.AppComponent;

public final class SRFHandedOverScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;
    public final ActivityComponent component1;

    public SRFHandedOverScreenInjectorFactory(AppComponent module, ActivityComponent component) {
        this.component = module;
        this.component1 = component;
    }

    /**
     * The cast and getClass() throw for a null or non-SRFHandedOverScreen argument before the
     * injector builds its interactor graph.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((SRFHandedOverScreen) o).getClass();
        return new SRFHandedOverScreenInjector(this.component, this.component1);
    }
}
