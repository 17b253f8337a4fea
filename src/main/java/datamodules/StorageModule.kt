package datamodules

/**
 * Module instance handed to AppComponent (one per slot of this type, by position). The factories
 * that build from it only check its type.
 */
class StorageModule
