/*
 * Fetches offices from OfficeApi and maps each OfficeModel to a domain Office by id, name, type
 * and timezone, keeping no state.
 */
package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.network.OfficeApi
import pl.velvenix.wfppit.data.network.model.OfficeModel
import pl.velvenix.domain.common.types.Office

class OfficesRepository(val api: OfficeApi) {
    suspend fun getOfficesFromNetwork(): ArrayList<Office> {
        // Errors from getOffices propagate to the caller.
        val offices: List<OfficeModel> = api.getOffices()
        return offices.map {
            Office(
                id = it.id,
                name = it.name,
                type = it.type,
                timezone = it.timezone,
            )
        } as ArrayList<Office>
    }
}
