package app.injection;

/**
 * Each get call builds a new EditPhoneNumberScreenInjectorFactory, so nothing is cached between
 * calls.
 */
public final class DailyCountersProvider implements q9.d_2<Object> {
    public final ActivityComponent sessionComponent;

    public DailyCountersProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        return new EditPhoneNumberScreenInjectorFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
