/*
 * Picks the navigation action for a flow type based on the session's current country. Each listed
 * country maps to its own mapper or provider, and any other country falls back to the global
 * mapper. The Chad, Mozambique, Palestine and Syria providers also receive the session reader.
 */
package app.flow.nav

import androidx.navigation.NavDirections
import usersession.currentCountry
import navigation.flow.BurkinaFasoFlowMapper
import navigation.flow.ChadFlowProvider
import navigation.flow.DemocraticRepublicOfCongoFlowMapper
import navigation.flow.EthiopiaFlowMapper
import navigation.flow.GlobalFlowMapper
import navigation.flow.JordanFlowMapper
import navigation.flow.MaliFlowMapper
import navigation.flow.MozambiqueFlowMapper
import navigation.flow.NigerFlowMapper
import navigation.flow.NigeriaFlowMapper
import navigation.flow.NorthwestSyriaFlowMapper
import navigation.flow.PalestineFlowProvider
import navigation.flow.RepublicOfCongoFlowMapper
import navigation.flow.SyriaFlowProvider
import navigation.flow.ZimbabweFlowProvider
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader

class CountryNavGraphProvider(private val sessionReader: UserSessionReader) : NavGraphProvider {

    /**
     * The current country is read on every call, so a country change in the session takes effect
     * on the next call.
     */
    override fun createNavGraph(flowType: FlowType): NavDirections {
        // The map is rebuilt on each call, so every call creates new mapper instances. A country
        // added here needs an entry in Country.
        val countryFlowProvider = mapOf(
            Country.BURKINA_FASO to BurkinaFasoFlowMapper(),
            Country.CHAD to ChadFlowProvider(sessionReader),
            Country.DEMOCRATIC_REPUBLIC_OF_CONGO to DemocraticRepublicOfCongoFlowMapper(),
            Country.ETHIOPIA to EthiopiaFlowMapper(),
            Country.JORDAN to JordanFlowMapper(),
            Country.MALI to MaliFlowMapper(),
            Country.MOZAMBIQUE to MozambiqueFlowMapper(sessionReader),
            Country.NIGER to NigerFlowMapper(),
            Country.NIGERIA to NigeriaFlowMapper(),
            Country.NORTHWEST_SYRIA to NorthwestSyriaFlowMapper(),
            Country.PALESTINE to PalestineFlowProvider(sessionReader),
            Country.REPUBLIC_OF_CONGO to RepublicOfCongoFlowMapper(),
            Country.SYRIA to SyriaFlowProvider(sessionReader),
            Country.ZIMBABWE to ZimbabweFlowProvider()
        )

        // Countries without a dedicated mapper fall back to the global flow
        val countryFlowMapper = countryFlowProvider[sessionReader.currentCountry()] ?: GlobalFlowMapper()

        // The chosen mapper decides the NavDirections; for example, a Jordan session gets
        // JordanFlowMapper's action for the given flowType.
        return countryFlowMapper.navActionFor(flowType)
    }

}
