/*
 * Creates MeshNoDevicesFoundInjector instances; the AppComponent constructor argument is dropped
 * because that injector takes only the ActivityComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog;
import injection.AppComponent;

public final class MeshNoDevicesFoundInjectorFactory implements AndroidInjector.Factory<MeshNoDevicesFoundDialog> {
    public final ActivityComponent component;

    public MeshNoDevicesFoundInjectorFactory(
        AppComponent module, ActivityComponent component) {
          this.component = component;
    }

    @Override
    public AndroidInjector<MeshNoDevicesFoundDialog> create(MeshNoDevicesFoundDialog instance) {
      // A null dialog throws NullPointerException; a non-null one is not passed on, and each call
      // yields a new injector.
      Preconditions.checkNotNull(instance);
      return new MeshNoDevicesFoundInjector(component);
    }
}
