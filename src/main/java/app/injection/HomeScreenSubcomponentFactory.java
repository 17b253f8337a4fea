/*
 * Creates the home-screen injector from the app and activity components captured at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen;
import injection.AppComponent;

public final class HomeScreenSubcomponentFactory implements AndroidInjector.Factory<HomeScreen> {

  public final AppComponent appComponent;
  public final ActivityComponent subcomponent;

  public HomeScreenSubcomponentFactory(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.subcomponent = activityComponent;
  }

  @Override
  public final AndroidInjector<HomeScreen> create(HomeScreen instance) {
    return new HomeInjector(
        appComponent, subcomponent);
  }
}
