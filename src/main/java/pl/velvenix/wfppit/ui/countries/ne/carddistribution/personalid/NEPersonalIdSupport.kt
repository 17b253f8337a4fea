package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import distribution.DistributionData
import org.slf4j.Logger
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.mvvm.launchInScope
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import zenravik.NEPersonalIdZenraVikData

/** The households a card belongs to (a card carries one household id) and its current status. */
val PaymentInstrument.householdIds: List<String> get() = listOfNotNull(householdId)

val PaymentInstrument.status: String? get() = currentStatus

val PaymentInstrumentStatus.value: String get() = code

/** The flow's starting state. */
fun NEPersonalIdZenraVikData.Companion.initial() = create()

fun NEPersonalIdZenraVikData.Companion.empty() = create()

/** Logs an error with its arguments. */
fun Logger.e(message: String, vararg args: Any?) = error(message, *args)

/** The view model's state and calls under the names the personal-id screens use. */
var NEPersonalIdZenraVikViewModel.state: NEPersonalIdZenraVikData
    get() = value
    set(newState) {
        // A screen set on the state is a request to open it: it is taken off the state and shown.
        value = newState.copy(screen = null)
        newState.screen?.let { navigator.navigate(it.action) }
    }

val NEPersonalIdZenraVikViewModel.navigation: NavigationController get() = navigator

val NEPersonalIdZenraVikViewModel.stateLiveData get() = liveData

fun NEPersonalIdZenraVikViewModel.onBack2() = onBack()

/** The found household's card, as the card distribution form hands it to the confirmation. */
val NEPersonalIdZenraVikData.householdCardForm: DistributionData
    get() = DistributionData(paymentInstrument = selectedHouseholdCard)

/** The beneficiary screen's distribute step: the card goes to the beneficiary, then the confirmation shows. */
fun NEPersonalIdZenraVikViewModel.navigateToPersonalIdSignature() = launchInScope { onDistribute() }

val Beneficiary.idDocumentType: String? get() = idType

fun DocumentHelper.getIdDocumentLabel(idType: String?): Document = findDocumentByType(idType)

fun Document.text(): String = name
