/*
 * Holds a toolbar, its title, a ScrollableFitTabLayout and a ViewPager under a LinearLayout root
 * for srf_cards_screen. It has no inflate or bind, so a caller must find the views itself and pass
 * them to the public constructor.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import pl.velvenix.wfppit.utils.ScrollableFitTabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout srf_cards_screen. */
public final class SrfCardsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView srfToolbarTitle;

  @NonNull
  public final ScrollableFitTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public SrfCardsScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView srfToolbarTitle, @NonNull ScrollableFitTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.srfToolbarTitle = srfToolbarTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is a LinearLayout, unlike the ConstraintLayout roots of the other bindings in this
    // package.
    return rootView;
  }

}
