/*
 * Gives Dagger a new CardTypeClassifierImpl on each get call, while InstanceHolder keeps one
 * shared provider instance.
 */
package pl.velvenix.domain.countries.bf.usecase;

import dagger.internal.Factory;

public final class BfUseCaseProvider implements Factory<Object> {

    public static final class InstanceHolder {
        public static final BfUseCaseProvider INSTANCE = new BfUseCaseProvider();
    }

    @Override
    public final Object get() {
        return new CardTypeClassifierImpl();
    }
}
