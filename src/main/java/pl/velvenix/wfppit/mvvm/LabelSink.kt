package pl.velvenix.wfppit.mvvm

import pl.velvenix.wfppit.utils.UseCaseException

interface LabelSink {
    fun showLabel(label: LabelProvider, isError: Boolean = false, id: Int? = null)
    fun showResource(message: ErrorMessage)

    /**
     * Shows a failure as an error label: a UseCaseException by its string resource, any other
     * throwable by its message.
     */
    fun showError(error: Throwable, id: Int? = null) {
        val label = if (error is UseCaseException) {
            ErrorMessage(error.messageResId)
        } else {
            SimpleLabelProvider(error.message ?: error.toString())
        }
        showLabel(label, isError = true, id = id)
    }

    /** Other names the view models use for [showError]. */
    fun handleError(error: Throwable, id: Int? = null) = showError(error, id)

    fun reportError(error: Throwable, id: Int? = null) = showError(error, id)

    /** Shows a string resource as a label and writes it to the error log. */
    fun showInfoAndErrorLog(stringResId: Int) {
        org.slf4j.LoggerFactory.getLogger(LabelSink::class.java).error("label shown: {}", stringResId)
        showLabel(ErrorMessage(stringResId))
    }

    /**
     * The fixed text is returned and resources are ignored.
     */
    data class SimpleLabelProvider(val label: String) : LabelProvider {
        override fun resolve(resources: android.content.res.Resources): String = label
    }

    /**
     * args are spread into getString as format arguments. With an empty list, no format arguments
     * are passed.
     */
    data class ErrorMessage(val stringResId: Int, val args: List<Any> = emptyList()) : LabelProvider {
        override fun resolve(resources: android.content.res.Resources): String {
            return resources.getString(stringResId, *args.toTypedArray())
        }
    }

    interface LabelProvider {
        fun resolve(resources: android.content.res.Resources): String
    }
}
