/*
 * Builds one of two objects from the same eleven provider slots, chosen by the id given at
 * construction. With id 0 it builds a CountrySyncProcessors from the session, resolved at once,
 * and ten lazy wrappers that defer the other slots until first use. With any other id it builds a
 * SYScopecardsTeldaTixViewModel and resolves all eleven slots immediately, in slot order. What
 * each slot must supply depends on the id, so the same position holds unrelated types in the two
 * cases.
 */
package pl.velvenix.wfppit.main.synchronization;

import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsTeldaTixViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;

import dagger.internal.Provider;
import app.session.PaymentSubTypeProvider;

// Factory shared by two bindings; the id selects which object is built.
public final class SynchronizationScopeProvider implements dagger.internal.Factory {
  /**
   * With 0 this builds a SynchronizationScope, and with any other value a
   * SYScopecardsTeldaTixViewModel. The eleven slots hold different dependencies in each
   * case.
   */
  public final int id;

  /**
   * Session reader for id 0; for any other id, the PaymentInstrumentsHolderD.
   */
  public final javax.inject.Provider firstProvider;

  /**
   * Wrapped lazily for id 0; for any other id, resolved at once to GetForDistributionPIByBarcode.
   */
  public final javax.inject.Provider secondProvider;

  public final javax.inject.Provider thirdProvider;

  public final javax.inject.Provider fourthProvider;

  public final javax.inject.Provider fifthProvider;

  public final javax.inject.Provider sixthProvider;

  /**
   * For any other id than 0 this slot carries the session reader, unlike case 0 where the session
   * sits in the first slot.
   */
  public final javax.inject.Provider seventhProvider;

  public final javax.inject.Provider eighthProvider;

  public final javax.inject.Provider ninthProvider;

  public final javax.inject.Provider tenthProvider;

  public final javax.inject.Provider eleventhProvider;

  /**
   * Unlike the others, secondProvider is typed dagger.internal.Factory, yet every slot is stored as javax.inject.Provider.
   */
  public SynchronizationScopeProvider(Provider firstProvider, dagger.internal.Factory secondProvider, Provider thirdProvider,
                                      Provider fourthProvider, Provider fifthProvider, Provider sixthProvider,
                                      Provider seventhProvider, Provider eighthProvider, Provider ninthProvider,
                                      Provider tenthProvider, Provider eleventhProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new object; for id 0 new lazy wrappers are also made, so values cached by
    // one CountrySyncProcessors are not shared with the next.
    switch (id) {
      case 0:
        // Only the session is resolved here. The other ten providers are passed through dagger.internal.DoubleCheck.lazy
        // without get() being called, so building the scope resolves none of them.
        return new CountrySyncProcessors((UserSessionReader) firstProvider.get(),
            dagger.internal.DoubleCheck.lazy(secondProvider), dagger.internal.DoubleCheck.lazy(thirdProvider), dagger.internal.DoubleCheck.lazy(fourthProvider),
            dagger.internal.DoubleCheck.lazy(fifthProvider), dagger.internal.DoubleCheck.lazy(sixthProvider), dagger.internal.DoubleCheck.lazy(seventhProvider),
            dagger.internal.DoubleCheck.lazy(eighthProvider), dagger.internal.DoubleCheck.lazy(ninthProvider), dagger.internal.DoubleCheck.lazy(tenthProvider),
            dagger.internal.DoubleCheck.lazy(eleventhProvider));

      // Covers every id except 0, negatives included; each of the eleven providers is asked once
      // per call, and a slot wired to the wrong type fails here with a ClassCastException.
      default:
        return new SYScopecardsTeldaTixViewModel(
            (PaymentInstrumentsHolderD) firstProvider.get(),
            (GetForDistributionPIByBarcode) secondProvider.get(),
            (BeneficiaryRepositoryHolderD) thirdProvider.get(),
            (PaymentSubTypeProvider) fourthProvider.get(),
            (Distribute) fifthProvider.get(),
            (BeneficiaryRepositoryHolderC) sixthProvider.get(),
            (UserSessionReader) seventhProvider.get(),
            (DocumentHelper) eighthProvider.get(),
            (CountrySessionConfig) ninthProvider.get(),
            (FeedbackPlayer) tenthProvider.get(),
            (StringProvider) eleventhProvider.get());
    }
  }
}
