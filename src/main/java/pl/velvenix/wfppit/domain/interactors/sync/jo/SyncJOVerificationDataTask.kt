/*
 * Contract for a parameterless suspend task that is run with call syntax.
 */
package pl.velvenix.wfppit.domain.interactors.sync.jo

interface SyncJOVerificationDataTask {
    suspend operator fun invoke()
}
