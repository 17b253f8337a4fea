/*
 * Keeps a country session configuration and a locale helper as private constructor properties.
 */
package app.session

import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.session.CountrySessionConfig

class ConfigLocaleHolder(
    private val configuration: CountrySessionConfig,
    private val localeHelper: LocaleHelper
)
