package pl.velvenix.app

import android.view.View
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog
import java.time.Instant

/**
 * The start that the Ethiopia food tests share: an Ethiopia user [email] with the food [permission] logs in, the households'
 * transactions (tx-default-1 and -2) are published after that, and the home tile [tileId] at site-1 opens the flow's
 * first screen [firstScreen].
 */
fun AppDriver.openEthiopiaFood(email: String, permission: String, tileId: Int, firstScreen: Int): MainActivity {
    server.addUser(email, "test1234", "office-1", "ET", listOf(permission, "BankCards.Distribute"))
    val main = openHome(PaymentInstrumentSubType.DISBURSEMENT, email)
    server.read { listOf("tx-default-1", "tx-default-2").forEach { transactionUpdates[it] = Instant.now() } }
    main.findViewById<View>(tileId).performClick()
    idle()
    pickSite(main, main.screen() as ChooseSiteDialog, "site-1")
    main.at(firstScreen)
    return main
}
