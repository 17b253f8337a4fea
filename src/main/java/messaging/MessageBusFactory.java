package messaging;

/**
 * Each get() call creates a new MessageBus. Only this provider is shared.
 */
public final class MessageBusFactory implements dagger.internal.Factory<MessageBus> {
    @Override
    public final MessageBus get() {
        return new MessageBus();
    }

    /**
     * INSTANCE is created on first access to this holder class.
     */
    public static final class InstanceHolder {
        public static final MessageBusFactory INSTANCE = new MessageBusFactory();
    }
}
