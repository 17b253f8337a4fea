/*
 * Creates the MZ SIM-cards modify-ID screen injector from the app and activity components stored
 * at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsModifyIdScreen;
import injection.AppComponent;

public final class MZSimCardsModifyIdScreenSubcomponentFactory
    implements AndroidInjector.Factory<MZSimCardsModifyIdScreen> {

  public final AppComponent appComponent;
  public final ActivityComponent subcomponent;

  public MZSimCardsModifyIdScreenSubcomponentFactory(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.subcomponent = activityComponent;
  }

  @Override
  public final AndroidInjector<MZSimCardsModifyIdScreen> create(MZSimCardsModifyIdScreen instance) {
    return new SimCardsModifyIdInjector(
        appComponent, subcomponent);
  }
}
