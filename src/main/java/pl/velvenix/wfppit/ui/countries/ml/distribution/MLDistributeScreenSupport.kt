package pl.velvenix.wfppit.ui.countries.ml.distribution

import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

/** Opening the distribute screen starts a new transaction from a cleared form (as triggerTransaction). */
fun BaseDistributeViewModel.initialize() = triggerTransaction()
