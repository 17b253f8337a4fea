/*
 * Fills the dependency fields of an AddWitnessScreen from the app component and the activity
 * component. It asks their providers again on every inject call and builds nothing in the
 * constructor. The view model factory is built over the activity component's shared
 * lnsDistributeViewModelFactory2 provider, not over a provider made here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class AddWitnessScreenInjector implements AndroidInjector<Object> {
    public final AppComponent module;
    public final ActivityComponent component;

    public AddWitnessScreenInjector(AppComponent module, ActivityComponent component) {
        this.module = module;
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // The cast throws ClassCastException when o is any other type.
        AddWitnessScreen screen = (AddWitnessScreen) o;
        ActivityComponent component = this.component;
        screen.androidInjector = component.activityInjector();
        screen.sessionReader = this.module.sessionManagerProvider.get();
        screen.configuration = component.sessionProvider.get();
        screen.documentHelper = component.documentHelperProvider.get();
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(component.lnsDistributeViewModelFactory2));
    }
}
