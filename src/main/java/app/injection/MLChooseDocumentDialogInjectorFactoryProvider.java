package app.injection;

public final class MLChooseDocumentDialogInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent activityComponent;

  public MLChooseDocumentDialogInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new MLChooseDocumentDialogInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
