package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.JalsaRoScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class JalsaRoMembersInjector implements AndroidInjector {
  public final PaymentInstrumentUseCaseProvider jalsaRoUseCase;

  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  /**
   * jalsaRoUseCase is created once per injector and reused for every screen it injects.
   */
  public JalsaRoMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
    this.componentImpl = appComponent;
    this.parentComponent = activityComponent;
    this.jalsaRoUseCase = new PaymentInstrumentUseCaseProvider(appComponent.meshProcessorProvider, 10);
  }

  @Override
  public void inject(Object seedInstance) {
    JalsaRoScreen instance = (JalsaRoScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    // bottomNavigationObserver is fetched from the app component on each inject() call, not held by this injector.
    instance.bottomNavigationObserver = componentImpl.bottomNavigationObserver.get();
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(jalsaRoUseCase));
  }
}
