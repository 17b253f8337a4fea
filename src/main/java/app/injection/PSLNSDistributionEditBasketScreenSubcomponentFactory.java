/*
 * Creates PSLNSDistributionEditBasketScreen injectors: create confirms the screen is non-null,
 * then returns a new PSLNSEditBasketScreenInjector from the two components stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionEditBasketScreen;
import injection.AppComponent;

public final class PSLNSDistributionEditBasketScreenSubcomponentFactory implements AndroidInjector.Factory<PSLNSDistributionEditBasketScreen> {
    public final AppComponent module;
    public final ActivityComponent component;

    public PSLNSDistributionEditBasketScreenSubcomponentFactory(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public AndroidInjector<PSLNSDistributionEditBasketScreen> create(PSLNSDistributionEditBasketScreen instance) {
        // null check on the instance to inject
        instance.getClass();
        // The return type requires this injector to accept PSLNSDistributionEditBasketScreen; one
        // is built per call.
        return new PSLNSEditBasketScreenInjector(
                module, component
        );
    }
}
