/*
 * Injects the mesh-disconnected dialog with the activity injector and a view-model factory. The
 * factory's dependency is a SyncServiceFactory, built once per injector around the app's mesh
 * processor provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MeshDisconnectedDialogInjector implements AndroidInjector<MeshDisconnectedDialog> {

  public final ActivityComponent subcomponent;

  public final SyncServiceFactory meshProcessorDialogDependency;

  public MeshDisconnectedDialogInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

    this.meshProcessorDialogDependency = new SyncServiceFactory(6, appComponent.meshProcessorProvider);
  }

  @Override
  public final void inject(MeshDisconnectedDialog instance) {

      instance.androidInjector = subcomponent.activityInjector();

    // The dependency is wrapped with DoubleCheck.lazy, so its get runs only when the factory first
    // needs it.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(meshProcessorDialogDependency));
  }
}
