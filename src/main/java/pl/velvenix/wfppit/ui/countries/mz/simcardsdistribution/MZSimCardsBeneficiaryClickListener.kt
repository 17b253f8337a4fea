package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import pl.velvenix.wfppit.utils.DialogUtils

// The type selects the action: 0 goes back, anything else asks before leaving
class MZSimCardsBeneficiaryClickListener(val screen: MZSimCardsBeneficiaryScreen, val type: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		// openDistributeScreen runs only from the leave dialog's callback.
		when (type) {
			0 -> screen.navigateBack()
			else -> { DialogUtils.showLeaveDialog(screen.requireContext()) { screen.viewModel.openDistributeScreen() } }
		}
	}
}
