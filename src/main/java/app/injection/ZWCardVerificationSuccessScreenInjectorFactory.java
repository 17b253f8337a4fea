/*
 * Creates the injector for a ZWCardVerificationSuccessScreen from the activity component alone;
 * the AppComponent parameter is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessScreen;
import injection.AppComponent;

public final class ZWCardVerificationSuccessScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final ActivityComponent component;

    public ZWCardVerificationSuccessScreenInjectorFactory(AppComponent appComponent, ActivityComponent component) {
        this.component = component;
    }

    /**
     * A null argument fails at getClass() and a wrong type at the cast. The raw cast on the result
     * matches the AndroidInjector<Object> return type.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((ZWCardVerificationSuccessScreen) o).getClass();
        return (AndroidInjector) new ZWCardVerificationSuccessScreenInjector(this.component);
    }
}
