package pl.velvenix.wfppit.domain.interactors.sync.ps

/**
 * Palestine sync step: the already distributed events.
 */
fun interface PSSyncAlreadyDistributedEventsUseCase {
    suspend operator fun invoke()
}
