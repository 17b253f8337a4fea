package meshfactories

import app.mesh.forward.MeshMessageForwarder
import dagger.internal.Factory
import javax.inject.Provider
import mesh.MeshMessageListener
import mesh.NoOpMeshListener
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.main.mesh.LowLevelMeshApi
import pl.velvenix.wfppit.session.UserSessionReader
import usersession.currentCountry

/**
 * Builds the sender the mesh processor hands each outgoing message to, chosen from the session's
 * country on every get(): the countries with an offline group flow (Chad, Palestine) forward it to
 * the connected endpoints, every other country drops it.
 */
class MeshMessengerFactory(
    private val sessionProvider: Provider<out UserSessionReader>,
    private val meshApiProvider: Provider<out LowLevelMeshApi>,
) : Factory<MeshMessageListener> {
    override fun get(): MeshMessageListener =
        when (sessionProvider.get().currentCountry()) {
            Country.CHAD, Country.PALESTINE -> MeshMessageForwarder(meshApiProvider.get())
            else -> NoOpMeshListener()
        }
}
