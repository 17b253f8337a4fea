/*
 * Injects a BFDocumentVerificationScreen with the activity's injector and a view-model factory. It
 * builds no state of its own and draws on the shared DocumentVerificationFactory instance.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification.BFDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification.DocumentVerificationFactory;
import dagger.internal.DoubleCheck;

public final class BFDocumentVerificationScreenInjector
  implements AndroidInjector {
  public final ActivityComponent screenComponent;
  
  public BFDocumentVerificationScreenInjector(final ActivityComponent paramActivityComponent) {
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public void inject(Object paramObject) {
    BFDocumentVerificationScreen paramObjectCasted = (BFDocumentVerificationScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    // The shared InstanceHolder.INSTANCE is wrapped in a new Lazy on each call, so every screen
    // sees the same underlying factory.
    paramObjectCasted.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(DocumentVerificationFactory.InstanceHolder.INSTANCE));
  }
}
