/*
 * Fills the dependency fields of a BFCardVerificationSuccessScreen. The constructor builds one
 * SyncServiceFactory from the activity component's cards distribution interactor factory. inject()
 * then sets the screen's Android injector and document helper, and gives it a view model factory
 * that reaches that SyncServiceFactory through a Lazy.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess.BFCardVerificationSuccessScreen;
import dagger.internal.DoubleCheck;

public final class BFCardVerificationSuccessInjector implements AndroidInjector {
  public final ActivityComponent activityComponent;

  /**
   * Built once per injector, so repeated inject() calls on the same injector all wrap this same
   * object.
   */
  public final SyncServiceFactory cardVerificationSyncInteractor;

  public BFCardVerificationSuccessInjector(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;

    this.cardVerificationSyncInteractor =
        new SyncServiceFactory(7, activityComponent.cardsDistributionInteractorFactory);
  }

  @Override
  public final void inject(Object arg0) {
    BFCardVerificationSuccessScreen instance = (BFCardVerificationSuccessScreen) arg0;
    instance.androidInjector = activityComponent.activityInjector();
    instance.documentHelper = activityComponent.documentHelperProvider.get();
    // DoubleCheck.lazy defers this factory's get() until the Lazy is first read, then caches that
    // one result for this Lazy only.
    instance.viewModelFactory =
        new ViewModelFactory<>(DoubleCheck.lazy(cardVerificationSyncInteractor));
  }
}
