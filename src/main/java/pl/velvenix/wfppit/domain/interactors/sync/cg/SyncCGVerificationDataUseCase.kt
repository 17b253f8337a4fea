/*
 * Declares the suspend contract for syncing CG verification data, with a required flag.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cg

interface SyncCGVerificationDataUseCase {
  suspend operator fun invoke(required: Boolean)
}
