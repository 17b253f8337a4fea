/*
 * Puts many different injector-factory providers behind one type, Dagger's Provider<Object>, with
 * a thin wrapper class for each screen, dialog or fragment name. Each nested wrapper takes an
 * ActivityComponent, constructs one specific provider class from it, and passes that provider to
 * Forwarding. Forwarding's get returns whatever the wrapped provider's get returns. The wrappers
 * keep no state beyond that one reference, so they differ only in which provider class their
 * constructor creates and, for the two verify-method wrappers, in which int they pass along.
 * Wrapper constructors never call get, so the wrapped provider's get runs only when a wrapper's
 * get is called, and again on each call.
 */
package app.injection;

import dagger.internal.Provider;

/**
 * The names under which ActivityComponent holds its screens' injector factory providers. Each hands on to the
 * provider that builds its screen's injector factory.
 */
public final class ScreenFactoryNames {
  /**
   * Empty and private, so the outer class is never instantiated. It only encloses the
   * package-private nested wrappers, and each wrapper is created on its own from an
   * ActivityComponent.
   */
  private ScreenFactoryNames() {}

  /** Returns what the wrapped provider returns, on every get. */
  abstract static class Forwarding implements Provider<Object> {
    /**
     * Final and assigned once, so a wrapper stays tied to the same provider for its whole life.
     * The wildcard type lets a provider of any result type be wrapped, but the result is then seen
     * only as Object. Each subclass here passes a freshly created provider, so for them this field
     * is never null.
     */
    private final Provider<?> target;

    /**
     * Only stores the reference and does not call it, so creating a wrapper runs none of the
     * target's get. A null argument would be stored without complaint and would surface only as a
     * NullPointerException on the first get.
     */
    Forwarding(Provider<?> target) {
      this.target = target;
    }

    /**
     * Final, so no subclass can change the delegation; subclasses differ only in the target they
     * pass to super. The value from target.get() has an unknown type and is returned as Object to
     * satisfy Provider<Object>, so callers must cast it to the factory type they expect.
     */
    @Override
    public final Object get() {
      // Nothing is cached here: every call goes to the target again. Whether repeated gets return
      // one instance or new ones depends wholly on the wrapped provider, and any exception it
      // throws passes straight through.
      return target.get();
    }
  }

  /**
   * Every wrapper from here on has the same shape: the constructor creates a new provider from the
   * given component and hands it to Forwarding. Two wrappers built from one component therefore
   * hold two separate provider objects, because nothing here shares or reuses them.
   */
  static final class AddReturnNFCScannerScreenSubcomponentFactory extends Forwarding {
    /**
     * The provider's class name drops the word Screen that the wrapper's name carries, and many
     * pairs below also fail to mirror each other. The constructor call, not any naming pattern, is
     * the only record of which provider belongs to which wrapper.
     */
    AddReturnNFCScannerScreenSubcomponentFactory(ActivityComponent c) { super(new AddReturnNFCScannerSubcomponentFactoryProvider(c)); }
  }

  static final class AddWitnessScreenSubcomponentFactory extends Forwarding {
    /**
     * Wraps a provider separate from the one the BF add-witness wrapper uses. The CD, NE, TD, ZW
     * and MZSimCards witness wrappers likewise each build their own provider class, so editing one
     * leaves the others alone.
     */
    AddWitnessScreenSubcomponentFactory(ActivityComponent c) { super(new AddWitnessScreenInjectorFactoryProvider(c)); }
  }

  static final class BFAddEditIdScreenSubcomponentFactory extends Forwarding {
    /**
     * The provider's name lacks the BF prefix that the wrapper carries.
     * AddEditIdInjectorFactoryProvider appears nowhere else in this class, so this wrapper is its
     * only user here.
     */
    BFAddEditIdScreenSubcomponentFactory(ActivityComponent c) { super(new AddEditIdInjectorFactoryProvider(c)); }
  }

  static final class BFAddWitnessScreenSubcomponentFactory extends Forwarding {
    BFAddWitnessScreenSubcomponentFactory(ActivityComponent c) { super(new BFAddWitnessMembersInjectorFactoryProvider(c)); }
  }

  static final class BFCardScannerScreenSubcomponentFactory extends Forwarding {
    /**
     * The provider is spelled Bf while the wrapper uses BF. Java identifiers are case-sensitive,
     * so the name in this call must match the provider class letter for letter. The same care
     * applies to the Cd, Et, Jo, Lns, Ml, Mz, Ne, Ps, Srf, Td and Zw spellings further down.
     */
    BFCardScannerScreenSubcomponentFactory(ActivityComponent c) { super(new BfCardScannerFactoryProvider(c)); }
  }

  static final class BFCardVerificationScreenSubcomponentFactory extends Forwarding {
    BFCardVerificationScreenSubcomponentFactory(ActivityComponent c) { super(new BFCardVerificationInjectorFactoryProvider(c)); }
  }

  static final class BFCardVerificationSuccessScreenSubcomponentFactory extends Forwarding {
    BFCardVerificationSuccessScreenSubcomponentFactory(ActivityComponent c) { super(new BFCardVerificationSuccessFactoryProvider(c)); }
  }

