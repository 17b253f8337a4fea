/*
 * Creates an MZSimCardsDistributeScreenInjector, passing on the app component and the activity
 * component in that order.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsDistributeScreen;
import injection.AppComponent;

public final class MZSimCardsDistributeScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;
    public final ActivityComponent component1;

    public MZSimCardsDistributeScreenInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.component1 = activityComponent;
    }

    /**
     * Before building the injector, the cast and getClass() call check that o is a non-null
     * MZSimCardsDistributeScreen. The new injector does not keep o.
     */
    @Override
    public final AndroidInjector<Object> create(Object o) {
        ((MZSimCardsDistributeScreen) o).getClass();
        return (AndroidInjector) new MZSimCardsDistributeScreenInjector(this.component, this.component1);
    }
}
