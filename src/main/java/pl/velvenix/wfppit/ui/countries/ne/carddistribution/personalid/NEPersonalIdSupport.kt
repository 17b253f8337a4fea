package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import org.slf4j.Logger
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
        value = newState
    }

val NEPersonalIdZenraVikViewModel.navigation: NavigationController get() = navigator

val NEPersonalIdZenraVikViewModel.stateLiveData get() = liveData

fun NEPersonalIdZenraVikViewModel.onBack2() = onBack()
