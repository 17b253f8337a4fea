package app.injection;

import providers.DelegateProvider;

/**
 * Builds the security-requirement subcomponent factory anew on each call from the app component
 * and this screen component.
 */
public final class SecurityRequirementScreenSubcomponentFactoryProvider implements DelegateProvider<Object> {

    public final ScreenComponent parent;

    public SecurityRequirementScreenSubcomponentFactoryProvider(ScreenComponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new SecurityRequirementScreenSubcomponentFactory(parent.appComponent, parent.self);
    }
}
