/*
 * Injects the card verification screen with its activity injector, a document helper and a
 * view-model factory. The factory wraps CardVerificationProvider.InstanceHolder.INSTANCE, a static
 * field. No provider is built per injector, and the constructor needs only the activity
 * subcomponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification.CardVerificationProvider;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification.ZWCardVerificationScreen;
import dagger.internal.DoubleCheck;

public final class ZWCardVerificationScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  public ZWCardVerificationScreenInjector(ActivityComponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public final void inject(Object instance) {
    ZWCardVerificationScreen target = (ZWCardVerificationScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.documentHelper = subcomponent.documentHelperProvider.get();
    target.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(CardVerificationProvider.InstanceHolder.INSTANCE));
  }
}
