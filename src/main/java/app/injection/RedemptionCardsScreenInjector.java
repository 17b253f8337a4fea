/*
 * Injects a RedemptionCardsScreen with only two fields: the activity's injector, and a session
 * reader fetched from the app component's session manager provider at inject time. No view-model
 * factory is set here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.redemption.cards.RedemptionCardsScreen;
import injection.AppComponent;

public final class RedemptionCardsScreenInjector
  implements AndroidInjector {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public RedemptionCardsScreenInjector(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public void inject(Object paramObject) {
    RedemptionCardsScreen paramObjectCasted = (RedemptionCardsScreen)paramObject;
    paramObjectCasted.androidInjector = screenComponent.activityInjector();
    paramObjectCasted.sessionReader = component.sessionManagerProvider.get();
  }
}
