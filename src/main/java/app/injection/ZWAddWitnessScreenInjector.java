/*
 * Injects a ZWAddWitnessScreen from the activity component alone. inject casts the target, then
 * sets its android injector, document helper and a view-model factory over the shared
 * AddWitnessProvider instance.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness.AddWitnessProvider;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness.ZWAddWitnessScreen;
import dagger.internal.DoubleCheck;

public final class ZWAddWitnessScreenInjector implements AndroidInjector {
    public final ActivityComponent component;

    public ZWAddWitnessScreenInjector(ActivityComponent activityComponent) {
        super();
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector
    public void inject(Object object) {
        final ZWAddWitnessScreen zWAddWitnessScreen;
        // Throws ClassCastException if the object is not a ZWAddWitnessScreen.
        zWAddWitnessScreen = (ZWAddWitnessScreen) object;
        zWAddWitnessScreen.androidInjector = this.component.activityInjector();
        zWAddWitnessScreen.documentHelper = this.component.documentHelperProvider.get();
        // No provider is built per injector; every call wraps the same InstanceHolder.INSTANCE.
        zWAddWitnessScreen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(AddWitnessProvider.InstanceHolder.INSTANCE));
    }
}
