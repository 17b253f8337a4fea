/*
 * Factory for ChooseSiteDialog injectors. It stores the app and activity components, and on create
 * it returns a new ChooseSiteDialogInjector built from both.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog;
import injection.AppComponent;

public final class ChooseSiteSubcomponentFactory implements AndroidInjector.Factory<ChooseSiteDialog> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public ChooseSiteSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<ChooseSiteDialog> create(ChooseSiteDialog chooseSiteDialog) {
        // Rejects a null dialog with NullPointerException; the dialog itself is not handed to the
        // injector.
        Objects.requireNonNull(chooseSiteDialog);
        return new ChooseSiteDialogInjector(this.appComponent, this.component);
    }
}