  static final class BFCardsDistributionConfirmationScreenSubcomponentFactory extends Forwarding {
    BFCardsDistributionConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new BFCardsDistributionConfirmationInjectorFactoryProvider(c)); }
  }

  static final class BFCardsDistributionVerifyMethodScreenSubcomponentFactory extends Forwarding {
    /**
     * Shares VerifyMethodFactoryProvider with the ZW verify-method wrapper near the end. The only
     * difference between the two is the int passed, 1 here and 0 there. That argument alone tells
     * their providers apart, so it must stay with the right wrapper when either one is edited.
     */
    BFCardsDistributionVerifyMethodScreenSubcomponentFactory(ActivityComponent c) { super(new VerifyMethodFactoryProvider(c, 1)); }
  }

  static final class BFDocumentScannerScreenSubcomponentFactory extends Forwarding {
    /**
     * Uses the unprefixed DocumentScannerFactoryProvider, while the ZW document scanner wrapper
     * near the end builds a ZwDocumentScannerFactoryProvider. The two wrappers therefore do not
     * return from the same provider class.
     */
    BFDocumentScannerScreenSubcomponentFactory(ActivityComponent c) { super(new DocumentScannerFactoryProvider(c)); }
  }

  static final class BFDocumentVerificationScreenSubcomponentFactory extends Forwarding {
    /**
     * This wrapper, the JO add-comment wrapper and the SRF hand-over wrapper wrap providers whose
     * class names end in SubcomponentProvider rather than FactoryProvider. Forwarding still
     * accepts each of them as a provider and serves it through the same get.
     */
    BFDocumentVerificationScreenSubcomponentFactory(ActivityComponent c) { super(new BFDocumentVerificationSubcomponentProvider(c)); }
  }

  static final class BFSearchByNameScreenSubcomponentFactory extends Forwarding {
    BFSearchByNameScreenSubcomponentFactory(ActivityComponent c) { super(new BFSearchByNameScreenInjectorFactoryProvider(c)); }
  }

  static final class BeneficiaryIdentificationScreenSubcomponentFactory extends Forwarding {
    BeneficiaryIdentificationScreenSubcomponentFactory(ActivityComponent c) { super(new BeneficiaryIdentificationFactoryProvider(c)); }
  }

  static final class CDAddWitnessScreenSubcomponentFactory extends Forwarding {
    CDAddWitnessScreenSubcomponentFactory(ActivityComponent c) { super(new CDAddWitnessFactoryProvider(c)); }
  }

  static final class CDChooseBeneficiaryScreenSubcomponentFactory extends Forwarding {
    CDChooseBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new CdChooseBeneficiaryInjectorFactoryProvider(c)); }
  }

  static final class CDConfirmationScreenSubcomponentFactory extends Forwarding {
    CDConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new CDConfirmationInjectorFactoryProvider(c)); }
  }

  static final class CDDistributeScannerScreenSubcomponentFactory extends Forwarding {
    CDDistributeScannerScreenSubcomponentFactory(ActivityComponent c) { super(new CDDistributeScannerInjectorFactoryProvider(c)); }
  }

  static final class CDDistributeScreenSubcomponentFactory extends Forwarding {
    /**
     * DistributeScreenInjectorFactoryProvider is not the same class as
     * DistributeScreenFactoryProvider, which the scan-result fragment wrapper wraps. The two names
     * differ only by the word Injector, so check which class a change is meant for.
     */
    CDDistributeScreenSubcomponentFactory(ActivityComponent c) { super(new DistributeScreenInjectorFactoryProvider(c)); }
  }

  static final class CDSearchByCollectorScreenSubcomponentFactory extends Forwarding {
    CDSearchByCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new CdSearchByCollectorScreenInjectorFactoryProvider(c)); }
  }

  static final class CDSearchByScreenSubcomponentFactory extends Forwarding {
    /**
     * The CD collector search above and this general CD search get separate providers. The same
     * split between a collector search and a general search recurs for the ML, MZScopecards,
     * MZSimCards and unprefixed wrappers.
     */
    CDSearchByScreenSubcomponentFactory(ActivityComponent c) { super(new CDSearchBySubcomponentFactoryProvider(c)); }
  }

  static final class CGScannerScreenSubcomponentFactory extends Forwarding {
    CGScannerScreenSubcomponentFactory(ActivityComponent c) { super(new CGScannerFactoryProvider(c)); }
  }

  static final class CGVerificationConfirmationScreenSubcomponentFactory extends Forwarding {
    /**
     * The provider carries no CG prefix. It is a different class from
     * VerificationInjectorFactoryProvider, which the unprefixed verification wrapper near the end
     * uses, and from the CG verification provider just below.
     */
    CGVerificationConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new VerificationConfirmationFactoryProvider(c)); }
  }

  static final class CGVerificationScreenSubcomponentFactory extends Forwarding {
    CGVerificationScreenSubcomponentFactory(ActivityComponent c) { super(new CGVerificationMembersInjectorFactoryProvider(c)); }
  }

  static final class CardDetailsScreenSubcomponentFactory extends Forwarding {
    CardDetailsScreenSubcomponentFactory(ActivityComponent c) { super(new CardDetailsFactoryProvider(c)); }
  }

  static final class CardsScreenSubcomponentFactory extends Forwarding {
    CardsScreenSubcomponentFactory(ActivityComponent c) { super(new CardsFactoryProvider(c)); }
  }

  static final class CheckBeneficiaryScreenSubcomponentFactory extends Forwarding {
    CheckBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new CheckBeneficiaryFactoryProvider(c)); }
  }

  static final class ChooseDocumentDialogSubcomponentFactory extends Forwarding {
    ChooseDocumentDialogSubcomponentFactory(ActivityComponent c) { super(new ChooseDocumentDialogInjectorFactoryProvider(c)); }
  }

  static final class ChooseOfficeDialogSubcomponentFactory extends Forwarding {
    ChooseOfficeDialogSubcomponentFactory(ActivityComponent c) { super(new ChooseOfficeDialogInjectorFactoryProvider(c)); }
  }

  static final class ChooseSiteDialogSubcomponentFactory extends Forwarding {
    ChooseSiteDialogSubcomponentFactory(ActivityComponent c) { super(new ChooseSiteFactoryProvider(c)); }
  }

  static final class ConfirmationScreenSubcomponentFactory extends Forwarding {
    /**
     * This unprefixed confirmation wrapper has its own provider. So do the BF cards, CD, NG, TD,
     * PS food, PS LNS, NE cards, ET food, ET ration, MZScopecards and SY confirmation wrappers,
     * and each of these providers is a distinct class.
     */
    ConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new ConfirmationScreenFactoryProvider(c)); }
  }

  static final class DistributeCardsBeneficiaryScreenSubcomponentFactory extends Forwarding {
    DistributeCardsBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new DistributeCardsBeneficiaryInjectorFactoryProvider(c)); }
  }

  static final class DistributePinsBeneficiaryScreenSubcomponentFactory extends Forwarding {
    DistributePinsBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new DistributePinsBeneficiaryMembersInjectorFactoryProvider(c)); }
  }

  static final class DistributeScannerScreenSubcomponentFactory extends Forwarding {
    DistributeScannerScreenSubcomponentFactory(ActivityComponent c) { super(new DistributeScannerFactoryProvider(c)); }
  }

  static final class DistributedScreenSubcomponentFactory extends Forwarding {
    /**
     * The provider's name adds Cards, which the wrapper's name lacks. This wrapper returns
     * whatever DistributedCardsScreenSubcomponentFactoryProvider returns, whatever its own name
     * suggests.
     */
    DistributedScreenSubcomponentFactory(ActivityComponent c) { super(new DistributedCardsScreenSubcomponentFactoryProvider(c)); }
  }

  static final class ETFoodDistributionChooseCollectorDialogSubcomponentFactory extends Forwarding {
    ETFoodDistributionChooseCollectorDialogSubcomponentFactory(ActivityComponent c) { super(new ETFoodDistributionChooseCollectorInjectorFactoryProvider(c)); }
  }

  static final class ETFoodDistributionConfirmationScreenSubcomponentFactory extends Forwarding {
    ETFoodDistributionConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new EtFoodConfirmationScreenInjectorFactoryProvider(c)); }
  }

  static final class ETFoodDistributionScannerScreenSubcomponentFactory extends Forwarding {
    ETFoodDistributionScannerScreenSubcomponentFactory(ActivityComponent c) { super(new EtFoodScannerScreenInjectorFactoryProvider(c)); }
  }

  static final class ETFoodDistributionScreenSubcomponentFactory extends Forwarding {
    ETFoodDistributionScreenSubcomponentFactory(ActivityComponent c) { super(new ETFoodDistributionFactoryProvider(c)); }
  }

  static final class ETFoodFinalCheckConfirmationScreenSubcomponentFactory extends Forwarding {
    /**
     * This confirmation wrapper is built on ETFoodFinalCheckScreenInjectorFactoryProvider, while
     * the final-check screen wrapper just below uses FoodFinalCheckInjectorFactoryProvider. What
     * each wrapper returns follows these calls, not the similarity of the names.
     */
    ETFoodFinalCheckConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new ETFoodFinalCheckScreenInjectorFactoryProvider(c)); }
  }

  static final class ETFoodFinalCheckScreenSubcomponentFactory extends Forwarding {
    ETFoodFinalCheckScreenSubcomponentFactory(ActivityComponent c) { super(new FoodFinalCheckInjectorFactoryProvider(c)); }
  }

  static final class ETRationDistributionChooseCollectorDialogSubcomponentFactory extends Forwarding {
    ETRationDistributionChooseCollectorDialogSubcomponentFactory(ActivityComponent c) { super(new ETRationDistributionChooseCollectorFactoryProvider(c)); }
  }

  static final class ETRationDistributionConfirmationScreenSubcomponentFactory extends Forwarding {
    ETRationDistributionConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new EtRationConfirmationFactoryProvider(c)); }
  }

  static final class ETRationDistributionScannerScreenSubcomponentFactory extends Forwarding {
    ETRationDistributionScannerScreenSubcomponentFactory(ActivityComponent c) { super(new ETRationDistributionScannerInjectorFactoryProvider(c)); }
  }

  static final class ETRationDistributionVerifyMethodScreenSubcomponentFactory extends Forwarding {
    /**
     * Unlike the BF and ZW verify-method wrappers, this one does not use
     * VerifyMethodFactoryProvider and passes no int. It builds its own provider class from the
     * component alone.
     */
    ETRationDistributionVerifyMethodScreenSubcomponentFactory(ActivityComponent c) { super(new ETRationDistributionVerifyMethodInjectorFactoryProvider(c)); }
  }

  static final class EligibilityCheckBeneficiaryScreenSubcomponentFactory extends Forwarding {
    EligibilityCheckBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new EligibilityCheckScreenInjectorFactoryProvider(c)); }
  }

  static final class FinalCheckBeneficiaryScreenSubcomponentFactory extends Forwarding {
    FinalCheckBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new FinalCheckBeneficiarySubcomponentFactoryProvider(c)); }
  }

  static final class ForDistributionBoxDetailsScreenSubcomponentFactory extends Forwarding {
    ForDistributionBoxDetailsScreenSubcomponentFactory(ActivityComponent c) { super(new ForDistributionBoxDetailsFactoryProvider(c)); }
  }

  static final class ForDistributionScreenSubcomponentFactory extends Forwarding {
    ForDistributionScreenSubcomponentFactory(ActivityComponent c) { super(new ForDistributionFactoryProvider(c)); }
  }

  static final class JOBankCardVerificationScreenSubcomponentFactory extends Forwarding {
    JOBankCardVerificationScreenSubcomponentFactory(ActivityComponent c) { super(new JOBankCardVerificationSubcomponentFactoryProvider(c)); }
  }

  static final class JOScannerScreenSubcomponentFactory extends Forwarding {
    JOScannerScreenSubcomponentFactory(ActivityComponent c) { super(new JoScannerInjectorFactoryProvider(c)); }
  }

  static final class JOSimCardVerificationAddCommentDialogSubcomponentFactory extends Forwarding {
    JOSimCardVerificationAddCommentDialogSubcomponentFactory(ActivityComponent c) { super(new JOSimCardCommentSubcomponentProvider(c)); }
  }

  static final class JalsaRoInitialScreenSubcomponentFactory extends Forwarding {
    JalsaRoInitialScreenSubcomponentFactory(ActivityComponent c) { super(new JalsaRoInitialFactoryProvider(c)); }
  }

  static final class JalsaRoScreenSubcomponentFactory extends Forwarding {
    JalsaRoScreenSubcomponentFactory(ActivityComponent c) { super(new JalsaRoFactoryProvider(c)); }
  }

  static final class MLChooseDocumentDialogSubcomponentFactory extends Forwarding {
    MLChooseDocumentDialogSubcomponentFactory(ActivityComponent c) { super(new MLChooseDocumentDialogInjectorFactoryProvider(c)); }
  }

  static final class MLDistributeCardsBeneficiaryScreenSubcomponentFactory extends Forwarding {
    MLDistributeCardsBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new MLDistributeCardsBeneficiaryFactoryProvider(c)); }
  }

  static final class MLDistributeScannerScreenSubcomponentFactory extends Forwarding {
    MLDistributeScannerScreenSubcomponentFactory(ActivityComponent c) { super(new MlDistributeScannerInjectorFactoryProvider(c)); }
  }

  static final class MLDistributeScreenSubcomponentFactory extends Forwarding {
    MLDistributeScreenSubcomponentFactory(ActivityComponent c) { super(new MLDistributeInjectorFactoryProvider(c)); }
  }

  static final class MLDistributeVerificationFragmentSubcomponentFactory extends Forwarding {
    /**
     * The fragment-named wrappers map to distribution providers whose names do not repeat the
     * wrapper's. Here it is DistributionInjectorFactoryProvider, for NG documents
     * NGDistributionSubcomponentFactoryProvider, and for TD TdDistributionInjectorFactoryProvider,
     * which are three separate classes.
     */
    MLDistributeVerificationFragmentSubcomponentFactory(ActivityComponent c) { super(new DistributionInjectorFactoryProvider(c)); }
  }

  static final class MLSearchByCollectorScreenSubcomponentFactory extends Forwarding {
    MLSearchByCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new MLSearchByCollectorInjectorFactoryProvider(c)); }
  }

  static final class MLSearchByScreenSubcomponentFactory extends Forwarding {
    MLSearchByScreenSubcomponentFactory(ActivityComponent c) { super(new MlSearchByScreenInjectorFactoryProvider(c)); }
  }

  static final class MZEditPhoneNumberScreenSubcomponentFactory extends Forwarding {
    MZEditPhoneNumberScreenSubcomponentFactory(ActivityComponent c) { super(new EditPhoneNumberScreenInjectorFactoryProvider(c)); }
  }

  static final class MZModifyPhoneNumberScreenSubcomponentFactory extends Forwarding {
    MZModifyPhoneNumberScreenSubcomponentFactory(ActivityComponent c) { super(new MZModifyPhoneNumberScreenInjectorFactoryProvider(c)); }
  }

  static final class MZScopecardsConfirmationScreenSubcomponentFactory extends Forwarding {
    /**
     * The MZScopecards confirmation is built on the unprefixed
     * ScopecardsConfirmationInjectorFactoryProvider, while the SY confirmation uses an SY-prefixed
     * provider. The scanners are the other way round: the SY scanner uses an unprefixed provider
     * and the MZScopecards scanner an Mz-prefixed one.
     */
    MZScopecardsConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new ScopecardsConfirmationInjectorFactoryProvider(c)); }
  }

  static final class MZScopecardsDistributeCardsBeneficiaryScreenSubcomponentFactory extends Forwarding {
    MZScopecardsDistributeCardsBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new MZScopecardsDistributeCardsBeneficiaryFactoryProvider(c)); }
  }

  static final class MZScopecardsDistributeScannerScreenSubcomponentFactory extends Forwarding {
    MZScopecardsDistributeScannerScreenSubcomponentFactory(ActivityComponent c) { super(new MzScopecardsScannerInjectorFactoryProvider(c)); }
  }

  static final class MZScopecardsDistributeScreenSubcomponentFactory extends Forwarding {
    MZScopecardsDistributeScreenSubcomponentFactory(ActivityComponent c) { super(new MZScopecardsDistributeInjectorFactoryProvider(c)); }
  }

  static final class MZScopecardsModifyIdScreenSubcomponentFactory extends Forwarding {
    MZScopecardsModifyIdScreenSubcomponentFactory(ActivityComponent c) { super(new MZScopecardsModifyIdScreenInjectorFactoryProvider(c)); }
  }

  static final class MZScopecardsSearchByCollectorScreenSubcomponentFactory extends Forwarding {
    MZScopecardsSearchByCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new MZScopecardsSearchByCollectorInjectorFactoryProvider(c)); }
  }

  static final class MZScopecardsSearchByScreenSubcomponentFactory extends Forwarding {
    /**
     * The provider is named MzSearchByScreenInjectorFactoryProvider, without Scopecards, yet it
     * belongs to this wrapper. The MZSimCards search below has its own
     * MzSimCardsSearchByFactoryProvider.
     */
    MZScopecardsSearchByScreenSubcomponentFactory(ActivityComponent c) { super(new MzSearchByScreenInjectorFactoryProvider(c)); }
  }

  static final class MZSimCardsAddWitnessScreenSubcomponentFactory extends Forwarding {
    /**
     * The sim-cards add-witness and sim-cards scanner providers drop the MZ prefix from their
     * names. Within this class, only these two wrappers use them.
     */
    MZSimCardsAddWitnessScreenSubcomponentFactory(ActivityComponent c) { super(new SimCardsAddWitnessScreenInjectorFactoryProvider(c)); }
  }

  static final class MZSimCardsDistributeScreenSubcomponentFactory extends Forwarding {
    MZSimCardsDistributeScreenSubcomponentFactory(ActivityComponent c) { super(new MZSimCardsDistributeScreenInjectorFactoryProvider(c)); }
  }

  static final class MZSimCardsScannerScreenSubcomponentFactory extends Forwarding {
    MZSimCardsScannerScreenSubcomponentFactory(ActivityComponent c) { super(new SimCardsScannerInjectorFactoryProvider(c)); }
  }

  static final class MZSimCardsSearchByCollectorScreenSubcomponentFactory extends Forwarding {
    MZSimCardsSearchByCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new MZSimCardsSearchByCollectorFactoryProvider(c)); }
  }

  static final class MZSimCardsSearchByScreenSubcomponentFactory extends Forwarding {
    MZSimCardsSearchByScreenSubcomponentFactory(ActivityComponent c) { super(new MzSimCardsSearchByFactoryProvider(c)); }
  }

  static final class MZSimCardsWitnessesListScreenSubcomponentFactory extends Forwarding {
    /**
     * There are three witness-list wrappers here: the MZSimCards one, the TD one and the
     * unprefixed one. Each builds a distinct provider class.
     */
    MZSimCardsWitnessesListScreenSubcomponentFactory(ActivityComponent c) { super(new MZSimCardsWitnessesListInjectorFactoryProvider(c)); }
  }

  static final class MeshNoDevicesFoundDialogSubcomponentFactory extends Forwarding {
    MeshNoDevicesFoundDialogSubcomponentFactory(ActivityComponent c) { super(new MeshNoDevicesFoundInjectorFactoryProvider(c)); }
  }

  static final class MeshPermissionsDialogSubcomponentFactory extends Forwarding {
    MeshPermissionsDialogSubcomponentFactory(ActivityComponent c) { super(new MeshPermissionsDialogInjectorFactoryProvider(c)); }
  }

  static final class ModifyIdScreenSubcomponentFactory extends Forwarding {
    /**
     * There are three modify-id wrappers: this unprefixed one, the MZScopecards one and the NE
     * search-by one. Each wraps its own provider, and none of them shares a class with another.
     */
    ModifyIdScreenSubcomponentFactory(ActivityComponent c) { super(new ModifyIdInjectorFactoryProvider(c)); }
  }

  static final class NECardsDistributionConfirmationScreenSubcomponentFactory extends Forwarding {
    NECardsDistributionConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new CardsDistributionConfirmationScreenInjectorFactoryProvider(c)); }
  }

  static final class NEPersonalIdBeneficiaryScreenSubcomponentFactory extends Forwarding {
    /**
     * Wraps PersonalIdScreenInjectorFactoryProvider, which lacks the NE prefix. The
     * multiple-beneficiaries wrapper just below uses a separate, NE-prefixed provider.
     */
    NEPersonalIdBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new PersonalIdScreenInjectorFactoryProvider(c)); }
  }

  static final class NEPersonalIdMultipleBeneficiariesScreenSubcomponentFactory extends Forwarding {
    NEPersonalIdMultipleBeneficiariesScreenSubcomponentFactory(ActivityComponent c) { super(new NEPersonalIdMultipleBeneficiariesFactoryProvider(c)); }
  }

  static final class NESearchByAddWitnessScreenSubcomponentFactory extends Forwarding {
    NESearchByAddWitnessScreenSubcomponentFactory(ActivityComponent c) { super(new NESearchByAddWitnessFactoryProvider(c)); }
  }

  static final class NESearchByBeneficiaryScreenSubcomponentFactory extends Forwarding {
    NESearchByBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new SearchByBeneficiaryInjectorFactoryProvider(c)); }
  }

  static final class NESearchByCollectorScreenSubcomponentFactory extends Forwarding {
    NESearchByCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new NESearchByCollectorSubcomponentFactoryProvider(c)); }
  }

  static final class NESearchByModifyIdScreenSubcomponentFactory extends Forwarding {
    NESearchByModifyIdScreenSubcomponentFactory(ActivityComponent c) { super(new NeSearchByModifyIdInjectorFactoryProvider(c)); }
  }

  static final class NESearchByScannerScreenSubcomponentFactory extends Forwarding {
    NESearchByScannerScreenSubcomponentFactory(ActivityComponent c) { super(new NESearchByScannerInjectorFactoryProvider(c)); }
  }

  static final class NGConfirmationScreenSubcomponentFactory extends Forwarding {
    NGConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new NGConfirmationScreenInjectorFactoryProvider(c)); }
  }

  static final class NGDistributeCardsBeneficiaryScreenSubcomponentFactory extends Forwarding {
    /**
     * The unprefixed distribute-cards-beneficiary wrapper uses
     * DistributeCardsBeneficiaryInjectorFactoryProvider, but this NG one wraps
     * DistributeCardsScreenInjectorFactoryProvider, whose name has no Beneficiary. The ML,
     * MZScopecards and TD variants build their own providers too.
     */
    NGDistributeCardsBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new DistributeCardsScreenInjectorFactoryProvider(c)); }
  }

  static final class NGDistributeDocumentsFragmentSubcomponentFactory extends Forwarding {
    NGDistributeDocumentsFragmentSubcomponentFactory(ActivityComponent c) { super(new NGDistributionSubcomponentFactoryProvider(c)); }
  }

  static final class NGDistributePinsBeneficiaryScreenSubcomponentFactory extends Forwarding {
    /**
     * Pairs with the unprefixed pins wrapper earlier, which uses a provider named with
     * MembersInjector. This NG wrapper uses one named with Subcomponent, and the two are separate
     * classes.
     */
    NGDistributePinsBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new NGDistributePinsBeneficiarySubcomponentFactoryProvider(c)); }
  }

  static final class NGDistributeScreenSubcomponentFactory extends Forwarding {
    NGDistributeScreenSubcomponentFactory(ActivityComponent c) { super(new NGDistributeScreenInjectorFactoryProvider(c)); }
  }

  static final class NSCardsDistributionBeneficiaryScreenSubcomponentFactory extends Forwarding {
    /**
     * Wraps CardsDistributionBeneficiaryFactoryProvider, which has no NS prefix, and the NE cards
     * confirmation earlier also uses an unprefixed name. The prefix in a wrapper's name is not a
     * reliable guide to its provider's name.
     */
    NSCardsDistributionBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new CardsDistributionBeneficiaryFactoryProvider(c)); }
  }

  static final class NSCardsDistributionScreenSubcomponentFactory extends Forwarding {
    NSCardsDistributionScreenSubcomponentFactory(ActivityComponent c) { super(new NsCardsDistributionFactoryProvider(c)); }
  }

  static final class NSDistributionScannerScreenSubcomponentFactory extends Forwarding {
    NSDistributionScannerScreenSubcomponentFactory(ActivityComponent c) { super(new NSDistributionScannerFactoryProvider(c)); }
  }

  static final class NSPinsDistributionScanCardScreenSubcomponentFactory extends Forwarding {
    NSPinsDistributionScanCardScreenSubcomponentFactory(ActivityComponent c) { super(new NSPinsDistributionScanCardFactoryProvider(c)); }
  }

  static final class NSPinsDistributionScanPinScreenSubcomponentFactory extends Forwarding {
    /**
     * The scan-pin provider drops both NS and PinsDistribution from its name. Its sibling
     * scan-card wrapper above keeps the full NS-prefixed name.
     */
    NSPinsDistributionScanPinScreenSubcomponentFactory(ActivityComponent c) { super(new ScanPinScreenInjectorFactoryProvider(c)); }
  }

  static final class NSPinsDistributionScreenSubcomponentFactory extends Forwarding {
    NSPinsDistributionScreenSubcomponentFactory(ActivityComponent c) { super(new PinsDistributionScreenInjectorFactoryProvider(c)); }
  }

  static final class NoAccessScreenSubcomponentFactory extends Forwarding {
    NoAccessScreenSubcomponentFactory(ActivityComponent c) { super(new NoAccessFactoryProvider(c)); }
  }

  static final class PSFoodDistributionBasketScreenSubcomponentFactory extends Forwarding {
    PSFoodDistributionBasketScreenSubcomponentFactory(ActivityComponent c) { super(new PSFoodDistributionBasketFactoryProvider(c)); }
  }

  static final class PSFoodDistributionChooseCollectorDialogSubcomponentFactory extends Forwarding {
    /**
     * The ET food, ET ration and PS food choose-collector dialog wrappers each wrap a different
     * provider. This one's provider name drops the PS prefix but keeps Food.
     */
    PSFoodDistributionChooseCollectorDialogSubcomponentFactory(ActivityComponent c) { super(new FoodDistributionChooseCollectorFactoryProvider(c)); }
  }

  static final class PSFoodDistributionConfirmationScreenSubcomponentFactory extends Forwarding {
    PSFoodDistributionConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new PSFoodDistributionConfirmationSubcomponentFactoryProvider(c)); }
  }

  static final class PSFoodDistributionNewBeneficiaryScreenSubcomponentFactory extends Forwarding {
    /**
     * The provider's name, PsFoodDistributionInjectorFactoryProvider, does not mention
     * NewBeneficiary. Only this constructor call ties the two together.
     */
    PSFoodDistributionNewBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new PsFoodDistributionInjectorFactoryProvider(c)); }
  }

  static final class PSLNSDistributionAddCollectorScreenSubcomponentFactory extends Forwarding {
    PSLNSDistributionAddCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new PSLNSDistributionAddCollectorInjectorFactoryProvider(c)); }
  }

  static final class PSLNSDistributionByPersonalIdScreenSubcomponentFactory extends Forwarding {
    PSLNSDistributionByPersonalIdScreenSubcomponentFactory(ActivityComponent c) { super(new PSLNSDistributionByPersonalIdInjectorFactoryProvider(c)); }
  }

  static final class PSLNSDistributionConfirmationScreenSubcomponentFactory extends Forwarding {
    PSLNSDistributionConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new LnsConfirmationScreenInjectorFactoryProvider(c)); }
  }

  static final class RedeemedScreenSubcomponentFactory extends Forwarding {
    /**
     * The redeemed, redemption-cards and redemption-scanner wrappers each build an independent
     * provider from the component they are given.
     */
    RedeemedScreenSubcomponentFactory(ActivityComponent c) { super(new RedeemedScreenInjectorFactoryProvider(c)); }
  }

  static final class RedemptionCardsScreenSubcomponentFactory extends Forwarding {
    RedemptionCardsScreenSubcomponentFactory(ActivityComponent c) { super(new RedemptionCardsSubcomponentFactoryProvider(c)); }
  }

  static final class RedemptionScannerScreenSubcomponentFactory extends Forwarding {
    RedemptionScannerScreenSubcomponentFactory(ActivityComponent c) { super(new RedemptionScannerFactoryProvider(c)); }
  }

  static final class ReportAsLostBeneficiaryScreenSubcomponentFactory extends Forwarding {
    ReportAsLostBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new ReportAsLostBeneficiaryInjectorFactoryProvider(c)); }
  }

  static final class ReturnCardsScreenSubcomponentFactory extends Forwarding {
    ReturnCardsScreenSubcomponentFactory(ActivityComponent c) { super(new ReturnCardsFactoryProvider(c)); }
  }

  static final class ReturnedDetailsScreenSubcomponentFactory extends Forwarding {
    /**
     * The returned-details and returned-screen wrappers wrap two separate providers, so changing
     * one leaves the other's provider untouched.
     */
    ReturnedDetailsScreenSubcomponentFactory(ActivityComponent c) { super(new ReturnedDetailsInjectorFactoryProvider(c)); }
  }

  static final class ReturnedScreenSubcomponentFactory extends Forwarding {
    ReturnedScreenSubcomponentFactory(ActivityComponent c) { super(new ReturnedScreenInjectorFactoryProvider(c)); }
  }

  static final class SRFCardsHeldDetailsScreenSubcomponentFactory extends Forwarding {
    SRFCardsHeldDetailsScreenSubcomponentFactory(ActivityComponent c) { super(new SRFCardsHeldDetailsInjectorFactoryProvider(c)); }
  }

  static final class SRFCardsHeldScreenSubcomponentFactory extends Forwarding {
    /**
     * The SRF cards-held wrapper uses the unprefixed CardsHeldScreenInjectorFactoryProvider, while
     * the details wrapper just above keeps the SRF prefix.
     */
    SRFCardsHeldScreenSubcomponentFactory(ActivityComponent c) { super(new CardsHeldScreenInjectorFactoryProvider(c)); }
  }

  static final class SRFDenyCardsScreenSubcomponentFactory extends Forwarding {
    SRFDenyCardsScreenSubcomponentFactory(ActivityComponent c) { super(new DenyCardsScreenInjectorFactoryProvider(c)); }
  }

  static final class SRFHandOverScreenSubcomponentFactory extends Forwarding {
    SRFHandOverScreenSubcomponentFactory(ActivityComponent c) { super(new SRFHandOverSubcomponentProvider(c)); }
  }

  static final class SRFHandedOverScreenSubcomponentFactory extends Forwarding {
    SRFHandedOverScreenSubcomponentFactory(ActivityComponent c) { super(new SRFHandedOverScreenInjectorFactoryProvider(c)); }
  }

  static final class SRFReceiveCardsScreenSubcomponentFactory extends Forwarding {
    SRFReceiveCardsScreenSubcomponentFactory(ActivityComponent c) { super(new ReceiveCardsInjectorFactoryProvider(c)); }
  }

  static final class SRFReportBoxScreenSubcomponentFactory extends Forwarding {
    SRFReportBoxScreenSubcomponentFactory(ActivityComponent c) { super(new SRFReportBoxFactoryProvider(c)); }
  }

  static final class SRFReportCardScreenSubcomponentFactory extends Forwarding {
    /**
     * The report-card provider is spelled Srf and the report-box provider SRF. They are two
     * separate classes, and each must be named exactly as spelled here.
     */
    SRFReportCardScreenSubcomponentFactory(ActivityComponent c) { super(new SrfReportCardInjectorFactoryProvider(c)); }
  }

  static final class SRFScannerScreenSubcomponentFactory extends Forwarding {
    SRFScannerScreenSubcomponentFactory(ActivityComponent c) { super(new SRFScannerInjectorFactoryProvider(c)); }
  }

  static final class SYScopecardsDistributionConfirmationScreenSubcomponentFactory extends Forwarding {
    SYScopecardsDistributionConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new SYScopecardsDistributionConfirmationInjectorFactoryProvider(c)); }
  }

  static final class SYScopecardsDistributionScannerScreenSubcomponentFactory extends Forwarding {
    SYScopecardsDistributionScannerScreenSubcomponentFactory(ActivityComponent c) { super(new ScopecardsScannerScreenInjectorFactoryProvider(c)); }
  }

  static final class ScanResultFragmentSubcomponentFactory extends Forwarding {
    /**
     * Wraps DistributeScreenFactoryProvider, the name without Injector. The CD distribute wrapper
     * earlier uses the similarly named DistributeScreenInjectorFactoryProvider.
     */
    ScanResultFragmentSubcomponentFactory(ActivityComponent c) { super(new DistributeScreenFactoryProvider(c)); }
  }

  static final class SearchByCollectorScreenSubcomponentFactory extends Forwarding {
    SearchByCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new SearchByCollectorScreenInjectorFactoryProvider(c)); }
  }

  static final class SearchByScreenSubcomponentFactory extends Forwarding {
    SearchByScreenSubcomponentFactory(ActivityComponent c) { super(new SearchBySubcomponentFactoryProvider(c)); }
  }

  static final class SelectCollectorScreenSubcomponentFactory extends Forwarding {
    SelectCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new SelectCollectorScreenInjectorFactoryProvider(c)); }
  }

  static final class TDAddWitnessScreenSubcomponentFactory extends Forwarding {
    TDAddWitnessScreenSubcomponentFactory(ActivityComponent c) { super(new TDAddWitnessInjectorFactoryProvider(c)); }
  }

  static final class TDConfirmationScreenSubcomponentFactory extends Forwarding {
    TDConfirmationScreenSubcomponentFactory(ActivityComponent c) { super(new TDConfirmationSubcomponentFactoryProvider(c)); }
  }

  static final class TDDistributeCardsBeneficiaryScreenSubcomponentFactory extends Forwarding {
    TDDistributeCardsBeneficiaryScreenSubcomponentFactory(ActivityComponent c) { super(new TDDistributeCardsBeneficiaryInjectorFactoryProvider(c)); }
  }

  static final class TDDistributeFragmentSubcomponentFactory extends Forwarding {
    TDDistributeFragmentSubcomponentFactory(ActivityComponent c) { super(new TdDistributionInjectorFactoryProvider(c)); }
  }

  static final class TDDistributeScreenSubcomponentFactory extends Forwarding {
    TDDistributeScreenSubcomponentFactory(ActivityComponent c) { super(new TDDistributeInjectorFactoryProvider(c)); }
  }

  static final class TDFoodDistributionBasketScreenSubcomponentFactory extends Forwarding {
    /**
     * The TD basket and scanner providers drop the TD prefix. The PS basket wrapper earlier has
     * its own PS-prefixed provider, so the two baskets do not share a class.
     */
    TDFoodDistributionBasketScreenSubcomponentFactory(ActivityComponent c) { super(new FoodBasketScreenFactoryProvider(c)); }
  }

  static final class TDFoodDistributionScannerScreenSubcomponentFactory extends Forwarding {
    TDFoodDistributionScannerScreenSubcomponentFactory(ActivityComponent c) { super(new FoodScannerScreenFactoryProvider(c)); }
  }

  static final class TDFoodDistributionScreenSubcomponentFactory extends Forwarding {
    TDFoodDistributionScreenSubcomponentFactory(ActivityComponent c) { super(new TDFoodDistributionSubcomponentFactoryProvider(c)); }
  }

  static final class TDSearchByCollectorScreenSubcomponentFactory extends Forwarding {
    TDSearchByCollectorScreenSubcomponentFactory(ActivityComponent c) { super(new TDSearchByCollectorScreenInjectorFactoryProvider(c)); }
  }

  static final class TDWitnessesListScreenSubcomponentFactory extends Forwarding {
    TDWitnessesListScreenSubcomponentFactory(ActivityComponent c) { super(new TDWitnessesListInjectorFactoryProvider(c)); }
  }

  static final class UndoDistributionScreenSubcomponentFactory extends Forwarding {
    UndoDistributionScreenSubcomponentFactory(ActivityComponent c) { super(new UndoDistributionInjectorFactoryProvider(c)); }
  }

  static final class UniqueIdentifierScreenSubcomponentFactory extends Forwarding {
    UniqueIdentifierScreenSubcomponentFactory(ActivityComponent c) { super(new UniqueIdentifierInjectorFactoryProvider(c)); }
  }

  static final class VerificationScreenSubcomponentFactory extends Forwarding {
    /**
     * The plain verification wrapper. Its provider is a distinct class from the CG verification
     * and CG verification-confirmation providers earlier in the file.
     */
    VerificationScreenSubcomponentFactory(ActivityComponent c) { super(new VerificationInjectorFactoryProvider(c)); }
  }

  static final class WitnessesListScreenSubcomponentFactory extends Forwarding {
    WitnessesListScreenSubcomponentFactory(ActivityComponent c) { super(new WitnessesListScreenInjectorFactoryProvider(c)); }
  }

  static final class ZWAddWitnessScreenSubcomponentFactory extends Forwarding {
    ZWAddWitnessScreenSubcomponentFactory(ActivityComponent c) { super(new ZWAddWitnessScreenInjectorFactoryProvider(c)); }
  }

  static final class ZWCardScannerScreenSubcomponentFactory extends Forwarding {
    ZWCardScannerScreenSubcomponentFactory(ActivityComponent c) { super(new ZWCardScannerFactoryProvider(c)); }
  }

  static final class ZWCardVerificationSuccessScreenSubcomponentFactory extends Forwarding {
    ZWCardVerificationSuccessScreenSubcomponentFactory(ActivityComponent c) { super(new ZWCardVerificationSuccessScreenInjectorFactoryProvider(c)); }
  }

  static final class ZWCardsDistributionVerifyMethodScreenSubcomponentFactory extends Forwarding {
    /**
     * The 0 here is the only difference from the BF verify-method wrapper, which passes 1 to the
     * same provider class. Each construction creates its own provider instance, so the two never
     * share one.
     */
    ZWCardsDistributionVerifyMethodScreenSubcomponentFactory(ActivityComponent c) { super(new VerifyMethodFactoryProvider(c, 0)); }
  }

  static final class ZWCollectorIdMissingScreenSubcomponentFactory extends Forwarding {
    ZWCollectorIdMissingScreenSubcomponentFactory(ActivityComponent c) { super(new ZWCollectorIdMissingFactoryProvider(c)); }
  }

  static final class ZWDocumentScannerScreenSubcomponentFactory extends Forwarding {
    /**
     * Uses ZwDocumentScannerFactoryProvider, spelled Zw, rather than the unprefixed
     * DocumentScannerFactoryProvider of the BF document scanner wrapper.
     */
    ZWDocumentScannerScreenSubcomponentFactory(ActivityComponent c) { super(new ZwDocumentScannerFactoryProvider(c)); }
  }

  static final class ZWSelectHouseholdScreenSubcomponentFactory extends Forwarding {
    /**
     * The class keeps no table or registry of its wrappers; each is a standalone nested class with
     * one constructor, so another wrapper is simply one more class of this same shape.
     */
    ZWSelectHouseholdScreenSubcomponentFactory(ActivityComponent c) { super(new ZWSelectHouseholdFactoryProvider(c)); }
  }
}
