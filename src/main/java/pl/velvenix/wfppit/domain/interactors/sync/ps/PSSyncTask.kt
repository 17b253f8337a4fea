package pl.velvenix.wfppit.domain.interactors.sync.ps

/**
 * Contract for one suspending sync task, called like a function with no arguments.
 */
fun interface PSSyncTask {
    suspend operator fun invoke()
}
