/*
 * Shows the final confirmation after a distribution, using the shared model held by
 * distributeSharedVm. After the view is created, an observer writes the success title, the
 * beneficiary and document, the witness list and the distributor's name each time the model
 * changes. Toolbar navigation, the finish button and back press all reset the shared model. The
 * first two also pop the back stack.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import decoration.DrawableDividerDecoration
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter

class MLConfirmationScreen : BaseMLDistributeScreen() {

  private var binding: d7_2? = null

  @Inject
  lateinit var session: UserSessionReader

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = d7_2.inflate(inflater, container, false)
    // The binding exists only from here until onDestroyView sets it to null.
    return binding!!.a()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (binding!!.k as Toolbar).setupWithNavController(findNavController(), appBarConfiguration)
    (binding!!.k as Toolbar).setNavigationOnClickListener { distributeSharedVm.reset(); findNavController().popBackStack() }

    distributeSharedVm.liveData.observe { distributeSharedModel ->

      (binding!!.g as TextView).text = when (distributeSharedModel.flowType) {
        // Only the cards flow gets the card message, and every other FlowType gets the generic
        // one.
        FlowType.CARDS_DISTRIBUTION -> getString(R.string.card_successfully_distributed)
        else -> getString(R.string.pi_successfully_distributed)
      }

      (binding!!.c as ConfirmationScreenItem).setValue(distributeSharedModel.beneficiary?.name)
      // A chosen beneficiaryDocument wins. Otherwise the type comes from the single personal
      // document whose number matches idNumber, or from the beneficiary.
      distributeSharedModel.beneficiaryDocument?.let {
        val document = distributeHelper.getDocument(it.idType)
        document.number = it.idNumber
        (binding!!.c as ConfirmationScreenItem).addLine(document.name, document.number)
      } ?: run {
        val beneficiary = distributeSharedModel.beneficiary
        // singleOrNull yields null when no document or more than one document matches idNumber.
        // For example, two documents sharing that number fall back to the beneficiary's idType.
        val personalDocument = beneficiary?.personalDocuments?.singleOrNull { it.idNumber == distributeSharedModel.idNumber }

        (binding!!.c as ConfirmationScreenItem).addLine(distributeHelper.documentTypeFor(personalDocument?.idType ?: beneficiary?.idType).name, distributeSharedModel.idNumber)
      }

      if (!distributeSharedModel.witnesses.isNullOrEmpty()) {
        (binding!!.l as RecyclerView).visibility = View.VISIBLE

        // The observer can run many times on the same view, so a divider is added only when none
        // exists. Otherwise dividers would pile up.
        if ((binding!!.l as RecyclerView).itemDecorationCount == 0) {
          (binding!!.l as RecyclerView).addItemDecoration(
            DrawableDividerDecoration(
              ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)
            )
          )
        }

        // A fresh adapter is built on each update and given the witness count.
        val witnessesAdapter =
          ConfirmationWitnessesAdapter(distributeHelper, distributeSharedModel.witnesses?.size ?: 0)

        (binding!!.l as RecyclerView).adapter = witnessesAdapter
        witnessesAdapter.submitList(distributeSharedModel.witnesses)

      } else {
        (binding!!.l as RecyclerView).visibility = View.GONE
      }

      // The user is read once per update and not observed, so a later session change alone does
      // not refresh this line.
      val user = sessionReader.userLiveData.value as User?
      val distributorName = "${user?.firstName} ${user?.lastName}"

      (binding!!.f as ConfirmationScreenItem).setValue(distributorName)
    }

    (binding!!.i as MaterialButton).setOnClickListener { distributeSharedVm.reset(); findNavController().popBackStack() }
  }

  /**
   * System back clears the shared model, just as the toolbar and finish button do.
   */
  override fun onBackPressed() {
    distributeSharedVm.reset()
  }
}
