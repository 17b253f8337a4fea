/*
 * Gives Dagger a fresh CardDistributionStatusMapperImpl on each get call, while InstanceHolder
 * holds the single shared provider instance used to reach it.
 */
package pl.velvenix.domain.countries.zw.usecase;

import dagger.internal.Factory;

public final class ZwUseCaseProvider implements Factory<Object> {

    public static final class InstanceHolder {
        public static final ZwUseCaseProvider INSTANCE = new ZwUseCaseProvider();
    }

    @Override
    public final Object get() {
        return new CardDistributionStatusMapperImpl();
    }
}
