package app.prinonor;

/**
 * Hands out the ZW card flow mapper that the ZW document-scanner and search-by-name injectors pass
 * by position to their view-model factories. Each get() call creates a new ZWCardFlowMapperImpl;
 * only this factory is shared.
 */
public final class PrinoNorProvider implements dagger.internal.Factory<ZWCardFlowMapper> {
    @Override
    public final ZWCardFlowMapper get() {
        return new ZWCardFlowMapperImpl();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final PrinoNorProvider INSTANCE = new PrinoNorProvider();
    }
}
