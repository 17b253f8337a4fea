package pl.velvenix.wfppit.utils

/**
 * The device description AppComponent holds as a single instance; nothing reads a member of it
 * yet.
 */
class DeviceInfo
