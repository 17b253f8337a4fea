package pl.velvenix.wfppit.cbt.databinding

import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * View binding of layout ne_multiple_beneficiary_screen, built by
 * NEPersonalIdMultipleBeneficiariesScreen from its own lookups (with named arguments, so it is a
 * Kotlin class).
 */
class NeMultipleBeneficiaryScreenBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val cancelBtn: MaterialButton,
    val progressBar: LinearProgressIndicator,
    val selectBeneficiaryFromListLabel: TextView,
    val spinner: Spinner,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
)
