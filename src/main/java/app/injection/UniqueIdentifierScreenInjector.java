/*
 * Injects a UniqueIdentifierScreen with its child injector, session manager, session
 * configuration, document helper and a scanner view-model factory. It reads these from the stored
 * app and activity components and builds no providers of its own.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class UniqueIdentifierScreenInjector implements AndroidInjector {
    /**
     * Holds the app component passed to the constructor; it is the source of the session manager
     * read in inject.
     */
    public final AppComponent uniqueIdentifierComponent;

    public final ActivityComponent screenComponent;

    @Override
    public void inject(Object object) {
        UniqueIdentifierScreen uniqueIdentifierScreen = (UniqueIdentifierScreen)object;
        ActivityComponent screenComponentTmp = screenComponent;
        uniqueIdentifierScreen.androidInjector = screenComponentTmp.activityInjector();
        uniqueIdentifierScreen.sessionReader = this.uniqueIdentifierComponent.sessionManagerProvider.get();
        uniqueIdentifierScreen.configuration = screenComponentTmp.sessionProvider.get();
        uniqueIdentifierScreen.documentHelper = screenComponentTmp.documentHelperProvider.get();
        // Wraps the activity component's shared lnsDistributeViewModelFactory2, the same provider
        // field the ML distribute injector uses, in a new lazy for this screen.
        uniqueIdentifierScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(screenComponentTmp.lnsDistributeViewModelFactory2));
    }

    public UniqueIdentifierScreenInjector(AppComponent appComponent, ActivityComponent screenComponent) {
        uniqueIdentifierComponent = appComponent;
        this.screenComponent = screenComponent;
    }
}
