package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.payment.Outcome
import app.ui.binding.SearchByCollectorBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

// The search-by-collector screen and its listeners read the flow's state, configuration and views
// under the names below; each one hands on to the member of the tree that holds it.

/** The households found by the search: each household id with its beneficiaries. */
val DistributeSharedData.households: HashMap<String, List<Beneficiary>>? get() = selectedHouseholdBeneficiariesGroup

fun DistributeSharedData.withHouseholds(households: HashMap<String, List<Beneficiary>>?): DistributeSharedData =
    withSelectedHouseholdBeneficiariesGroup(households)

/** The beneficiary picked on the screen is the flow's beneficiary. */
val DistributeSharedData.selectedBeneficiary: Beneficiary? get() = beneficiary

fun DistributeSharedData.withSelectedBeneficiary(beneficiary: Beneficiary?): DistributeSharedData = withBeneficiary(beneficiary)

/** The name the search matched, shown until a beneficiary is picked. */
val DistributeSharedData.collectorName: String? get() = pendingVerificationBeneficiaryName

fun DistributeSharedData.withCollectorName(name: String?): DistributeSharedData = withPendingVerificationBeneficiaryName(name)

val DistributeSharedData.lastDistribution: Outcome<String>? get() = lastDistributionDate

fun DistributeSharedData.withLastDistribution(lastDistribution: Outcome<String>?): DistributeSharedData =
    withLastDistributionDate(lastDistribution)

/** The date of a last distribution. */
val Outcome<String>.date: String? get() = value

/** The search found several beneficiaries, among whom one is to be picked. */
fun DistributeSharedData.hasSearchResults(): Boolean = hasPendingVerificationBeneficiaries()

val ConfigurationModel.paymentInstrumentSubTypes: List<PaymentInstrumentSubType> get() = availablePISubTypes

/** SIM cards are handed to beneficiaries of the list, which is loaded again. */
fun BaseDistributeViewModel.loadSimCards() = refreshBeneficiaries()

/** The beneficiaries of the household picked on the screen. */
var BaseDistributeViewModel.selectBeneficiaryHousehold: MutableList<Beneficiary>?
    get() = value.selectedHouseholdBeneficiaries.toMutableList()
    set(beneficiaries) {
        value = value.withSelectedHouseholdBeneficiaries(beneficiaries.orEmpty())
    }

/** The last distribution of the flow, by the document it was identified with. */
val BaseDistributeViewModel.lastDistributions: LastDistributions get() = LastDistributions(this)

class LastDistributions(private val viewModel: BaseDistributeViewModel) {
    /** The flow holds one last distribution, that of its beneficiary, whatever the document. */
    fun find(documentType: String): Outcome<String>? = viewModel.value.lastDistributionDate
}

fun SearchByCollectorScreen.distributionConfig(): CountrySessionConfig = configuration

/**
 * The ID type the collector screen shows. The flow's document may be that of the identification method (the search by
 * fields, a household ID or name, several documents): it names no ID type, so a collector without an ID shows none.
 */
fun DocumentHelper.findType(idType: String?): Document =
    if (idType in identificationMethods) Document("", idType.orEmpty()) else findDocumentByType(idType)

private val identificationMethods = with(DocumentHelper) {
    setOf(DOCUMENT_TYPE_SEARCH_BY_FIELDS, DOCUMENT_TYPE_HOUSEHOLD_ID, DOCUMENT_TYPE_HOUSEHOLD_NAME, DOCUMENT_TYPE_MULTIPLE)
}

fun DocumentHelper.documentFor(type: String): Document = loadDocument(type)

val SearchByCollectorBinding.selectBeneficiaryLabel: TextView get() = selectBeneficiaryFromListLabel

fun View.setBeneficiaryName(name: String?) = (this as BeneficiaryInfoView).setBeneficiaryName(name)

fun ViewGroup.setDate(date: String?) = (this as DistributedCardInfoView).setDate(date)

// The collector-info include of the layout: gender, birth date, phone number and its root.
internal val Any.f: TextView get() = (this as LayoutCollectorInfoBinding).gender
internal val Any.d: TextView get() = (this as LayoutCollectorInfoBinding).birthday
internal val Any.h: TextView get() = (this as LayoutCollectorInfoBinding).phoneNumber
internal fun Any.b(): View = (this as LayoutCollectorInfoBinding).root

// The beneficiaries of the flow's state may be unset; the screen lists and matches them as an empty list then.
internal inline fun <R> List<Beneficiary>?.map(transform: (Beneficiary) -> R): List<R> = orEmpty().mapTo(ArrayList(), transform)

internal inline fun List<Beneficiary>?.find(predicate: (Beneficiary) -> Boolean): Beneficiary? = orEmpty().firstOrNull(predicate)
