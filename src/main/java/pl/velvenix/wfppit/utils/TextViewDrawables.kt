package pl.velvenix.wfppit.utils

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts the drawable at the start of the text, as the CG confirmation message shows its status icon. */
fun TextView.setDrawableStart(@DrawableRes drawableRes: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
