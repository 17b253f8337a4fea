/*
 * Makes SRFCardsScreen injectors: create checks that the screen is non-null and returns a new
 * SRFCardsScreenInjector holding the stored application and activity components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen;
import injection.AppComponent;

public final class SRFCardsScreenSubcomponentFactory implements AndroidInjector.Factory<SRFCardsScreen> {
    public final AppComponent module;
    public final ActivityComponent component;


    public SRFCardsScreenSubcomponentFactory(
            AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<SRFCardsScreen> create(SRFCardsScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // One new injector per call; the screen itself is not kept.
        return new SRFCardsScreenInjector(module, component);
    }
}
