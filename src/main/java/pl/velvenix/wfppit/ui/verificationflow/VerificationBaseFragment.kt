package pl.velvenix.wfppit.ui.verificationflow

import android.os.Bundle
import android.view.View
import app.injection.ViewModelFactory as ap
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig

abstract class VerificationBaseFragment : BaseFragment() {
    lateinit var vmFactory: ap<VerificationSharedViewModel>
    lateinit var session: CountrySessionConfig
    /** The scanner's injector and the scanner read the session under this name. */
    var configuration: CountrySessionConfig
        get() = session
        set(value) {
            session = value
        }
    lateinit var verificationSharedVM: VerificationSharedViewModel

    /**
     * vmFactory must be assigned before this runs. verificationSharedVM stays uninitialized until
     * here, so reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the whole verification navigation graph
        verificationSharedVM = getForNavGraph(vmFactory, R.id.verification_flow_navigation)
    }

}
