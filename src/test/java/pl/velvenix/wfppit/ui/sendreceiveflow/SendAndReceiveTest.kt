package pl.velvenix.wfppit.ui.sendreceiveflow

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.app.AndroidKeyStoreStandIn
import pl.velvenix.app.AppDriver
import pl.velvenix.app.screen
import pl.velvenix.app.texts
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.common.adapters.CardItemAdapter
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.utils.camera.ScannerDevice
import server.Box
import server.Custodianship
import server.Pi
import server.StubServer

/** Jobs 17 and 18: boxes between offices and held boxes reported, from the home's send-and-receive tile (Syria: bank cards over v7 custodianships). */
@RunWith(RobolectricTestRunner::class)
class SendAndReceiveTest {
    init { AndroidKeyStoreStandIn.install() }
    private val server = StubServer().start()
    private val app = AppDriver(server, camera = true)

    @After
    fun stop() = app.stop()

    /** Waits until [destination] is the current one and its own screen shows (not the one it replaces). */
    private fun MainActivity.at(destination: Int) = app.idle {
        val current = navController.currentDestination
        current?.id == destination && screen().view != null && screen().javaClass.name == (current as? FragmentNavigator.Destination)?.className
    }

    /** The send-and-receive tile of a Syria user of office-1: the cards screen with its tabs. */
    private fun openSendAndReceive(): MainActivity {
        server.addUser("sy@example.org", "test1234", "office-1", "SY", listOf("BankCards.SRF", "BankCards.ATO", "BankCards.Distribute"))
        // Bank cards are the user's one type: the home grid opens without the type choice.
        val main = app.openMain("sy@example.org")
        // The offices to hand over to come with a sync.
        main.vm.performSync()
        app.idle { main.getString(R.string.synchronization_successful) in texts(main.window.decorView) }
        main.findViewById<View>(R.id.srfBtn).performClick()
        main.at(R.id.srfCardsScreen)
        return main
    }

    /** The cards screen's tab [index] (held, handed over, received), shown. */
    private fun MainActivity.tab(index: Int): Fragment {
        val cards = screen() as SRFCardsScreen
        cards.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = index
        app.idle()
        return cards.childFragmentManager.fragments.first { it.isVisible && it.userVisibleHint }
    }

    /** The scanner reads [codes] one by one and, once it lists them all, hands the scanned boxes on. */
    private fun MainActivity.scanAndFinish(vararg codes: String, next: Int) {
        at(R.id.srfScannerScreen)
        codes.forEachIndexed { i, code ->
            ScannerDevice.scanBarcode(code)
            app.idle { (screen() as SRFScannerScreen).vm.getData().scannedBoxes.size == i + 1 }
        }
        screen().requireView().findViewById<View>(R.id.finishScanBtn).performClick()
        at(next)
    }

