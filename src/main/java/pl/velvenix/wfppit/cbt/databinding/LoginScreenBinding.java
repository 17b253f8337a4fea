/*
 * Binds the login_screen layout, whose root is a ScrollView, to eight typed child references: a
 * label, three Material buttons, a language spinner, two text inputs and a progress bar. inflate
 * builds the tree and delegates to bind, which checks each id in a fixed order and either returns
 * a fully filled holder or throws. The constructor is private, so no holder with a missing view
 * can be made outside this class.
 */
package pl.velvenix.wfppit.cbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import pl.velvenix.wfppit.cbt.R;

/** View binding of layout login_screen. */
public final class LoginScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appDescriptionLabel;

  @NonNull
  public final MaterialButton enterUrlButton;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final TextInputEditText login;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton oauthLoginButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final ProgressBar progressBar;

  private LoginScreenBinding(@NonNull ScrollView rootView, @NonNull TextView appDescriptionLabel, @NonNull MaterialButton enterUrlButton, @NonNull Spinner languageSpinner, @NonNull TextInputEditText login, @NonNull MaterialButton loginButton, @NonNull MaterialButton oauthLoginButton, @NonNull TextInputEditText password, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appDescriptionLabel = appDescriptionLabel;
    this.enterUrlButton = enterUrlButton;
    this.languageSpinner = languageSpinner;
    this.login = login;
    this.loginButton = loginButton;
    this.oauthLoginButton = oauthLoginButton;
    this.password = password;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step sets it before searching, so when a step
    // breaks out, the code after the labeled block reports exactly the view that was absent.
    int id;
    // A labeled block used as an early exit: any null lookup jumps past the return to the throw
    // below, so the lookups stop at the first missing view in this order.
    missingId: {
      id = R.id.appDescriptionLabel;
      TextView appDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.enterUrlButton;
      MaterialButton enterUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (enterUrlButton == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.login;
      TextInputEditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.oauthLoginButton;
      MaterialButton oauthLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (oauthLoginButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoginScreenBinding((ScrollView) rootView, appDescriptionLabel, enterUrlButton, languageSpinner, login, loginButton, oauthLoginButton, password, progressBar);
    }
    // getResourceName gives the full package:type/entry name. For example, if the password input
    // is absent, id is R.id.password at the break, and the message names it even if the progress
    // bar is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
