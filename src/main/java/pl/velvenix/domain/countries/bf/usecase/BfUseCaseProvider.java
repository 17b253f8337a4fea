package pl.velvenix.domain.countries.bf.usecase;

import q9.b_2;

/**
 * Hands out a new classifier on every get call; only the provider itself is shared.
 */
public final class BfUseCaseProvider implements b_2 {

    public static final class InstanceHolder {
        public static final BfUseCaseProvider INSTANCE = new BfUseCaseProvider();
    }

    @Override
    public final Object get() {
        return new CardTypeClassifierImpl();
    }
}
