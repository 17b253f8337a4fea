/*
 * Injects an SRFReportBoxScreen with the activity injector and one view-model factory. The
 * constructor builds a SyncServiceFactory around a UseCaseProvider created from the app's
 * payment-instruments repository provider, and keeps only parentComponent afterwards.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class SRFReportBoxMembersInjector implements AndroidInjector {
  public final SyncServiceFactory syncUseCase;

  public final ActivityComponent parentComponent;

  public SRFReportBoxMembersInjector(AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.parentComponent = activityComponent;
    this.syncUseCase = new SyncServiceFactory(18, UseCaseProvider.create(appComponent.paymentInstrumentsRepositoryProvider));
  }

  @Override
  public void inject(Object seedInstance) {
    SRFReportBoxScreen instance = (SRFReportBoxScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // Every inject() wraps the same syncUseCase in a new Lazy, so each screen's Lazy calls
    // syncUseCase.get() at most once, on first use.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(syncUseCase));
  }
}
