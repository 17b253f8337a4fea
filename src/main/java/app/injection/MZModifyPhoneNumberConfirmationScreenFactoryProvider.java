/*
 * Each get call returns a new MZModifyPhoneNumberConfirmationScreenSubcomponentFactory built from
 * the held component's appComponent and self fields. Nothing is cached between calls.
 */
package app.injection;

import dagger.internal.Provider;

public final class MZModifyPhoneNumberConfirmationScreenFactoryProvider implements Provider<Object> {
    public final ActivityComponent screenComponent;

    @Override
    public Object get() {
        ActivityComponent object = this.screenComponent;
        return new MZModifyPhoneNumberConfirmationScreenSubcomponentFactory(object.appComponent, object.self);
    }

    public MZModifyPhoneNumberConfirmationScreenFactoryProvider(ActivityComponent screenComponent) {
        this.screenComponent = screenComponent;
    }
}
