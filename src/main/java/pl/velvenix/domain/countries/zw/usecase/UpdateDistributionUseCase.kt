package pl.velvenix.domain.countries.zw.usecase

interface UpdateDistributionUseCase {
    /**
     * Only the document type may be null; the beneficiary id and document id are always required.
     */
    suspend fun update(distributionId: String, documentId: String, documentType: String?)
}
