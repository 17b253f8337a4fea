package pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog;

import q9.b_2;

/**
 * Stateless, so one shared INSTANCE suffices; every get() builds a fresh view model.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeshPermissionsDialogFactory implements b_2 {
  @Override
  public final Object get() {
    return new MeshPermissionsDialogViewModel();
  }

  public static final class InstanceHolder {
    public static final MeshPermissionsDialogFactory INSTANCE = new MeshPermissionsDialogFactory();
  }
}
