/*
 * Passes spinner selections on the PIN distribution screen to the shared view model as a
 * beneficiary index.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.View
import android.widget.AdapterView

public class DistributePinsSpinnerListener(
        private val screen: DistributePinsBeneficiaryScreen
) : AdapterView.OnItemSelectedListener {
    public override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) return // position 0 does not map to a beneficiary

        // The index is shifted down by one, so position 1 selects beneficiary 0.
        screen.distributeSharedVm.selectBeneficiary(position - 1)
    }

    public override fun onNothingSelected(parent: AdapterView<*>?) {
        //Method intentionally empty
    }
}
