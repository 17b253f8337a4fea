/*
 * Contract for cancelling a card distribution identified by its barcode.
 */
package pl.velvenix.wfppit.domain.pit2.carddistribution.interactors

interface CancelCardDistributionInteractor {
    suspend operator fun invoke(barcode: String)
}
