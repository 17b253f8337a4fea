/*
 * Shows the result of a finished SIM card distribution. It observes the view model's live data and
 * fills in a success message, the collector's name and ID line, an optional witness list and the
 * distributor's name, which comes from the session user. The binding exists only between
 * onCreateView and onDestroyView, so every access to it must happen inside that span. The toolbar
 * and the OK button both pass their clicks to MZSimCardsConfirmationClickListener, each with its
 * own code, and onContinue submits the view model.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding
import com.google.android.material.button.MaterialButton
import decoration.DrawableDividerDecoration
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter
import androidx.core.content.ContextCompat

class MZSimCardsConfirmationScreen : BaseMZSimCardsDistributionScreen() {

	/**
	 * Must be assigned before the observer in onViewCreated runs, because each emission reads the
	 * current user from it, and an unassigned lateinit throws.
	 */
	lateinit var userSessionReader: UserSessionReader
	private var binding: LayoutConfirmationScreenBinding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = LayoutConfirmationScreenBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)

		binding!!.toolbar.setNavigationOnClickListener(MZSimCardsConfirmationClickListener(4, this))

		observe(viewModel.liveData) { viewData ->
			binding!!.message.text = when (viewData.flowType) {
				FlowType.CARDS_DISTRIBUTION -> getString(R.string.card_successfully_distributed)
				else -> getString(R.string.pi_successfully_distributed)
			}
			binding!!.collectorInfo.setNameLine(viewData.beneficiary?.name)

			val beneficiaryDocument = viewData.beneficiaryDocument
			if (beneficiaryDocument != null) {
				// An explicitly chosen document takes priority over the beneficiary's stored
				// documents; a null id number is shown as an empty value.
				val document = documentHelper.documentTypeFor(beneficiaryDocument.idType)
				document.updateValue(beneficiaryDocument.idNumber ?: "")
				binding!!.collectorInfo.addLine(document.label(), document.value)
			} else {
				// The label uses the type of the single matching document first, then the
				// beneficiary's own id type.
				val docNumber = viewData.idNumber
				// The beneficiary's document is used only when exactly one matches the entered number
				val idDocument: PersonalDocument? = viewData.beneficiary?.personalDocuments?.singleOrNull { it.idNumber == docNumber }
				binding!!.collectorInfo.addLine(documentHelper.documentTypeFor(idDocument?.idType ?: viewData.beneficiary?.idType).label(), docNumber)
			}

			// A null witness list and an empty one both hide the list.
			if (viewData.witnesses.isNullOrEmpty()) {
				binding!!.witnessesRecyclerView.visibility = View.GONE
			} else {
				binding!!.witnessesRecyclerView.visibility = View.VISIBLE
				// The observer can run many times for the same view, and this check stops a new
				// divider from being stacked on each emission.
				if (binding!!.witnessesRecyclerView.itemDecorationCount == 0) {
					binding!!.witnessesRecyclerView.addItemDecoration(
						DrawableDividerDecoration(
							ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)))
				}
				// A new adapter is built on each emission and is given the witness count as well
				// as the list.
				val witnessesAdapter = ConfirmationWitnessesAdapter(documentHelper, viewData.witnesses.size)
				binding!!.witnessesRecyclerView.adapter = witnessesAdapter
				witnessesAdapter.submitList(viewData.witnesses)
			}

			// The user is read once per emission, not observed, so a later change to the user only
			// shows after the view data emits again.
			val user: User? = userSessionReader.userLiveData.value as User?
			val name = "${user?.firstName} ${user?.lastName}"
			binding!!.distributorInfo.setNameLine(name)
		}

		binding!!.okBtn.setOnClickListener(MZSimCardsConfirmationClickListener(0, this))
	}

	override fun onContinue() {
		viewModel.submit()
	}
}
