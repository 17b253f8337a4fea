/*
 * Factory for SearchByScreen injectors. create returns a new SearchByScreenInjector over the app
 * and activity components held since construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen;
import injection.AppComponent;

public final class SearchBySubcomponentFactory implements AndroidInjector.Factory<SearchByScreen> {
    public final AppComponent appComponent;
    public final ActivityComponent component;

    public SearchBySubcomponentFactory(AppComponent component, ActivityComponent activityComponent) {
        super();
        this.appComponent = component;
        this.component = activityComponent;
    }

    @Override // dagger.android.AndroidInjector$Factory
    public AndroidInjector<SearchByScreen> create(SearchByScreen searchByScreen) {
        // Throws NullPointerException on a null screen; the screen is not otherwise used.
        Objects.requireNonNull(searchByScreen);
        return new SearchByScreenInjector(this.appComponent, this.component);
    }
}
