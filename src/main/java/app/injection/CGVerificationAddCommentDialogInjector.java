/*
 * Wires the CG verification add-comment dialog. The constructor assembles one interactor provider
 * from transfer, session and feedback providers. Inject then gives each dialog the activity
 * injector and a view-model factory over that interactor.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationAddCommentDialog;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CGVerificationAddCommentDialogInjector
    implements AndroidInjector<CGVerificationAddCommentDialog> {

  public final ActivityComponent subcomponent;

  /**
   * Holds the assembled interactor provider; it is final, so it stays the same for the injector's
   * lifetime.
   */
  public final BoxPiSwitchingProvider addCommentInteractor;

  public CGVerificationAddCommentDialogInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.subcomponent = activityComponent;

    // SyncServiceFactory.ofAnalytics is called once per injector. Its result is built into
    // addCommentInteractor and shared by every dialog injected.
    this.addCommentInteractor = new BoxPiSwitchingProvider(appComponent.transferUseCaseProvider, appComponent.transferDetailsUseCaseProvider, SyncServiceFactory.ofAnalytics(appComponent.transferRepositoryProvider), appComponent.sessionManagerProvider, activityComponent.feedbackPlayerProvider, 3);
  }

  @Override
  public final void inject(CGVerificationAddCommentDialog instance) {

          instance.androidInjector = subcomponent.activityInjector();

    // DoubleCheck.lazy defers the interactor's get until the factory first asks for it, and
    // returns that same value on later asks.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(addCommentInteractor));
  }
}
