package pl.velvenix.wfppit.domain.interactors.sync.ps

/**
 * Contract for one suspending sync operation with no arguments and no result.
 */
fun interface PSSyncOperation {
    suspend operator fun invoke()
}
