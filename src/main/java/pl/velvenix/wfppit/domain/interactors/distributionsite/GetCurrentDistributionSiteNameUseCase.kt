/*
 * A suspending lookup of the current site's name, or null.
 */
package pl.velvenix.wfppit.domain.interactors.distributionsite

interface GetCurrentDistributionSiteNameUseCase {
    suspend operator fun invoke(): String?
}
