package app.injection;

import providers.DelegateProvider;

/**
 * Gives out a new bank-card verification subcomponent factory on each call, tied to this screen
 * component.
 */
public final class JOBankCardVerificationSubcomponentFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public JOBankCardVerificationSubcomponentFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new JOBankCardVerificationSubcomponentFactory(parent.appComponent, parent.self);
    }
}
