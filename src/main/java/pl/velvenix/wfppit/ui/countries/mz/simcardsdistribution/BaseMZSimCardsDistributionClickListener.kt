package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View

// The type tells which screen the listener belongs to and so which action runs
class BaseMZSimCardsDistributionClickListener(val screen: BaseMZSimCardsDistributionScreen, val type: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		// Each type casts screen to one subclass, so a mismatched type throws ClassCastException;
		// the default opens the add screen with -1.
		when (type) {
			0 -> (screen as MZSimCardsConfirmationScreen).viewModel.openDistributeScreen()
			1 -> (screen as MZSimCardsModifyIdScreen).viewModel.navigator.navigateUp()
			2 -> (screen as MZSimCardsSearchByScreen).navigateBack()
			else -> (screen as MZSimCardsWitnessesListScreen).viewModel.navigator.navigateDirections(MZSimCardsDistributionNavDirections.showAddWitnessScreenAction(-1, null))
		}
	}
}
