package app.injection;

/**
 * Every get call returns a new RedemptionConfirmationScreenSubcomponentFactory, built from the
 * stored component's appComponent and self.
 */
public final class RedemptionConfirmationFactoryProvider implements q9.d_2<Object> {
    public final ActivityComponent sessionComponent;

    public RedemptionConfirmationFactoryProvider(ActivityComponent sessionComponent){

        this.sessionComponent = sessionComponent;
    }
    public Object get(){

        return new RedemptionConfirmationScreenSubcomponentFactory(sessionComponent.appComponent, sessionComponent.self);
    }
}
