/*
 * Sets only the android injector on a MeshNoDevicesFoundDialog, taking it from the held
 * ActivityComponent each time inject runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog;
import dagger.internal.DoubleCheck;

/**
 * Needs only ActivityComponent; the dialog holds no view model.
 */
public final class MeshNoDevicesFoundInjector implements AndroidInjector<MeshNoDevicesFoundDialog> {
    public final ActivityComponent component;

    public MeshNoDevicesFoundInjector(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public void inject(MeshNoDevicesFoundDialog instance) {
        // activityInjector is called anew on every inject rather than stored at construction.
        instance.androidInjector = component.activityInjector();
    }
}
