/*
 * Hands each mesh permissions dialog a new MeshPermissionsDialogMembersInjector, which needs only
 * the activity component kept here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog;
import injection.AppComponent;

public final class MeshPermissionsDialogInjectorFactory implements AndroidInjector.Factory {
    public final ActivityComponent sessionComponent;

    public MeshPermissionsDialogInjectorFactory(AppComponent appComponent, ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // The cast guards against a wrong type and requireNonNull guards against null, both before
        // the injector is created.
        Objects.requireNonNull((MeshPermissionsDialog) object);
        return new MeshPermissionsDialogMembersInjector(sessionComponent);
    }
}
