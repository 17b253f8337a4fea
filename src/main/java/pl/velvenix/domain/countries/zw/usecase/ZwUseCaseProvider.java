package pl.velvenix.domain.countries.zw.usecase;

import q9.b_2;

/**
 * Hands out a new mapper on every get call; only the provider itself is shared.
 */
public final class ZwUseCaseProvider implements b_2 {

    public static final class InstanceHolder {
        public static final ZwUseCaseProvider INSTANCE = new ZwUseCaseProvider();
    }

    @Override
    public final Object get() {
        return new CardDistributionStatusMapperImpl();
    }
}
