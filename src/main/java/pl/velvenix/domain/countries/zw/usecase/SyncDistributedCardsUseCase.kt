/*
 * Declares an invokable suspending action that takes no arguments and returns nothing.
 */
package pl.velvenix.domain.countries.zw.usecase

interface SyncDistributedCardsUseCase {
    suspend operator fun invoke()
}
