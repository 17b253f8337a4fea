package app.injection;

/**
 * get creates a new ReturnCardsSubcomponentFactory on every call, with nothing cached.
 */
public final class ReturnCardsFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent sessionComponent;

    public ReturnCardsFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        return new ReturnCardsSubcomponentFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
