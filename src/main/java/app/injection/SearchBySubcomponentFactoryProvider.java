package app.injection;

public final class SearchBySubcomponentFactoryProvider implements q9.d_2<Object> {
  public final ActivityComponent component;

  public SearchBySubcomponentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // A separate SearchBySubcomponentFactory is created on every get() call.
    return new SearchBySubcomponentFactory(component.appComponent, component.self);
  }
}
