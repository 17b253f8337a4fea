/*
 * Declares the suspend contract for uploading CG verification results.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cg

interface SyncCGVerificationResultUseCase {
  suspend operator fun invoke()
}
