/*
 * Dagger factory whose get() builds a new argument-free MeshPermissionsDialogViewModel per call;
 * InstanceHolder keeps one shared factory, created when first accessed.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeshPermissionsDialogFactory implements Factory {
  @Override
  public final Object get() {
    return new MeshPermissionsDialogViewModel();
  }

  public static final class InstanceHolder {
    public static final MeshPermissionsDialogFactory INSTANCE = new MeshPermissionsDialogFactory();
  }
}
