package pl.velvenix.wfppit.main.synchronization;

import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractor;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolder;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolder;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsTeldaTixViewModel;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;

import q9.d_2;
import scanner.ScannerController;

// Factory shared by two bindings; the id selects which object is built.
public final class SynchronizationScopeProvider implements q9.b_2 {
  /**
   * With 0 this builds a SynchronizationScope, and with any other value a
   * SYScopecardsTeldaTixViewModel. The eleven slots hold different dependencies in each
   * case.
   */
  public final int id;

  public final r9.a_2 firstProvider;

  public final r9.a_2 secondProvider;

  public final r9.a_2 thirdProvider;

  public final r9.a_2 fourthProvider;

  public final r9.a_2 fifthProvider;

  public final r9.a_2 sixthProvider;

  public final r9.a_2 seventhProvider;

  public final r9.a_2 eighthProvider;

  public final r9.a_2 ninthProvider;

  public final r9.a_2 tenthProvider;

  public final r9.a_2 eleventhProvider;

  /**
   * Unlike the others, secondProvider is typed q9.b_2, yet every slot is stored as r9.a_2.
   */
  public SynchronizationScopeProvider(d_2 firstProvider, q9.b_2 secondProvider, d_2 thirdProvider,
                                      d_2 fourthProvider, d_2 fifthProvider, d_2 sixthProvider,
                                      d_2 seventhProvider, d_2 eighthProvider, d_2 ninthProvider,
                                      d_2 tenthProvider, d_2 eleventhProvider, int id) {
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
    switch (id) {
      case 0:
        // Only the session is resolved here. The other ten providers are passed through q9.a_2.b
        // without get() being called, so building the scope resolves none of them.
        return new SynchronizationScope((UserSessionReader) firstProvider.get(),
            q9.a_2.b(secondProvider), q9.a_2.b(thirdProvider), q9.a_2.b(fourthProvider),
            q9.a_2.b(fifthProvider), q9.a_2.b(sixthProvider), q9.a_2.b(seventhProvider),
            q9.a_2.b(eighthProvider), q9.a_2.b(ninthProvider), q9.a_2.b(tenthProvider),
            q9.a_2.b(eleventhProvider));

      default:
        // All eleven providers are resolved and cast in slot order. A slot bound to the wrong type
        // throws ClassCastException at this point.
        return new SYScopecardsTeldaTixViewModel(
            (PaymentInstrumentsHolder) firstProvider.get(),
            (GetForDistributionPIByBarcode) secondProvider.get(),
            (BeneficiaryRepositoryHolder) thirdProvider.get(),
            (ScannerController) fourthProvider.get(),
            (Distribute) fifthProvider.get(),
            (BeneficiaryInteractor) sixthProvider.get(),
            (UserSessionReader) seventhProvider.get(),
            (DocumentHelper) eighthProvider.get(),
            (CountrySessionConfig) ninthProvider.get(),
            (FeedbackPlayer) tenthProvider.get(),
            (StringProvider) eleventhProvider.get());
    }
  }
}
