package app.injection;

import dagger.android.AndroidInjector;
import di.LazyProviders;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess.BFCardVerificationSuccessScreen;

/**
 * Needs only the screen component, whose card-distribution interactors back the sync factory.
 */
public final class BFCardVerificationSuccessInjector implements AndroidInjector {
  public final ScreenComponent activityComponent;

  public final SyncServiceFactory cardVerificationSyncInteractor;

  public BFCardVerificationSuccessInjector(
      ScreenComponent activityComponent) {
    this.activityComponent = activityComponent;

    // Built once, so every screen this injector fills wraps this same factory instance.
    this.cardVerificationSyncInteractor =
        new SyncServiceFactory(7, activityComponent.cardsDistributionInteractors);
  }

  @Override
  public final void inject(Object arg0) {
    BFCardVerificationSuccessScreen instance = (BFCardVerificationSuccessScreen) arg0;
    instance.androidInjector = activityComponent.activityInjector();
    instance.documentHelper = activityComponent.documentHelper.get();
    instance.viewModelFactory =
        new LazyViewModelFactory<>(LazyProviders.lazy(cardVerificationSyncInteractor));
  }
}
