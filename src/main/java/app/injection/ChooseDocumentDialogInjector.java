/*
 * Injects a ChooseDocumentDialog with the activity injector, a document helper and a view-model
 * factory. The factory lazily draws on a provider owned by the activity component, the same
 * provider EligibilityCheckBeneficiaryScreenInjector uses.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog;
import dagger.internal.DoubleCheck;

public final class ChooseDocumentDialogInjector implements AndroidInjector<ChooseDocumentDialog> {
    public final ActivityComponent component;

    public ChooseDocumentDialogInjector(
            ActivityComponent component) {
        this.component = component;
    }

    @Override
    public void inject(ChooseDocumentDialog instance) {
        injectChooseDocumentDialog(instance);
    }

    private ChooseDocumentDialog injectChooseDocumentDialog(ChooseDocumentDialog instance) {
        instance.androidInjector = component.activityInjector();
        // The lazy handle is new per inject call, while the provider behind it belongs to the
        // component.
        instance.vmFactory = new ViewModelFactory<>(
                DoubleCheck.lazy(component.lnsDistributeViewModelFactory2));
        instance.documentHelper = component.documentHelperProvider.get();
        return instance;
    }
}
