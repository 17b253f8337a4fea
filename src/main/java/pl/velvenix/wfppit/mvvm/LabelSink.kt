package pl.velvenix.wfppit.mvvm

interface LabelSink {
    fun showLabel(label: LabelProvider, isError: Boolean = false, id: Int? = null)
    fun showResource(message: StringResProvider)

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
    data class StringResProvider(val stringResId: Int, val args: List<Any> = emptyList()) : LabelProvider {
        override fun resolve(resources: android.content.res.Resources): String {
            return resources.getString(stringResId, *args.toTypedArray())
        }
    }

    interface LabelProvider {
        fun resolve(resources: android.content.res.Resources): String
    }
}
