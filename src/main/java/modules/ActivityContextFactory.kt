package modules

/**
 * Activity-level module instance handed to ActivityComponent (two slots, by position). The
 * factories that build from it only check its type.
 */
class ActivityContextFactory
