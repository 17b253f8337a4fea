package app.injection;

import dagger.android.AndroidInjector;
import elteto.MeshNoDevicesFoundViewModelFactory;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog;
import dagger.internal.DoubleCheck;

/**
 * Needs only ActivityComponent. The view-model factory comes from the static
 * MeshNoDevicesFoundViewModelFactory.InstanceHolder.INSTANCE rather than from component providers.
 */
public final class MeshNoDevicesFoundInjector implements AndroidInjector<MeshNoDevicesFoundDialog> {
    public final ActivityComponent component;

    public MeshNoDevicesFoundInjector(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public void inject(MeshNoDevicesFoundDialog instance) {
        instance.androidInjector = component.activityInjector();
        instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(MeshNoDevicesFoundViewModelFactory.InstanceHolder.INSTANCE));
    }
}
