/*
 * Injects a mesh permissions dialog with the activity's injector and a ViewModelFactory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialogFactory;
import dagger.internal.DoubleCheck;

public final class MeshPermissionsDialogMembersInjector implements AndroidInjector {
    public final ActivityComponent sessionComponent;

    public MeshPermissionsDialogMembersInjector(ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

    @Override
    public void inject(Object object) {
        MeshPermissionsDialog dialog = (MeshPermissionsDialog) object;
        ((MeshPermissionsDialog) object).androidInjector = sessionComponent.activityInjector();
        // The source is the shared MeshPermissionsDialogFactory.InstanceHolder.INSTANCE, so
        // nothing is built in the constructor. Each inject still wraps that instance in a new
        // DoubleCheck lazy, which calls get at most once and then caches.
        dialog.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(MeshPermissionsDialogFactory.InstanceHolder.INSTANCE));
    }
}
