package pl.velvenix.wfppit.domain.interactors.sync.ps

/**
 * Palestine sync step: the disbursement distributions.
 */
fun interface PSSyncDisbursementDistributionsUseCase {
    suspend operator fun invoke()
}
