package app.injection;

/**
 * Returns a new MZModifyPhoneNumberConfirmationScreenSubcomponentFactory on every get(); nothing
 * is cached between calls.
 */
public final class MZModifyPhoneNumberConfirmationScreenFactoryProvider implements q9.d_2<Object> {
    public final ScreenComponent screenComponent;

    @Override
    public Object get() {
        ScreenComponent object = this.screenComponent;
        return new MZModifyPhoneNumberConfirmationScreenSubcomponentFactory(object.appComponent, object.self);
    }

    public MZModifyPhoneNumberConfirmationScreenFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
