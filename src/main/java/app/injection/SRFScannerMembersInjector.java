/*
 * Injects the SRF scanner screen with the activity's injector, a ViewModelFactory over one
 * BoxUseCaseFactory built in the constructor, and the current configuration from sessionProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFScannerScreen;
import dagger.internal.DoubleCheck;

public final class SRFScannerMembersInjector implements AndroidInjector {
    public final ActivityComponent sessionComponent;

    public final BoxUseCaseFactory boxInteractor;

    public SRFScannerMembersInjector(ActivityComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
        // All four providers come from the activity component, and the trailing 10 is passed as
        // given.
        boxInteractor = new BoxUseCaseFactory(sessionComponent.sessionProvider, sessionComponent.boxPiSwitchingProvider,sessionComponent.stringProvider,sessionComponent.feedbackPlayerProvider,10);
    }

    @Override
    public void inject(Object object) {
        SRFScannerScreen screen = (SRFScannerScreen) object;
        ((SRFScannerScreen) object).androidInjector = sessionComponent.activityInjector();
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(boxInteractor));
        // Read at each inject, so a later inject sees whatever sessionProvider returns at that
        // time.
        screen.configuration = sessionComponent.sessionProvider.get();
    }
}
