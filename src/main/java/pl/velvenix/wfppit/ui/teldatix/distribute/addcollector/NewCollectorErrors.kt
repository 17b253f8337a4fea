package pl.velvenix.wfppit.ui.teldatix.distribute.addcollector

/** The fields of the add-collector form that the shared view model refused, each true when its value is missing or invalid. */
data class NewCollectorErrors(
    val errorGenderId: Boolean,
    val errorCollectorId: Boolean,
    val errorPhoneNumber: Boolean,
    val errorCollectorFirstName: Boolean,
    val errorCollectorLastName: Boolean,
    val errorBirthDate: Boolean
) {
    val any: Boolean get() = errorGenderId || errorCollectorId || errorPhoneNumber || errorCollectorFirstName || errorCollectorLastName || errorBirthDate
}
