/*
 * Carries three dependencies together as one immutable value with structural equality: the
 * instrument lookup, the item repository and the country configuration.
 */
package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.domain.common.distribution.ItemsRepository

data class BoxesDependencies(
    val getPIsByBoxTabAndSiteFlow: GetPIsByBoxTabAndSiteFlow,
    val itemsRepository: ItemsRepository,
    val configuration: CountrySessionConfig
)
