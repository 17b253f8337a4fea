package pl.velvenix.wfppit.utils

/**
 * Thrown when the server's permissions of the user differ from the stored ones; the session is
 * logged out first.
 */
class PermissionsChangedException : Exception()
