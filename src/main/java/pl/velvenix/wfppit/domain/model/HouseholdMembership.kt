package pl.velvenix.wfppit.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HouseholdMembership(val householdId: String, val householdName: String) : Parcelable {
    /** The household id and name under the names the distribution screens read. */
    val id: String get() = householdId
    val name: String get() = householdName

    /**
     * The household's scope card and bundle numbers, which the ML name search shows beside a name
     * when the configuration asks for them. No source of the household list carries them yet.
     */
    var scopecardNumber: String? = null
    var bundleNumber: String? = null

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(householdId)
            writeString(householdName)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseholdMembership> = object : Parcelable.Creator<HouseholdMembership> {
            // Both reads use !!, so a null string in the parcel throws here.
            override fun createFromParcel(parcel: Parcel) =
                HouseholdMembership(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<HouseholdMembership?>(size)
        }
    }
}
