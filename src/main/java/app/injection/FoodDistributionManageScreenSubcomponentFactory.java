/*
 * Creates a FoodDistributionManageScreenInjector bound to the stored app and activity components.
 * The screen instance is only checked, not stored or passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.food.FoodDistributionManageScreen;
import injection.AppComponent;

public final class FoodDistributionManageScreenSubcomponentFactory
  implements AndroidInjector.Factory {
  public final AppComponent component;
  
  public final ActivityComponent screenComponent;
  
  public FoodDistributionManageScreenSubcomponentFactory(final AppComponent paramAppComponent, final ActivityComponent paramActivityComponent) {
    component = paramAppComponent;
    screenComponent = paramActivityComponent;
  }
  
  @Override
  public AndroidInjector create(Object paramObject) {
    FoodDistributionManageScreen paramObjectCasted = (FoodDistributionManageScreen)paramObject;
    // getClass throws NullPointerException on a null screen, so create fails fast. A wrong type
    // fails one line earlier at the cast, with ClassCastException.
    paramObjectCasted.getClass();
    return new FoodDistributionManageScreenInjector(component, screenComponent);
  }
}
