/*
 * Hands out a new JOBankCardVerificationMembersInjector on each create call. The injector receives
 * the app component and the activity component held in the field named cards.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.JOBankCardVerificationScreen;
import injection.AppComponent;

public final class JOBankCardVerificationSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final ActivityComponent cards;

    public JOBankCardVerificationSubcomponentFactory(AppComponent appComponent, ActivityComponent cards) {
        this.appComponent = appComponent;
        this.cards = cards;
    }


    @Override
    public AndroidInjector create(Object hostingFragment) {
        // Null is rejected with NullPointerException and any other type with ClassCastException,
        // before an injector is built.
        Objects.requireNonNull((JOBankCardVerificationScreen) hostingFragment);
        return new JOBankCardVerificationMembersInjector(appComponent, cards);
    }

}
