/*
 * Supplies default allowances for a transaction variant by passing the variant to the injected
 * DisbursementDefaultBasketSource and returning its getDefaultBasket list as is, with no filtering
 * or caching here.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import pl.velvenix.wfppit.data.DisbursementDefaultBasketSource
import pl.velvenix.wfppit.domain.model.DisbursementDefaultAllowance
import pl.velvenix.wfppit.domain.model.TransactionVariant

class DefaultAllowanceSource(private val defaultBasketRepository: DisbursementDefaultBasketSource) : DisbursementDefaultAllowanceProvider  {

    override suspend fun loadDefaultAllowances(variant: TransactionVariant): List<DisbursementDefaultAllowance> {
        return defaultBasketRepository.getDefaultBasket(variant)
    }
}
