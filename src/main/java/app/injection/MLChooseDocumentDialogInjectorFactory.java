/*
 * Creates an MLChooseDocumentDialogInjector from the stored components: component is the app
 * component and component1 the activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLChooseDocumentDialog;
import injection.AppComponent;

public final class MLChooseDocumentDialogInjectorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent component;
    public final ActivityComponent component1;

    public MLChooseDocumentDialogInjectorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.component = appComponent;
        this.component1 = activityComponent;
    }

    /**
     * The declared return type is the raw AndroidInjector, so no cast is needed. The cast and
     * getClass() still reject null or a non-dialog argument.
     */
    @Override
    public final AndroidInjector create(Object o) {
        ((MLChooseDocumentDialog) o).getClass();
        return new MLChooseDocumentDialogInjector(this.component, this.component1);
    }
}
