/*
 * Wires an EnterDigitsScreen without building any provider of its own. inject reads the session
 * manager from the app component, and the configuration and document helper from the activity
 * component, all at injection time. It then wraps the activity component's
 * lnsDistributeViewModelFactory2 in a new lazy view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class EnterDigitsScreenInjector implements AndroidInjector<EnterDigitsScreen> {

    public final AppComponent parentComponent;

    public final ActivityComponent component;

    public EnterDigitsScreenInjector(AppComponent parentComponent, ActivityComponent component) {
        this.parentComponent = parentComponent;
        this.component = component;
    }

    @Override
    public final void inject(EnterDigitsScreen instance) {
        injectEnterDigitsScreen(instance, component);
    }

    /**
     * inject ignores the returned screen; the effect lies in the field assignments, each made from
     * a provider get call at the moment of injection.
     */
    private EnterDigitsScreen injectEnterDigitsScreen(EnterDigitsScreen instance, ActivityComponent component) {
        instance.androidInjector = component.activityInjector();
        instance.sessionReader = parentComponent.sessionManagerProvider.get();
        instance.configuration = component.sessionProvider.get();
        instance.documentHelper = component.documentHelperProvider.get();
        instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(component.lnsDistributeViewModelFactory2));
        return instance;
    }
}
