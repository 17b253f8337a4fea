/*
 * Fixed key strings, read through getValue; MOBILE_APP_DEVICE_ID uses hyphens where the others use
 * underscores.
 */
package pl.velvenix.wfppit.utils

enum class CrashlyticsTag(private val value: String) {
    OFFICE_ID("office_id"),
    COUNTRY_CODE("country_code"),
    DISTRIBUTION_SITE_ID("distribution_site_id"),
    FLOW("flow"),
    LAST_SYNC_TIME("last_sync_time"),
    MOBILE_APP_DEVICE_ID("mobile-app-device-id");

    fun getValue(): String = value
}
