package pl.velvenix.wfppit.domain.interactors.sync.ps

/**
 * Palestine sync step: the default basket.
 */
fun interface PSSyncDefaultBasketUseCase {
    suspend operator fun invoke()
}
