/*
 * Declares a suspendable, argument-free entry point that runs the JO sync.
 */
package pl.velvenix.wfppit.domain.interactors.sync.jo

interface SyncJOVerificationDataUseCase {

    suspend operator fun invoke()
}
