package pl.velvenix.app

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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

/** The first basket item ticked and the basket distributed; the confirmation's OK goes back to the personal id. */
fun MainActivity.distributeFirstBasketItem() {
    at(R.id.psFoodDistributionBasketScreen)
    val basket = findViewById<ViewGroup>(R.id.basketView)
    val rows = (0 until basket.childCount).map { basket.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
    rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkboxImageView).performClick()
    waitFor { findViewById<View>(R.id.distributeBtn).isEnabled }
    findViewById<View>(R.id.distributeBtn).performClick()
    at(R.id.psFoodDistributionConfirmationScreen)
    findViewById<View>(R.id.okBtn).performClick()
    at(R.id.psFoodDistributionByPersonalIdScreen)
}
