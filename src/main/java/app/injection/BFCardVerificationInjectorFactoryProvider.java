package app.injection;

public final class BFCardVerificationInjectorFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent activityComponent;

    public BFCardVerificationInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        // Returns a new factory per call, built from the activity component's appComponent and
        // self.
        return new BFCardVerificationInjectorFactory(activityComponent.appComponent, activityComponent.self);
    }
}
