/*
 * Supplies the app environment, which is always PROD here.
 */
package pl.velvenix.wfppit.utils

class EnvironmentConfig {
    val environment: AppEnvironment = AppEnvironment.PROD
}
