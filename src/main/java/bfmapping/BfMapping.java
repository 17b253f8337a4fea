package bfmapping;

import app.mapping.DocumentFlowMapper;
import app.mapping.DefaultDocumentFlowMapper;

/**
 * Hands out the document flow mapper that ActivityComponent passes by position to the BF cards-
 * distribution interactor factory. Each get() call creates a new DefaultDocumentFlowMapper; only
 * this factory is shared.
 */
public final class BfMapping implements dagger.internal.Factory<DocumentFlowMapper> {
    @Override
    public final DocumentFlowMapper get() {
        return new DefaultDocumentFlowMapper();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final BfMapping INSTANCE = new BfMapping();
    }
}
