/*
 * Lets the operator add or change the beneficiary's ID type and number during SIM card
 * distribution. The entered values are kept in modifyIdScreenRegistry, which outlives the view. It
 * is prefilled from the beneficiary's first document that has a number, while the observer fills
 * the spinner and the beneficiary details from view data. onContinue writes the entered type and
 * number back into the view model value. The registry is cleared when this view is destroyed with
 * the search-by screen on top of the back stack.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.navArgs
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding as y8_2
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding as n5_2
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.utils.DateFormats
import teldatix.MZSimCardsTeldaTixData

class MZSimCardsModifyIdScreen : BaseMZSimCardsDistributionScreen() {

	/**
	 * Its isSet flags decide whether onViewCreated prefills the fields, so values kept here
	 * survive view recreation.
	 */
	lateinit var modifyIdScreenRegistry: SearchFieldsState
	/**
	 * operationType only chooses the title text.
	 */
	val navArgs: MZSimCardsModifyIdScreenArgs by navArgs()

	var binding: y8_2? = null

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View {
		binding = y8_2.b(inflater, container)

		return binding!!.a()
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// The entry on top is the destination now shown; the reset happens only when that is the
		// search-by screen, so the entered fields are kept for any other navigation.
		findNavController().currentBackStackEntry?.let {
			if (it.destination.id == R.id.mzSimCardsSearchByScreen) {
				modifyIdScreenRegistry.reset()
			}
		}
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		NavigationUI.setupWithNavController(binding!!.k as Toolbar, findNavController(), appBarConfiguration)
		(binding!!.k as Toolbar).setNavigationOnClickListener(ModifyIdClickListener(this, 0))

		(binding!!.i as Spinner).adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper.idNames(false))
		(binding!!.l as TextView).text = when (navArgs.operationType) {
			MZSimCardsModifyIdOperationType.ADD -> getString(R.string.add_id)
			MZSimCardsModifyIdOperationType.EDIT -> getString(R.string.edit_id)
		}
		(binding!!.e as n5_2).b().visibility = if (session.state().config.showCollectorInfo) View.VISIBLE else View.GONE

		(binding!!.d as Button).setOnClickListener(SimCardsClickListener(this, 1))
		(binding!!.j as Button).setOnClickListener(ModifyIdClickListener(this, 1))

		// Assumes the view model holds MZSimCardsTeldaTixData; any other value throws
		// ClassCastException.
		val flowData: MZSimCardsTeldaTixData = viewModel.value
		// Picks the first document with a non-blank number; the result is null when the list is
		// missing or no document has a number.
		val idDocument: PersonalDocument? = if (flowData.beneficiary?.personalDocuments != null) flowData.beneficiary.personalDocuments.firstOrNull { !it.idNumber.isNullOrBlank() } else null

		// Prefill the fields with the beneficiary's first document unless they were already entered
		if (modifyIdScreenRegistry.primaryResults.isSet.not()) {
			modifyIdScreenRegistry.primaryResults.setValue(idDocument?.idType ?: "")
		}
		if (modifyIdScreenRegistry.secondaryResults.isSet.not()) {
			modifyIdScreenRegistry.secondaryResults.setValue(idDocument?.idNumber ?: "")
		}

		observe(viewModel.liveData, { viewData ->
			val beneficiary = viewData.beneficiary
			// An explicitly chosen document's type comes first, then the beneficiary's own type.
			// The spinner index uses the same false flag as idNames above, so the positions line
			// up.
			val idType = viewData.beneficiaryDocument?.idType ?: beneficiary?.idType
			(binding!!.i as Spinner).setSelection(documentHelper.indexOf(idType, false))
			(binding!!.c as BeneficiaryInfoView).setBeneficiaryName(beneficiary?.name)
			((binding!!.e as n5_2).f as TextView).text = beneficiary?.gender
			((binding!!.e as n5_2).d as TextView).text = beneficiary?.birthDate?.let { DateFormats.formatSimpleDate(it) }
			((binding!!.e as n5_2).h as TextView).text = beneficiary?.phoneNumber
		})
	}

	override fun onContinue() {
		super.onContinue()

		// The values come from the registry, not read from the widgets directly.
		val idType: String? = modifyIdScreenRegistry.primaryResults.value
		val idNumber: String? = modifyIdScreenRegistry.secondaryResults.value

		// The new value is built in three steps: drop the beneficiary document, copy the
		// beneficiary with the entered type and number while clearing its documents and last
		// distribution date, then update the document. A null beneficiary stays null.
		viewModel.value = viewModel.value.withBeneficiaryDocument(null).withBeneficiary(viewModel.value.beneficiary?.copy(
				idType = idType,
				idNumber = idNumber,
				personalDocuments = null,
				lastDistributionDate = null
		)
		).withDocument(viewModel.value.document?.let {
			// The existing document object is changed in place and passed back. A null id number
			// becomes an empty string, and a missing document stays null.
			val document = it
			document.value = idNumber ?: ""
			document
		}
		)
	}
}
