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
import com.google.android.gms.internal.mlkit_vision_common.d7_2
import com.google.android.material.button.MaterialButton
import decoration.DrawableDividerDecoration
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.countries.ml.distribution.ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter
import androidx.core.content.ContextCompat

/**
 * Final step of the SIM card flow: shows what was handed out, to whom, the witnesses and the
 * operator. Continue submits the view model.
 */
class MZSimCardsConfirmationScreen : BaseMZSimCardsDistributionScreen() {

	lateinit var userSessionReader: UserSessionReader
	private var binding: d7_2? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = d7_2.b(inflater, container)
		return binding!!.a()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Views are gone after this, so the binding is dropped; the `!!` accesses hold only
		// between onCreateView and onDestroyView.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		NavigationUI.setupWithNavController(binding!!.k as Toolbar, findNavController(), appBarConfiguration)

		(binding!!.k as Toolbar).setNavigationOnClickListener(ScreenClickListener(4, this))

		observe(viewModel.liveData) { viewData ->
			(binding!!.g as TextView).text = when (viewData.flowType) {
				// Only the cards flow gets its own heading; every other flow type shows the PI
				// text.
				FlowType.CARDS_DISTRIBUTION -> q(R.string.card_successfully_distributed)
				else -> q(R.string.pi_successfully_distributed)
			}
			(binding!!.c as ConfirmationScreenItem).setNameLine(viewData.beneficiary?.name)

			// A document already chosen for the beneficiary takes priority over the entered
			// number.
			val beneficiaryDocument = viewData.beneficiaryDocument
			if (beneficiaryDocument != null) {
				val document = documentHelper.documentFor(beneficiaryDocument.idType)
				document.value = beneficiaryDocument.idNumber
				(binding!!.c as ConfirmationScreenItem).addLine(document.label, document.value)
			} else {
				// The label uses the beneficiary's own id type first, then the type of the single
				// matching document.
				val docNumber = viewData.idNumber
				// The beneficiary's document is used only when exactly one matches the entered number
				val idDocument: PersonalDocument? = viewData.beneficiary?.personalDocuments?.singleOrNull { it.idNumber == docNumber }
				(binding!!.c as ConfirmationScreenItem).addLine(labelRes = documentHelper.documentFor(viewData.beneficiary?.idType ?: idDocument?.idType).label, value = docNumber)
			}

			// A null or empty witness list hides the list entirely.
			if (viewData.witnesses.isNullOrEmpty()) {
				(binding!!.l as RecyclerView).visibility = View.GONE
			} else {
				(binding!!.l as RecyclerView).visibility = View.VISIBLE
				(binding!!.l as RecyclerView).addItemDecoration(
					DrawableDividerDecoration(
						ContextCompat.getDrawable(W(), R.drawable.background_divider_24dp)))
				val witnessesAdapter = ConfirmationWitnessesAdapter(documentHelper, viewData.witnesses.size)
				(binding!!.l as RecyclerView).adapter = witnessesAdapter
				witnessesAdapter.x(viewData.witnesses)
			}

			// Reads the user once per update; later changes to the user alone do not refresh this
			// line.
			val user: User? = userSessionReader.getUserLiveData().value
			val name = "${user?.firstName} ${user?.lastName}"
			(binding!!.f as ConfirmationScreenItem).setNameLine(name)
		}

		(binding!!.i as MaterialButton).setOnClickListener(SimCardsClickListener(this, 0))
	}

	/**
	 * This screen only submits; it does not change the flow data.
	 */
	override fun onContinue() {
		viewModel.submit()
	}
}
