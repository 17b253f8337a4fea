/*
 * Injects a CGVerificationScreen with its activity injector and a view-model factory. The
 * constructor builds one BoxPiSwitchingProvider from app-level transfer and session providers, an
 * analytics sync service made from the transfer repository provider, and the activity's feedback
 * player. inject() wraps that provider lazily for each screen.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CGVerificationMembersInjector implements AndroidInjector {
  public final BoxPiSwitchingProvider boxPiUseCase;

  public final ActivityComponent parentComponent;

  public CGVerificationMembersInjector(AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.parentComponent = activityComponent;
    // The app component is read only here and is not kept, so inject() depends on parentComponent
    // alone.
    this.boxPiUseCase = new BoxPiSwitchingProvider(appComponent.transferUseCaseProvider, appComponent.transferDetailsUseCaseProvider, SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider), appComponent.sessionManagerProvider, activityComponent.feedbackPlayerProvider, 3);
  }

  @Override
  public void inject(Object seedInstance) {
    CGVerificationScreen instance = (CGVerificationScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // Each inject() makes a new factory, but all of them wrap the same boxPiUseCase.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(boxPiUseCase));
  }
}
