/*
 * Builds, once per injector, a view model provider chain for one ForDistributionBoxDetailsScreen.
 * A DomainProvider is made over app-level repository and counters providers plus the session
 * config, and a DataProvider over the storage module and the screen instance. A
 * SyncZWUseCaseProvider joins the two. inject then sets the screen's android injector and a
 * ViewModelFactory over that chain. Because the constructor's screen becomes part of the graph,
 * the injector is tied to that instance.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.data.DataProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWUseCaseProvider;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import injection.AppComponent;

public final class ForDistributionBoxDetailsScreenInjector implements AndroidInjector<Object> {
    public final ActivityComponent component;
    public final SyncZWUseCaseProvider viewModelProvider;

    public ForDistributionBoxDetailsScreenInjector(AppComponent appComponent, ActivityComponent component,
            datamodules.StorageModule module, ForDistributionBoxDetailsScreen screen) {
        this.component = component;
        Provider<PaymentInstrumentsRepository> paymentInstrumentsRepository = appComponent.paymentInstrumentsRepositoryProvider;
        UseCaseProvider boxDetailsCounters = appComponent.beneficiaryCountersProvider;
        Provider<CountrySessionConfig> sessionProvider = component.sessionProvider;
        DomainProvider domainProvider = new DomainProvider(paymentInstrumentsRepository, boxDetailsCounters, sessionProvider, 3);
        // A null screen fails here with NullPointerException carrying the message "instance cannot
        // be null", before any provider holds it.
        Objects.requireNonNull(screen, "instance cannot be null");
        // InstanceFactory wraps the given screen, so the DataProvider receives it as a factory
        // that hands back this same instance.
        dagger.internal.Factory<ForDistributionBoxDetailsScreen> instance = InstanceFactory.create(screen);
        DataProvider dataProvider = new DataProvider(module, instance, 15);
        this.viewModelProvider = new SyncZWUseCaseProvider(domainProvider, dataProvider, 3);
    }

    @Override
    public final void inject(Object o) {
        ForDistributionBoxDetailsScreen screen = (ForDistributionBoxDetailsScreen) o;
        screen.androidInjector = this.component.activityInjector();
        // DoubleCheck.lazy defers building the view model chain until the factory first asks for
        // it, and returns that same result on later calls.
        screen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(this.viewModelProvider));
    }
}
