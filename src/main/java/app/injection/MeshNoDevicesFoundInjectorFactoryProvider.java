package app.injection;

public final class MeshNoDevicesFoundInjectorFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent activityComponent;

  public MeshNoDevicesFoundInjectorFactoryProvider(ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public Object get() {
    return new MeshNoDevicesFoundInjectorFactory(activityComponent.appComponent, activityComponent.self);
  }
}
