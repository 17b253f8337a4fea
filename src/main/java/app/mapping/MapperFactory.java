package app.mapping;

/**
 * Hands out the card flow mapper that the BF scanner and search-by-name injectors pass by position
 * to their view-model factories. Each get() call creates a new DefaultCardFlowMapper; only this
 * factory is shared.
 */
public final class MapperFactory implements dagger.internal.Factory<CardFlowMapper> {
    @Override
    public final CardFlowMapper get() {
        return new DefaultCardFlowMapper();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final MapperFactory INSTANCE = new MapperFactory();
    }
}
