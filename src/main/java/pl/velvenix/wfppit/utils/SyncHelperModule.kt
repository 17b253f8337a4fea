package pl.velvenix.wfppit.utils

/**
 * Module instance handed to AppComponent for the sync-helper slot. The factory that builds from
 * it only checks its type.
 */
class SyncHelperModule
