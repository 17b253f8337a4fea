/*
 * Creates the members injector for a MeshSearchHubDialog from the app and activity components
 * given at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog;
import injection.AppComponent;

public final class MeshSearchHubDialogSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final ActivityComponent screenComponent;

    public MeshSearchHubDialogSubcomponentFactory(AppComponent appComponent, ActivityComponent screenComponent) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
    }

    @Override
    public AndroidInjector create(Object object) {
        // A dialog of another type fails the cast and null fails requireNonNull. Only the two
        // components, not the dialog, reach the new injector.
        Objects.requireNonNull((MeshSearchHubDialog)object);
        return new MeshSearchHubDialogMembersInjector(this.appComponent, this.screenComponent);
    }
}
