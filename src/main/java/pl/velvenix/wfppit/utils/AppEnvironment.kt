package pl.velvenix.wfppit.utils

/** The server environment the build talks to; EnvironmentConfig holds the current one. */
enum class AppEnvironment {
    MASTER,
    PROD
}
