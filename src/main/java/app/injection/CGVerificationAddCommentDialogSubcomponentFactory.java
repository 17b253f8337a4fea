/*
 * Produces injectors for CGVerificationAddCommentDialog. Both components are fixed at
 * construction, and each create() returns a fresh CGVerificationAddCommentDialogInjector, so
 * dialogs never share an injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationAddCommentDialog;
import injection.AppComponent;

public final class CGVerificationAddCommentDialogSubcomponentFactory implements
    AndroidInjector.Factory<CGVerificationAddCommentDialog> {

  public final AppComponent main;
  public final ActivityComponent component;

  public CGVerificationAddCommentDialogSubcomponentFactory(
      AppComponent main, ActivityComponent component) {
    this.main = main;
    this.component = component;
  }

  @Override public final AndroidInjector<CGVerificationAddCommentDialog> create(
      CGVerificationAddCommentDialog instance) {
    // A null dialog is rejected with NullPointerException before anything is built; the dialog is
    // not otherwise read.
    Objects.requireNonNull(instance);

    return new CGVerificationAddCommentDialogInjector(main, component);
  }
}
