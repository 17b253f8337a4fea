/*
 * Creates injectors for ChooseDocumentDialog from the activity component alone; the app component
 * passed to the constructor is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog;
import injection.AppComponent;

public final class ChooseDocumentDialogInjectorFactory implements AndroidInjector.Factory {

    public final ActivityComponent parent;

    public ChooseDocumentDialogInjectorFactory(AppComponent mainComponent, ActivityComponent parent) {
        this.parent = parent;
    }

    /**
     * The cast rejects other types with ClassCastException before a new
     * ChooseDocumentDialogInjector is made.
     */
    @Override
    public final AndroidInjector create(Object screen) {
        // Throws on a null instance.
        ((ChooseDocumentDialog) screen).getClass();
        return new ChooseDocumentDialogInjector(this.parent);
    }
}
