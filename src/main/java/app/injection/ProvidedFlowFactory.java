package app.injection;

public final class ProvidedFlowFactory implements q9.d_2<Object> {
  public final LoginComponent component;

  public ProvidedFlowFactory(LoginComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Unlike the activity-level factories, this reads from LoginComponent, using its selfRef
    // field.
    return new ProvidedFlow(component.appComponent, component.selfRef);
  }
}
