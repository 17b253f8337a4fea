package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.UseCaseException

// The names the SIM cards search-by, modify-id and witness screens read, for what stands under other names.

/** The modify-id screen's back and save buttons, and the flow's shared button listener, under the names the screens use. */
typealias ModifyIdClickListener = ModifyIdButtonListener
typealias SimCardsClickListener = BaseMZSimCardsDistributionClickListener

/** A screen's arguments, read from its fragment arguments. */
inline fun <reified Args : NavArgs> Fragment.navArgs() = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}

/** Maps a verification method to the flow it runs in: every method of the SIM cards flow runs in the session's flow. */
fun interface FlowTypeMapper {
    fun map(method: String): FlowType?
}

val MZSimCardsDistributionSharedViewModel.flowTypeMapper get() = FlowTypeMapper { value.flowType }

// The modify-id screen's views under the short names the screen and its listener read them by.
fun ModifyIdScreenBinding.a() = root
val ModifyIdScreenBinding.c get() = beneficiaryInfo
val ModifyIdScreenBinding.d get() = cancelBtn
val ModifyIdScreenBinding.e get() = collectorInfo
val ModifyIdScreenBinding.f get() = documentNumberEditText
val ModifyIdScreenBinding.i get() = documentTypeSpinner
val ModifyIdScreenBinding.j get() = saveBtn
val ModifyIdScreenBinding.k get() = toolbar
val ModifyIdScreenBinding.l get() = toolbarTitle
fun LayoutCollectorInfoBinding.b() = root
val LayoutCollectorInfoBinding.d get() = birthday
val LayoutCollectorInfoBinding.f get() = gender
val LayoutCollectorInfoBinding.h get() = phoneNumber

/** Whether the collector's additional info shows, as the modify-id screen reads the session's configuration. */
val BaseMZSimCardsDistributionScreen.session get() = configuration
fun pl.velvenix.wfppit.session.CountrySessionConfig.state() = configuration
val pl.velvenix.wfppit.session.ConfigurationModel.config get() = identifyPICollector
val pl.velvenix.wfppit.session.IdentifyPICollector.showCollectorInfo get() = showAdditionalCollectorInfo

// The collector document types: their names for the spinner, a type's position, the type at a position.
fun DocumentHelper.idNames(includeHouseholdId: Boolean) = listDocumentTypes(includeHouseholdId)
fun DocumentHelper.indexOf(idType: String?, includeHouseholdId: Boolean) = getDocumentOrder(idType, includeHouseholdId)
operator fun DocumentHelper.invoke() = this
operator fun DocumentHelper.get(position: Int, includeHouseholdId: Boolean) = getDocumentLabel(position, includeHouseholdId)
fun DocumentHelper.documentByType(idType: String) = findDocumentByType(idType)

/** The log action of an ID change: the operation's value. */
val MZSimCardsModifyIdOperationType.logAction get() = value

val UseCaseException.errorCode get() = messageResId

/** A beneficiary with its ID replaced; null documents clear them. */
fun Beneficiary.copy(idType: String?, idNumber: String?, personalDocuments: List<PersonalDocument>?, lastDistributionDate: String?) =
    copy(idType = idType, idNumber = idNumber, personalDocuments = personalDocuments.orEmpty(), lastDistributionDate = lastDistributionDate)
