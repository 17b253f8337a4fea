package app.ui.verifymethod

import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Declares nothing of its own; all behaviour comes from BaseViewModel.
 */
class VerifyMethodViewModel : BaseViewModel()
