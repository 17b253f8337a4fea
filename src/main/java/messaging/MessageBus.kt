package messaging

/**
 * The application-wide message bus AppComponent holds as a single instance; nothing reads a
 * member of it yet.
 */
class MessageBus
