package pl.velvenix.wfppit.domain.interactors.box

import pl.velvenix.wfppit.session.CountrySessionConfig
import repository.ItemsRepository

/**
 * Groups the box-related collaborators into a single value object.
 */
data class BoxesDependencies(
    val getPIsByBoxTabAndSiteFlow: GetPIsByBoxTabAndSiteFlow,
    val itemsRepository: ItemsRepository,
    val configuration: CountrySessionConfig
)
