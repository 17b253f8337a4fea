package pl.velvenix.app

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodTeldaTixBaseFragment

// The steps of the Palestine food flows (food and LNS, on the device and through the mesh hub) that their tests share.

/**
 * The personal id typed on the flow's first screen and sent with its OK button, once the flow's view model is no longer
 * [loading]. The view model drops a code entered while another of its loads runs: the entry is tried again, three times at
 * most, until [until] holds.
 */
fun MainActivity.sendPersonalId(id: String, loading: () -> Boolean, until: () -> Boolean) {
    repeat(3) {
        waitFor { !loading() }
        findViewById<EditText>(R.id.enterFieldValueEditText).setText(id)
        findViewById<View>(R.id.okBtn).performClick()
        waitFor(until)
        if (until()) return
    }
}

/** The personal id sent on the food flow's first screen (by default, until another screen shows). */
fun MainActivity.enterPersonalId(id: String, until: () -> Boolean = { navController.currentDestination?.id != R.id.psFoodDistributionByPersonalIdScreen }) =
    sendPersonalId(id, { (screen() as PSFoodTeldaTixBaseFragment).disbursementTeldaTixVM.currentState().isLoading }, until)

/** On the new beneficiary form, the household of [name] (a woman, three members, phone [phone]) is added. */
fun MainActivity.addHousehold(name: String, phone: String) {
    findViewById<EditText>(R.id.nameEditText).setText(name)
    findViewById<View>(R.id.femaleBtn).performClick()
    findViewById<EditText>(R.id.householdSizeEditText).setText("3")
    findViewById<EditText>(R.id.phoneNumberEditText).setText(phone)
    waitFor { findViewById<View>(R.id.addBtn).isEnabled }
    findViewById<View>(R.id.addBtn).performClick()
}

/**
 * The basket's first [items] rows ticked one by one, as a user does: after each tick Distribute is enabled, or the step
 * fails. The basket is distributed and the confirmation's OK goes back to the personal id. Returns the ticked rows as the
 * basket showed them ("Rice 25 kg") and the texts the confirmation showed.
 */
fun MainActivity.distributeBasketItems(items: Int): Pair<List<String>, List<String>> {
    at(R.id.psFoodDistributionBasketScreen)
    val basket = findViewById<ViewGroup>(R.id.basketView)
    val rows = (0 until basket.childCount).map { basket.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
    val ticked = (0 until items).map { position ->
        val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<View>(R.id.checkboxImageView).performClick()
        waitFor { findViewById<View>(R.id.distributeBtn).isEnabled }
        assertTrue("Distribute is disabled after the tick", findViewById<View>(R.id.distributeBtn).isEnabled)
        listOf(R.id.itemNameTextView, R.id.itemQuantityEditText, R.id.itemUnitTextView).joinToString(" ") { row.findViewById<TextView>(it).text }
    }
    findViewById<View>(R.id.distributeBtn).performClick()
    at(R.id.psFoodDistributionConfirmationScreen)
    val confirmation = texts(window.decorView)
    findViewById<View>(R.id.okBtn).performClick()
    at(R.id.psFoodDistributionByPersonalIdScreen)
    return ticked to confirmation
}

/** The first basket item ticked and the basket distributed; the confirmation's OK goes back to the personal id. */
fun MainActivity.distributeFirstBasketItem() {
    distributeBasketItems(1)
}