    /** The row of box [number] in the list of tab [index], once its rows are laid out (on the next frames). */
    private fun MainActivity.row(index: Int, number: String): View {
        val list = tab(index).requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        app.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); texts(list).any { number in it } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { number in it } }
    }

    private fun boxState(boxId: String) = server.read {
        boxPis(boxId).map { Triple(it.status, it.officeId, it.custodianship?.let { c -> c.status + ">" + c.toOfficeId }) }.distinct()
    }

    @Test
    fun addsAnIssuedBoxToTheOfficeAndHandsItOverToAnother() {
        val main = openSendAndReceive()

        // Add: the receive tab's add button; a box the office already holds is not for import: the scanner says so and
        // scans on after resume. The issued box scanned, its cards added to the office.
        main.tab(2).requireView().findViewById<View>(R.id.addCardsBtn).performClick()
        main.at(R.id.srfScannerScreen)
        ScannerDevice.scanBarcode("B0003")
        app.idle { main.getString(R.string.item_not_available_for_import) in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.item_not_available_for_import) in texts(main.window.decorView))
        main.screen().requireView().findViewById<View>(R.id.resumeScanBtn).performClick()
        main.scanAndFinish("B0007", next = R.id.srfAddCardsScreen)
        main.screen().requireView().findViewById<View>(R.id.addBtn).performClick()
        main.at(R.id.srfCardsScreen)
        app.idle { boxState("box-7") == listOf(Triple("held", "office-1", null)) }
        assertEquals(listOf(Triple<String, String?, String?>("held", "office-1", null)), boxState("box-7"))

        // Hand over: the held tab's own button (the box rows have one too), the added box and another held one scanned,
        // the South office chosen.
        val held = main.tab(0).requireView() as ViewGroup
        (0 until held.childCount).map { held.getChildAt(it) }.first { it.id == R.id.handOverBtn }.performClick()
        main.scanAndFinish("B0007", "B0003", next = R.id.srfHandOverScreen)
        val spinner = main.screen().requireView().findViewById<InstantAutoCompleteTextView>(R.id.officesSpinner)
        val position = (0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as Office).id == "office-2" }
        spinner.onItemClickListener!!.onItemClick(null as AdapterView<*>?, null, position, 0L)
        main.screen().requireView().findViewById<View>(R.id.handOverBtn).performClick()
        main.at(R.id.srfCardsScreen)
        app.idle { server.read { custodianshipChanges.size == 2 } }
        for (box in listOf("box-7", "box-3")) assertEquals(listOf(Triple<String, String?, String?>("held", "office-1", "HANDOVER>office-2")), boxState(box))
        assertEquals(listOf("accept", "handover"), server.read { custodianshipChanges.map { it["action"].toString().trim('"') } })
    }

    @Test
    fun reportsHeldCardsLostDamagedAndDestroyedAndAHeldBox() {
        server.read {
            // B0007's cards are held by the office too: B0003's cards are reported one by one, B0007 whole.
            boxPis("box-7").forEach { it.status = "held"; it.officeId = "office-1" }
            // A damage report on B0003's third card, accepted: that card can be destroyed.
            boxPis("box-3").last().custodianship = Custodianship("DAMAGED", "ACCEPT", "office-1", null, null, null, "2026-12-11T09:00:00.000Z")
        }
        /** Row [box] of the held list (the first tab, shown), scrolled to: the rows reach below the window. */
        fun MainActivity.heldRow(box: String): View {
            val held = (screen() as SRFCardsScreen).childFragmentManager.fragments.first { it is SRFCardsHeldScreen }
            val list = held.requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
            val boxes = (list.adapter as ConcatAdapter).adapters.filterIsInstance<SRFCardsHeldAdapter>().first()
            app.idle { boxes.snapshot().any { it?.number == box } }
            list.scrollToPosition(boxes.snapshot().indexOfFirst { it?.number == box })
            app.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); texts(list).any { box in it } }
            return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { box in it } }
        }

        /** The report popup of card [barcode] in the details of held box [box] (opened by its row). */
        fun MainActivity.cardMenu(box: String, barcode: String): View {
            heldRow(box).performClick()
            at(R.id.srfCardsHeldDetailsScreen)
            val list = screen().requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
            val cards = list.adapter as CardItemAdapter
            app.idle { cards.currentList.any { it.barcode == barcode } }
            list.scrollToPosition(cards.currentList.indexOfFirst { it.barcode == barcode })
            app.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); texts(list).any { barcode in it } }
            (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { barcode in it } }
                .findViewById<View>(R.id.moreBtn).performClick()
            return shadowOf(app.context as Application).latestPopupWindow.contentView
        }

        /** The report screen [screenId] sent with [description] by its [button]: back on the cards screen. */
        fun MainActivity.report(screenId: Int, field: Int, description: String, button: Int) {
            at(screenId)
            screen().requireView().findViewById<android.widget.EditText>(field).setText(description)
            screen().requireView().findViewById<View>(button).performClick()
            at(R.id.srfCardsScreen)
        }

        val main = openSendAndReceive()
        // A card that is not damaged (and the damage accepted) cannot be destroyed: its destroy button sends nothing.
        main.cardMenu("B0003", "B300010001").findViewById<View>(R.id.thirdBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.srfCardsHeldDetailsScreen, main.navController.currentDestination!!.id)
        main.onBackPressedDispatcher.onBackPressed()
        main.at(R.id.srfCardsScreen)
        // The first card lost, the second damaged, the damaged and accepted third destroyed (its popup: lost or destroy).
        main.cardMenu("B0003", "B300010001").findViewById<View>(R.id.firstBtn).performClick()
        // The report screen shows the card's number.
        main.at(R.id.srfReportCardScreen)
        assertTrue(texts(main.screen().requireView()).toString(), "B300010001" in texts(main.screen().requireView()))
        main.report(R.id.srfReportCardScreen, R.id.inputField, "Stolen", R.id.actionButton)
        main.cardMenu("B0003", "B300020002").findViewById<View>(R.id.secondBtn).performClick()
        main.report(R.id.srfReportCardScreen, R.id.inputField, "Bent", R.id.actionButton)
        main.cardMenu("B0003", "B300030003").findViewById<View>(R.id.secondBtn).performClick()
        main.report(R.id.srfReportCardScreen, R.id.inputField, "Shredded", R.id.actionButton)
        // The box: its row's action button, damaged.
        // A held box's row offers the hand-over and none of the receiver's actions.
        val heldRow = texts(main.heldRow("B0007"))
        assertTrue(heldRow.toString(), main.getString(R.string.hand_over) in heldRow
            && listOf(R.string.accept, R.string.deny, R.string.undo, R.string.scan).none { main.getString(it) in heldRow })
        main.heldRow("B0007").findViewById<View>(R.id.btnActionCardContainer).performClick()
        shadowOf(app.context as Application).latestPopupWindow.contentView.findViewById<View>(R.id.secondBtn).performClick()
        main.report(R.id.reportBoxScreen, R.id.description, "Water damage", R.id.reportBtn)
        app.idle { server.read { custodianshipChanges.size == 4 } }

        assertEquals(listOf("flag-as-lost", "flag-as-damaged", "destroy", "flag-as-damaged"), server.read { custodianshipChanges.map { it["action"].toString().trim('"') } })
        assertEquals(listOf("lost" to "Stolen", "damaged" to "Bent", "destroyed" to "Shredded"), server.read { boxPis("box-3").map { it.status to it.custodianship?.description } })
        assertEquals(listOf("damaged" to "Water damage"), server.read { boxPis("box-7").map { it.status to it.custodianship?.description }.distinct() })
    }

    /**
     * Job 17: each of two boxes handed over to the South office opens its details (the box, its cards, pending) from its
     * row; from the second one's details its hand-over is cancelled, once confirmed.
     */
    @Test
    fun opensTheDetailsOfTwoHandedOverBoxes() {
        server.read {
            for (box in listOf("box-3", "box-4")) boxPis(box).forEach {
                it.officeId = "office-1"; it.custodianship = Custodianship("HANDOVER", "CREATE", "office-1", "office-2", null, null, "2026-12-11T09:00:00.000Z")
            }
        }
        val main = openSendAndReceive()
        for ((box, card) in listOf("B0003" to "B300010001", "B0004" to server.read { boxPis("box-4").first().barcode })) {
            main.at(R.id.srfCardsScreen)
            // The tab finds a handed-over box by its number.
            main.tab(1).requireView().findViewById<android.widget.EditText>(R.id.searchEditText).setText(box)
            main.row(1, box).performClick()
            main.at(R.id.srfHandedOverDetailsScreen)
            app.idle { card in texts(main.screen().requireView()) }
            val details = texts(main.screen().requireView())
            assertTrue(details.toString(), box in details && card in details && main.getString(R.string.pending) in details)
            if (box == "B0003") main.onBackPressedDispatcher.onBackPressed()
        }
        main.screen().requireView().findViewById<View>(R.id.cancelHandOverBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        app.idle { server.read { custodianshipChanges.size == 1 } }
        assertEquals(listOf("cancel"), server.read { custodianshipChanges.map { it["action"].toString().trim('"') } })
        assertEquals(listOf("CANCEL"), server.read { boxPis("box-4").map { it.custodianship!!.action }.distinct() })
        assertEquals(listOf("CREATE"), server.read { boxPis("box-3").map { it.custodianship!!.action }.distinct() })
    }

    /** Job 17: a box on its way from no office cannot be received from its row; rows reused for boxes from an office can. */
    @Test
    fun offersReceivingOnRowsReusedFromABoxWithoutASender() {
        server.read {
            boxPis("box-3").forEach { it.custodianship = Custodianship("HANDOVER", "CREATE", null, "office-1", null, null, "2026-12-11T09:00:00.000Z") }
            for (n in 11..19) pis["pi-b$n"] = Pi("pi-b$n", "B${n}0010001", null, "card", "BANK_CARD", "box-$n", "1", "held", "office-2", null, "CURRENT", null)
                .apply { custodianship = Custodianship("HANDOVER", "CREATE", "office-2", "office-1", null, null, "2026-12-10T09:00:00.000Z") }
                .also { boxes["box-$n"] = Box("box-$n", "B00$n", null) }
        }
        val main = openSendAndReceive()
        main.row(2, "B0003")
        // Scrolled through, the list binds its rows again to other boxes: only B0003's offers no receiving.
        val list = main.tab(2).requireView().findViewById<RecyclerView>(R.id.itemsRecyclerView)
        val refused = mutableSetOf<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.acceptBtn)?.isEnabled == false }
                .forEach { row -> refused += texts(row).mapNotNull { Regex("B00\\d\\d").find(it)?.value } }
        }
        assertEquals(setOf("B0003"), refused)
    }

    @Test
    fun deniesAReceivedBoxUndoesTheDenialAndReceivesTwoBoxes() {
        // Besides the seed's B0004 (from office-2), B0003 is on its way from the country office.
        server.read { boxPis("box-3").forEach { it.officeId = "office-3"; it.custodianship = Custodianship("HANDOVER", "CREATE", "office-3", "office-1", null, null, "2026-12-11T09:00:00.000Z") } }
        val main = openSendAndReceive()

        // Deny: the received row's deny button (a received row offers accept and deny, not the hand-over), a reason.
        val received = main.row(2, "B0003")
        assertTrue(texts(received).toString(), listOf(R.string.accept, R.string.deny).all { main.getString(it) in texts(received) }
            && main.getString(R.string.hand_over) !in texts(received))
        received.findViewById<View>(R.id.denyBtn).performClick()
        main.at(R.id.srfDenyCardsScreen)
        main.screen().requireView().findViewById<android.widget.EditText>(R.id.reason).setText("Not ordered")
        main.screen().requireView().findViewById<View>(R.id.denyBtn).performClick()
        main.at(R.id.srfCardsScreen)
        app.idle { server.read { custodianshipChanges.size == 1 } }
        assertEquals(listOf("REJECT" to "Not ordered"), server.read { boxPis("box-3").map { it.custodianship!!.action to it.custodianship!!.description }.distinct() })

        // Undo: the denied box stays in the list; its undo button, confirmed, takes the denial back.
        val undo = main.row(2, "B0003")
        assertTrue(texts(undo).toString(), main.getString(R.string.undo) in texts(undo) && main.getString(R.string.deny) !in texts(undo))
        undo.findViewById<View>(R.id.undoBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        app.idle { server.read { custodianshipChanges.size == 2 } }
        assertEquals(listOf("CREATE" to null), server.read { boxPis("box-3").map { it.custodianship!!.action to it.custodianship!!.description }.distinct() })

        // Receive: the receive tab's accept button, both boxes scanned, their cards accepted.
        main.tab(2).requireView().findViewById<View>(R.id.acceptCardsBtn).performClick()
        main.scanAndFinish("B0004", "B0003", next = R.id.srfAddCardsScreen)
        main.screen().requireView().findViewById<View>(R.id.addBtn).performClick()
        main.at(R.id.srfCardsScreen)
        app.idle { server.read { custodianshipChanges.size == 3 } }
        assertEquals(listOf("deny", "undo", "accept"), server.read { custodianshipChanges.map { it["action"].toString().trim('"') } })
        assertEquals(listOf(Triple<String, String?, String?>("held", "office-1", "HANDOVER>office-1")), boxState("box-4"))
        assertEquals(listOf(Triple<String, String?, String?>("held", "office-1", "HANDOVER>office-1")), boxState("box-3"))
    }
}
