/*
 * Declares a suspending barcode lookup returning the CardResult type nested in
 * ZWGetCardForDistributionUseCaseImpl.
 */
package pl.velvenix.domain.countries.zw.usecase

interface GetCardForDistributionUseCase {
    suspend operator fun invoke(barcode: String): ZWGetCardForDistributionUseCaseImpl.CardResult
}
