package meshfactories

import dagger.internal.Factory
import javax.inject.Provider
import mesh.MeshMessageHandler
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementAllowanceCalculator
import pl.velvenix.wfppit.domain.interactors.disbursement.td.SetDistributedUseCase
import pl.velvenix.wfppit.main.mesh.messagehandler.countries.PSMeshMessageHandler
import pl.velvenix.wfppit.main.mesh.messagehandler.countries.TDMeshMessageHandler
import pl.velvenix.wfppit.session.UserSessionReader
import usersession.currentCountry

/**
 * Builds the handler for a received mesh message from the session's country on every get(): Chad
 * marks the transaction distributed, the others (Palestine) apply the disbursement allowances.
 */
class MeshHandlerFactory(
    private val sessionProvider: Provider<out UserSessionReader>,
    private val tdUseCaseProvider: Provider<out SetDistributedUseCase>,
    private val psUseCaseProvider: Provider<out DisbursementAllowanceCalculator>,
) : Factory<MeshMessageHandler> {
    override fun get(): MeshMessageHandler =
        when (sessionProvider.get().currentCountry()) {
            Country.CHAD -> TDMeshMessageHandler(tdUseCaseProvider.get())
            else -> PSMeshMessageHandler(psUseCaseProvider.get())
        }
}
