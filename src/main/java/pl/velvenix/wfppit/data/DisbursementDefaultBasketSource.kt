/*
 * Contract for the default basket: store allowances, request them over the network, read them per
 * variant as domain objects, and clear them; DisbursementDefaultBasketRepository implements it.
 */
package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.network.model.DisbursementDefaultAllowanceModel
import pl.velvenix.wfppit.domain.model.DisbursementDefaultAllowance
import pl.velvenix.wfppit.domain.model.TransactionVariant
import retrofit2.Response

interface DisbursementDefaultBasketSource {
    suspend fun saveDefaultAllowances(allowances: LinkedHashSet<DisbursementDefaultAllowanceModel>)
    /**
     * The raw Retrofit Response is returned, so success checks and null bodies are left to the
     * caller.
     */
    suspend fun uploadDefaultBasket(token: String, allowances: List<String>): Response<List<DisbursementDefaultAllowanceModel>>
    suspend fun getDefaultBasket(variant: TransactionVariant): List<DisbursementDefaultAllowance>
    suspend fun clearDefaultBasket()
}
