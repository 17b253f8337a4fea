/*
 * Creates the injector for an MZModifyPhoneNumberScreen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScreen;
import injection.AppComponent;

public final class MZModifyPhoneNumberScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;
    public final ActivityComponent component1;

    /**
     * The parameter called component ends up in field component1, and module ends up in component.
     * Keep this mapping in mind when reading the create call.
     */
    public MZModifyPhoneNumberScreenInjectorFactory(AppComponent module, ActivityComponent component) {
        this.component = module;
        this.component1 = component;
    }

    /**
     * getClass() on the cast argument makes null fail with NullPointerException and a wrong type
     * fail with ClassCastException.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((MZModifyPhoneNumberScreen) o).getClass();
        return (AndroidInjector) new MZModifyPhoneNumberScreenInjector(this.component, this.component1);
    }
}
