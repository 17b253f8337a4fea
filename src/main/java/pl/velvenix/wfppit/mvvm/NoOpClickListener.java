/*
 * View click listener whose onClick returns at once, so clicks do nothing.
 */
package pl.velvenix.wfppit.mvvm;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View v) {
        // no-op
    }
}
