package pl.velvenix.wfppit.mvvm

/** The current state, in the form Kotlin callers write (the property's own getter is not callable so). */
fun <T : LoadingState<T>> BaseViewModelData<T>.getValue(): T = value
