/*
 * Supplies a new AddReturnNFCScannerSubcomponentFactory through get(), built from the held
 * activity component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class AddReturnNFCScannerSubcomponentFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public AddReturnNFCScannerSubcomponentFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so each get() call returns a separate factory object.
    return new AddReturnNFCScannerSubcomponentFactory(activityComponent.appComponent, activityComponent.self);
  }
}
