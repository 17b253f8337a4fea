package pl.velvenix.domain.countries.zw.usecase

interface UpdateDistributionUseCase {
    /**
     * Only id may be null; value and query are always required.
     */
    suspend operator fun invoke(value: String, query: String, id: String?)
}
