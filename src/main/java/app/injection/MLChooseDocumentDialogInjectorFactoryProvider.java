/*
 * Supplies a new MLChooseDocumentDialogInjectorFactory on each get() call, built from the activity
 * component's appComponent and self fields.
 */
package app.injection;

import dagger.internal.Provider;

public final class MLChooseDocumentDialogInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent activityComponent;

  public MLChooseDocumentDialogInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new MLChooseDocumentDialogInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
