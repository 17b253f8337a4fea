package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details

import androidx.lifecycle.LiveData
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.main.BaseFragment

/** The names the handed-over details screen reads: the screen's observe, a denial's reason (its description). */
fun <T> BaseFragment.observeData(liveData: LiveData<T>, callback: (T) -> Unit) = observe(liveData, callback)

val Custodianship.reason: String? get() = description
