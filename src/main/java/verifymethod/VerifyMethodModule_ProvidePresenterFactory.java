package verifymethod;

import app.ui.verifymethod.VerifyMethodViewModel;
import dagger.internal.Factory;

/**
 * Stateless, so one shared INSTANCE suffices; every get() builds a fresh view model for the BF and
 * ZW verify-method screens.
 */
public final class VerifyMethodModule_ProvidePresenterFactory implements Factory<VerifyMethodViewModel> {
  @Override
  public final VerifyMethodViewModel get() {
    return new VerifyMethodViewModel();
  }

  public static final class InstanceHolder {
    public static final VerifyMethodModule_ProvidePresenterFactory INSTANCE = new VerifyMethodModule_ProvidePresenterFactory();
  }
}
