/*
 * Factory that, given an AddReturnNFCScannerScreen, returns a new AddReturnNFCScannerInjector
 * built from the app and activity components stored at construction. The screen itself is only
 * null-checked and is not passed on.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnNFCScannerScreen;
import injection.AppComponent;

public final class AddReturnNFCScannerSubcomponentFactory implements AndroidInjector.Factory<AddReturnNFCScannerScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public AddReturnNFCScannerSubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<AddReturnNFCScannerScreen> create(AddReturnNFCScannerScreen addReturnNFCScannerScreen) {
        // Throws NullPointerException on a null screen before any injector is made.
        Objects.requireNonNull(addReturnNFCScannerScreen);
        return new AddReturnNFCScannerInjector(this.appComponent, this.component);
    }
}
