package bfmapping;

import app.mapping.WitnessFlowMapper;
import app.mapping.DefaultWitnessFlowMapper;

/**
 * Hands out the witness flow mapper that ActivityComponent passes by position to the BF cards-
 * distribution interactor factory. Each get() call creates a new DefaultWitnessFlowMapper; only
 * this factory is shared.
 */
public final class BfDefaultMapping implements dagger.internal.Factory<WitnessFlowMapper> {
    @Override
    public final WitnessFlowMapper get() {
        return new DefaultWitnessFlowMapper();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final BfDefaultMapping INSTANCE = new BfDefaultMapping();
    }
}
