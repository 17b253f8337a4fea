/*
 * Creates a ChooseOfficeDialogInjector for a ChooseOfficeDialog from the app and activity
 * components stored at construction, building a new injector on each create call.
 */
package app.injection;

import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog;
import injection.AppComponent;

public final class ChooseOfficeDialogInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public ChooseOfficeDialogInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails here with ClassCastException.
    var arg = (ChooseOfficeDialog) instance;
    return new ChooseOfficeDialogInjector(appComponent, screenComponent);
  }
}
