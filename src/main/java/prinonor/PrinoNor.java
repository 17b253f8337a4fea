package prinonor;

import app.prinonor.ZWWitnessFlowMapper;
import app.prinonor.ZWWitnessFlowMapperImpl;

/**
 * Hands out the ZW witness flow mapper that ActivityComponent passes by position to the ZW
 * switching provider. Each get() call creates a new ZWWitnessFlowMapperImpl; only this factory is
 * shared.
 */
public final class PrinoNor implements dagger.internal.Factory<ZWWitnessFlowMapper> {
    @Override
    public final ZWWitnessFlowMapper get() {
        return new ZWWitnessFlowMapperImpl();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final PrinoNor INSTANCE = new PrinoNor();
    }
}
