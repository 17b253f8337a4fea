/*
 * Hands out a new MeshDisconnectedDialogInjector for every MeshDisconnectedDialog passed to
 * create(), built from the application and activity components stored by the constructor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog;
import injection.AppComponent;

public final class MeshDisconnectedDialogSubcomponentFactory
    implements AndroidInjector.Factory<MeshDisconnectedDialog> {

  public final AppComponent main;
  public final ActivityComponent component;

  public MeshDisconnectedDialogSubcomponentFactory(AppComponent main,
      ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<MeshDisconnectedDialog> create(
      MeshDisconnectedDialog instance) {
    // A null dialog throws NullPointerException; past this check the dialog is ignored.
    Objects.requireNonNull(instance);

    return new MeshDisconnectedDialogInjector(main, component);
  }
}
