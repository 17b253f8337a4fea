package pl.velvenix.wfppit.utils

/**
 * Thrown by the sync when the user's permissions on the server differ from the session's; the user
 * has to log in again.
 */
class PermissionsChangedException : Exception()
