package prinonor;

import app.prinonor.ZWDocumentFlowMapper;
import app.prinonor.ZWDocumentFlowMapperImpl;

/**
 * Hands out the ZW document flow mapper that ActivityComponent passes by position to the ZW
 * switching provider. Each get() call creates a new ZWDocumentFlowMapperImpl; only this factory is
 * shared.
 */
public final class ZwDefaultMapping implements dagger.internal.Factory<ZWDocumentFlowMapper> {
    @Override
    public final ZWDocumentFlowMapper get() {
        return new ZWDocumentFlowMapperImpl();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final ZwDefaultMapping INSTANCE = new ZwDefaultMapping();
    }
}
