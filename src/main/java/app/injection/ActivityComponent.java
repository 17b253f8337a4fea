/*
 * Builds the object graph for one MainActivity and exposes it in two ways: inject fills the
 * activity's fields, and activityInjector gives the activity a dispatching injector that chooses a
 * factory for a screen, fragment or dialog by its exact class. The constructor first creates one
 * factory per screen, each handed this component as self. It then assigns the shared providers in
 * dependency order, finishing with lnsDistributeViewModelFactory2, which gathers every flow and
 * view model provider. Providers wrapped in DoubleCheck (StringProvider, DocumentHelper,
 * SearchFieldsState, FeedbackPlayer) build their object once and share it with every consumer in
 * this component. The constructor must complete before inject runs, because injection and the
 * factory map read the fields it assigns.
 */
package app.injection;

import app.provider.ActivityContextProvider;
import activityproviders.ContextProvider;
import bfmapping.BfDefaultMapping;
import bfmapping.BfMapping;
import app.injection.ScreenFactoryNames.*;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import mapping.FlowDefaultMapping;
import mapping.FlowMapping;
import modules.ActivityContextFactory;
import app.flow.nav.CountryNavGraphProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.data.ServiceProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2;
import pl.velvenix.wfppit.domain.interactors.sync.SyncViewModelFactory;
import pl.velvenix.wfppit.domain.interactors.sync.ps.SyncPSUseCaseProvider;
import pl.velvenix.wfppit.main.MainActivity;
import pl.velvenix.wfppit.main.MainActivityViewModel;
import pl.velvenix.wfppit.main.MainActivityViewModelProvider;
import pl.velvenix.wfppit.main.synchronization.countries.CountryFlowProvider;
import pl.velvenix.wfppit.main.synchronization.countries.DistributeViewModelFactory;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingCountryFactory;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseSiteDialog;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen;
import pl.velvenix.wfppit.ui.common.screens.home.HomeScreen;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen;
import pl.velvenix.wfppit.ui.common.screens.lockscreen.SecurityRequirementScreen;
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshdiconnecteddialog.MeshDisconnectedDialog;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubinitialscreen.JalsaRoInitialScreen;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.JalsaRoScreen;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog.MeshNoDevicesFoundDialog;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog;
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen;
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid.BFAddEditIdScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness.BFAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner.BFCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification.BFCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess.BFCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.collectoridmissing.BFCollectorIdMissingScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation.BFCardsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner.BFDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentverification.BFDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner.BFHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.CardsDistributionInteractorFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname.BFSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold.BFSelectHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.verificationmethod.BFCardsDistributionVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDSearchByScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationAddCommentDialog;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOScannerScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.bankcards.JOBankCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationAddCommentDialog;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLChooseDocumentDialog;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLDistributeVerificationFragment;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLSearchByScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZEditPhoneNumberScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsDistributeScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.NECardsDistributionVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdMultipleBeneficiariesScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryNameScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByWitnessesListScreen;
/* set aside until its screen joins the build:
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGBeneficiaryIdentificationScreen;
*/
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeDocumentsFragment;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributePinsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGEnterDigitsScreen;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSCardsDistributionScreen;
import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.NSDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanCardScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen;
import pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionNewBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionAddCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionByPersonalIdScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ps.lns.PSLNSDistributionEditBasketScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution.SYScopecardsDistributionScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeFragment;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDDistributeScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDSearchByScreen;
import pl.velvenix.wfppit.ui.countries.td.distribution.TDWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid.ZWAddEditIdScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addwitness.ZWAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner.ZWCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification.ZWCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing.ZWCollectorIdMissingScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation.ZWCardsDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner.ZWDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentverification.ZWDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname.ZWSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold.ZWSelectHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.verificationmethod.ZWCardsDistributionVerifyMethodScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnNFCScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionBoxDetailsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.ChangeSiteScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.details.ReturnedDetailsScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen;
/* set aside until its screen joins the build:
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeScreen2;
*/
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanResultFragment;
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.EligibilityCheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.FinalCheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.ChooseHouseholdIdScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.ChooseDocumentDialog;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByViewModelProvider;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.selecthouseholdid.SelectHouseholdIdScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.CountryDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.DefaultDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.NigerDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.SyriaDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.teldatix.food.FoodDistributionManageScreen;
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsScreen;
import pl.velvenix.wfppit.ui.redemption.RedemptionConfirmationScreen;
import pl.velvenix.wfppit.ui.redemption.RedemptionScreen;
import pl.velvenix.wfppit.ui.redemption.cards.RedemptionCardsScreen;
import pl.velvenix.wfppit.ui.redemption.cards.redeemed.RedeemedScreen;
import pl.velvenix.wfppit.ui.redemption.scanner.RedemptionScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details.SRFReceiveCardsDetailsScreen;
import pl.velvenix.wfppit.ui.verificationflow.VerificationScreen;
import pl.velvenix.wfppit.ui.verificationflow.scanner.VerificationScannerScreen;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import network.ServiceFactory;
import dagger.internal.DaggerCollections;
import prinonor.ZwDefaultMapping;
import prinonor.PrinoNor;
import injection.AppComponent;

public final class ActivityComponent implements AndroidInjector<MainActivity> {

  /**
   * Refers to this same object. It is assigned before anything else so every screen factory can be
   * handed the component under one name. The factories receive it while the later fields are still
   * unassigned, so a factory that read one of those fields through self inside its own constructor
   * would find null; reading them later, at injection time, sees the finished values.
   */
  public final ActivityComponent self;
  /**
   * The application-wide graph passed in by the caller. Most shared providers below are built from
   * its public provider fields, injectMainActivity reads several activity fields straight from it,
   * and the six lambda-backed factories receive it directly along with self.
   */
  public final AppComponent appComponent;

  /**
   * This and the other screen fields hold the object registered for one screen, fragment or dialog
   * class in activityInjector. Their types end in SubcomponentFactory, FactoryProvider,
   * SubcomponentProvider or InjectorProvider, but each is built from self alone and put into the
   * factory map the same way; the dispatching injector treats every value as a provider of an
   * injector factory.
   */
  public final DistributeCardsBeneficiaryScreenSubcomponentFactory distributeCardsBeneficiaryScreenSubcomponentFactory;

  public final DistributePinsBeneficiaryScreenSubcomponentFactory distributePinsBeneficiaryScreenSubcomponentFactory;

  public final ConfirmationScreenSubcomponentFactory confirmationScreenSubcomponentFactory;

  public final EligibilityCheckBeneficiaryScreenSubcomponentFactory eligibilityCheckBeneficiaryScreenSubcomponentFactory;

  public final FinalCheckBeneficiaryScreenSubcomponentFactory finalCheckBeneficiaryScreenSubcomponentFactory;

  public final ReportAsLostBeneficiaryScreenSubcomponentFactory reportAsLostBeneficiaryScreenSubcomponentFactory;

  public final CardsScreenSubcomponentFactory cardsScreenSubcomponentFactory;

  public final ForDistributionScreenSubcomponentFactory forDistributionScreenSubcomponentFactory;

  public final DistributedScreenSubcomponentFactory distributedScreenSubcomponentFactory;

  public final ReturnedScreenSubcomponentFactory returnedScreenSubcomponentFactory;

  /**
   * Its type is a FactoryProvider although the field name ends in SubcomponentFactory. The
   * constructor and activityInjector both refer to it by this name, so renaming the field means
   * editing both places together.
   */
  public final FoodDistributionManageScreenSubcomponentFactoryProvider foodDistributionManageScreenSubcomponentFactory;

  public final SRFCardsHeldDetailsScreenSubcomponentFactory srfCardsHeldDetailsScreenSubcomponentFactory;

  public final SRFReportBoxScreenSubcomponentFactory srfReportBoxScreenSubcomponentFactory;

  public final SRFReportCardScreenSubcomponentFactory srfReportCardScreenSubcomponentFactory;

  /**
   * Registered under DistributeScreen.class in activityInjector, which is the only place that
   * links this DistributeInjectorFactoryProvider to that screen; nothing in its type or field name
   * says so.
   */
  public final DistributeInjectorFactoryProvider distributeScreenSubcomponentFactory;

  public final ScanResultFragmentSubcomponentFactory scanResultFragmentSubcomponentFactory;

  /* set aside until its screen joins the build:
  public final TeldaTixSubcomponentFactoryProvider distributeScreen2SubcomponentFactory;
  */

  public final HomeScreenSubcomponentFactoryProvider homeScreenSubcomponentFactory;

  public final ChooseTypeScreenSubcomponentProvider chooseTypeScreenSubcomponentFactory;

  public final ChooseSiteDialogSubcomponentFactory chooseSiteDialogSubcomponentFactory;

  public final ChooseDocumentDialogSubcomponentFactory chooseDocumentDialogSubcomponentFactory;

  public final ChooseOfficeDialogSubcomponentFactory chooseOfficeDialogSubcomponentFactory;

  public final EnterDigitsScreenSubcomponentFactoryProvider enterDigitsScreenSubcomponentFactory;

  public final SearchByScreenSubcomponentFactory searchByScreenSubcomponentFactory;

  public final SearchByCollectorScreenSubcomponentFactory searchByCollectorScreenSubcomponentFactory;


  public final ModifyIdScreenSubcomponentFactory modifyIdScreenSubcomponentFactory;

  public final AddWitnessScreenSubcomponentFactory addWitnessScreenSubcomponentFactory;

  public final WitnessesListScreenSubcomponentFactory witnessesListScreenSubcomponentFactory;


  public final UniqueIdentifierScreenSubcomponentFactory uniqueIdentifierScreenSubcomponentFactory;
  public final AddCollectorScreenFactoryProvider addCollectorScreenSubcomponentFactory;
  public final SelectCollectorScreenSubcomponentFactory selectCollectorScreenSubcomponentFactory;

  public final DistributeScannerScreenSubcomponentFactory distributeScannerScreenSubcomponentFactory;

  public final BeneficiaryIdentificationScreenSubcomponentFactory beneficiaryIdentificationScreenSubcomponentFactory;

  public final AddReturnScannerScreenFactoryProvider addReturnScannerScreenSubcomponentFactory;

  public final AddReturnNFCScannerScreenSubcomponentFactory addReturnNFCScannerScreenSubcomponentFactory;

  public final UndoDistributionScreenSubcomponentFactory undoDistributionScreenSubcomponentFactory;

  public final AddCardsScreenSubcomponentFactoryProvider addCardsScreenSubcomponentFactory;

  public final ChangeSiteFactoryProvider changeSiteScreenSubcomponentFactory;

  public final ReturnCardsScreenSubcomponentFactory returnCardsScreenSubcomponentFactory;

  public final ReturnedDetailsScreenSubcomponentFactory returnedDetailsScreenSubcomponentFactory;

  public final CardDetailsScreenSubcomponentFactory cardDetailsScreenSubcomponentFactory;

  public final ForDistributionBoxDetailsScreenSubcomponentFactory forDistributionBoxDetailsScreenSubcomponentFactory;

  public final SRFCardsScreenSubcomponentFactoryProvider srfCardsScreenSubcomponentFactory;

  public final SRFScannerScreenSubcomponentFactory srfScannerScreenSubcomponentFactory;

  public final SRFHandOverScreenSubcomponentFactory srfHandOverScreenSubcomponentFactory;

  public final SRFAddCardsScreenSubcomponentProvider srfAddCardsScreenSubcomponentFactory;

  public final SRFCardsHeldScreenSubcomponentFactory srfCardsHeldScreenSubcomponentFactory;

  public final SRFHandedOverScreenSubcomponentFactory srfHandedOverScreenSubcomponentFactory;

  public final SRFHandedOverDetailsScreenSubcomponentFactoryProvider srfHandedOverDetailsScreenSubcomponentFactory;

  public final SRFReceiveCardsScreenSubcomponentFactory srfReceiveCardsScreenSubcomponentFactory;

  public final SRFReceiveCardsDetailsScreenSubcomponentFactoryProvider srfReceiveCardsDetailsScreenSubcomponentFactory;

  public final SRFDenyCardsScreenSubcomponentFactory srfDenyCardsScreenSubcomponentFactory;

  public final VerificationScreenSubcomponentFactory verificationScreenSubcomponentFactory;

  public final VerificationScannerScreenSubcomponentFactoryProvider verificationScannerScreenSubcomponentFactory;

  public final JalsaRoInitialScreenSubcomponentFactory jalsaRoInitialScreenSubcomponentFactory;

  public final JalsaRoScreenSubcomponentFactory jalsaRoScreenSubcomponentFactory;

  public final MeshDisconnectedDialogFactoryProvider meshDisconnectedDialogSubcomponentFactory;

  public final MeshSearchHubDialogFactoryProvider meshSearchHubDialogSubcomponentFactory;

  public final MeshNoDevicesFoundDialogSubcomponentFactory meshNoDevicesFoundDialogSubcomponentFactory;

  public final MeshPermissionsDialogSubcomponentFactory meshPermissionsDialogSubcomponentFactory;

  public final BFCardsDistributionVerifyMethodScreenSubcomponentFactory bfCardsDistributionVerifyMethodScreenSubcomponentFactory;

  public final BFDocumentScannerScreenSubcomponentFactory bfDocumentScannerScreenSubcomponentFactory;

  public final BFHouseholdScannerScreenFactoryProvider bfHouseholdScannerScreenSubcomponentFactory;

  public final BFCardVerificationScreenSubcomponentFactory bfCardVerificationScreenSubcomponentFactory;

  public final BFCardScannerScreenSubcomponentFactory bfCardScannerScreenSubcomponentFactory;

  public final BFCardVerificationSuccessScreenSubcomponentFactory bfCardVerificationSuccessScreenSubcomponentFactory;

  public final BFCardsDistributionConfirmationScreenSubcomponentFactory bfCardsDistributionConfirmationScreenSubcomponentFactory;

  public final BFSearchByNameScreenSubcomponentFactory bfSearchByNameScreenSubcomponentFactory;

  public final BFDocumentVerificationScreenSubcomponentFactory bfDocumentVerificationScreenSubcomponentFactory;

  /**
   * Unlike the typed screen fields, this is a lambda: every get builds a new
   * BFCollectorIdMissingScreenSubcomponentFactory from appComponent and self, so each lookup for
   * that screen goes through a fresh factory object. Five other Provider<Object> fields in this
   * class follow the same pattern.
   */
  public final Provider<Object> bfCollectorIdMissingScreenSubcomponentFactory;

  public final BFAddWitnessScreenSubcomponentFactory bfAddWitnessScreenSubcomponentFactory;

  public final BFAddEditIdScreenSubcomponentFactory bfAddEditIdScreenSubcomponentFactory;

  public final BFSelectHouseholdScreenSubcomponentFactoryProvider bfSelectHouseholdScreenSubcomponentFactory;

  public final CDDistributeScreenSubcomponentFactory cdDistributeScreenSubcomponentFactory;

  public final CDSearchByScreenSubcomponentFactory cdSearchByScreenSubcomponentFactory;

  public final CDSearchByCollectorScreenSubcomponentFactory cdSearchByCollectorScreenSubcomponentFactory;

  public final CDChooseBeneficiaryScreenSubcomponentFactory cdChooseBeneficiaryScreenSubcomponentFactory;

  public final CDDistributeScannerScreenSubcomponentFactory cdDistributeScannerScreenSubcomponentFactory;

  public final CDModifyIdScreenFactoryProvider cdModifyIdScreenSubcomponentFactory;

  public final CDAddWitnessScreenSubcomponentFactory cdAddWitnessScreenSubcomponentFactory;

  public final CDWitnessesListScreenFactoryProvider cdWitnessesListScreenSubcomponentFactory;

  public final CDDistributeCardsBeneficiaryScreenSubcomponentFactoryProvider cdDistributeCardsBeneficiaryScreenSubcomponentFactory;

  public final CDConfirmationScreenSubcomponentFactory cdConfirmationScreenSubcomponentFactory;

  public final CGVerificationScreenSubcomponentFactory cgVerificationScreenSubcomponentFactory;

  public final CGVerificationAddCommentFactoryProvider cgVerificationAddCommentDialogSubcomponentFactory;

  public final CGScannerScreenSubcomponentFactory cgScannerScreenSubcomponentFactory;

  public final CGVerificationConfirmationScreenSubcomponentFactory cgVerificationConfirmationScreenSubcomponentFactory;

  public final ETFoodDistributionScannerScreenSubcomponentFactory etFoodDistributionScannerScreenSubcomponentFactory;

  public final ETFoodDistributionScreenSubcomponentFactory etFoodDistributionScreenSubcomponentFactory;

  public final ETFoodDistributionChooseCollectorDialogSubcomponentFactory etFoodDistributionChooseCollectorDialogSubcomponentFactory;

  public final ETFoodDistributionEditScreenSubcomponentFactoryProvider etFoodDistributionEditScreenSubcomponentFactory;

  public final ETFoodDistributionConfirmationScreenSubcomponentFactory etFoodDistributionConfirmationScreenSubcomponentFactory;

  public final ETFoodFinalCheckConfirmationScreenSubcomponentFactory etFoodFinalCheckConfirmationScreenSubcomponentFactory;

  /**
   * Lambda-backed like the BF collector-id-missing field: each get returns a new
   * ETFoodFinalCheckScannerScreenSubcomponentFactory rather than one object kept for the
   * component's lifetime.
   */
  public final Provider<Object> etFoodFinalCheckScannerScreenSubcomponentFactory;

  public final ETFoodFinalCheckScreenSubcomponentFactory etFoodFinalCheckScreenSubcomponentFactory;

  public final ETFoodFinalCheckChooseCollectorDialogSubcomponentFactoryProvider etFoodFinalCheckChooseCollectorDialogSubcomponentFactory;

  public final ETRationDistributionVerifyMethodScreenSubcomponentFactory etRationDistributionVerifyMethodScreenSubcomponentFactory;

  public final ETRationDistributionScannerScreenSubcomponentFactory etRationDistributionScannerScreenSubcomponentFactory;

  public final ETRationDistributionScreenSubcomponentFactoryProvider etRationDistributionScreenSubcomponentFactory;

  public final ETRationDistributionChooseCollectorDialogSubcomponentFactory etRationDistributionChooseCollectorDialogSubcomponentFactory;

  public final ETRationDistributionConfirmationScreenSubcomponentFactory etRationDistributionConfirmationScreenSubcomponentFactory;

  /**
   * Registered for JOVerificationScreen. The field name does not follow the screen-name pattern
   * its neighbors use, so searching for the screen name finds only the map entry, not this
   * declaration.
   */
  public final JOVerificationInjectorProvider joVerificationInjectorProvider;

  public final JOBankCardVerificationScreenSubcomponentFactory joBankCardVerificationScreenSubcomponentFactory;

  public final JOSimCardVerificationScreenSubcomponentProvider joSimCardVerificationScreenSubcomponentFactory;

  public final JOSimCardVerificationAddCommentDialogSubcomponentFactory joSimCardVerificationAddCommentDialogSubcomponentFactory;

  public final JOScannerScreenSubcomponentFactory joScannerScreenSubcomponentFactory;

  /**
   * Each get constructs a JOVerificationConfirmationInjectorFactory, whose class name differs from
   * the screen it serves, JOVerificationConfirmationScreen; the link between them exists only in
   * activityInjector.
   */
  public final Provider<Object> joVerificationConfirmationScreenSubcomponentFactory;

  public final MLDistributeScreenSubcomponentFactory mlDistributeScreenSubcomponentFactory;

  public final MLDistributeVerificationFragmentSubcomponentFactory mlDistributeVerificationFragmentSubcomponentFactory;

  public final MLSearchByScreenSubcomponentFactory mlSearchByScreenSubcomponentFactory;

  public final MLSearchByCollectorScreenSubcomponentFactory mlSearchByCollectorScreenSubcomponentFactory;

  public final MLDistributeScannerScreenSubcomponentFactory mlDistributeScannerScreenSubcomponentFactory;

  public final MLModifyIdScreenSubcomponentFactoryProvider mlModifyIdScreenSubcomponentFactory;

  public final MLAddWitnessScreenFactoryProvider mlAddWitnessScreenSubcomponentFactory;

  public final MLWitnessesListFactoryProvider mlWitnessesListScreenSubcomponentFactory;

  public final MLDistributeCardsBeneficiaryScreenSubcomponentFactory mlDistributeCardsBeneficiaryScreenSubcomponentFactory;

  public final MLConfirmationScreenSubcomponentFactoryProvider mlConfirmationScreenSubcomponentFactory;

  public final MLChooseDocumentDialogSubcomponentFactory mlChooseDocumentDialogSubcomponentFactory;

  public final MZModifyPhoneNumberScreenSubcomponentFactory mzModifyPhoneNumberScreenSubcomponentFactory;

  public final MZModifyPhoneNumberScannerFactoryProvider mzModifyPhoneNumberScannerScreenSubcomponentFactory;

  public final MZEditPhoneNumberScreenSubcomponentFactory mzEditPhoneNumberScreenSubcomponentFactory;

  public final MZModifyPhoneNumberConfirmationScreenFactoryProvider mzModifyPhoneNumberConfirmationScreenSubcomponentFactory;

  public final MZSimCardsDistributeScreenSubcomponentFactory mzSimCardsDistributeScreenSubcomponentFactory;

  public final MZSimCardsSearchByScreenSubcomponentFactory mzSimCardsSearchByScreenSubcomponentFactory;

  public final MZSimCardsSearchByCollectorScreenSubcomponentFactory mzSimCardsSearchByCollectorScreenSubcomponentFactory;

  public final MZSimCardsAddWitnessScreenSubcomponentFactory mzSimCardsAddWitnessScreenSubcomponentFactory;

  public final MZSimCardsWitnessesListScreenSubcomponentFactory mzSimCardsWitnessesListScreenSubcomponentFactory;

  public final MZSimCardsModifyIdScreenSubcomponentProvider mzSimCardsModifyIdScreenSubcomponentFactory;

  public final MZSimCardsScannerScreenSubcomponentFactory mzSimCardsScannerScreenSubcomponentFactory;

  /**
   * Lambda-backed: each get constructs a new MZSimCardsBeneficiaryScreenSubcomponentFactory from
   * appComponent and self.
   */
  public final Provider<Object> mzSimCardsBeneficiaryScreenSubcomponentFactory;

  public final MZSimCardsConfirmationScreenSubcomponentFactoryProvider mzSimCardsConfirmationScreenSubcomponentFactory;

  public final MZScopecardsDistributeScreenSubcomponentFactory mzScopecardsDistributeScreenSubcomponentFactory;

  public final MZScopecardsSearchByScreenSubcomponentFactory mzScopecardsSearchByScreenSubcomponentFactory;

  public final MZScopecardsSearchByCollectorScreenSubcomponentFactory mzScopecardsSearchByCollectorScreenSubcomponentFactory;

  public final MZScopecardsDistributeScannerScreenSubcomponentFactory mzScopecardsDistributeScannerScreenSubcomponentFactory;

  public final MZScopecardsModifyIdScreenSubcomponentFactory mzScopecardsModifyIdScreenSubcomponentFactory;

  public final MZScopecardsAddWitnessScreenSubcomponentFactoryProvider mzScopecardsAddWitnessScreenSubcomponentFactory;

  public final MZScopecardsWitnessesListScreenFactoryProvider mzScopecardsWitnessesListScreenSubcomponentFactory;

  public final MZScopecardsDistributeCardsBeneficiaryScreenSubcomponentFactory mzScopecardsDistributeCardsBeneficiaryScreenSubcomponentFactory;

  public final MZScopecardsConfirmationScreenSubcomponentFactory mzScopecardsConfirmationScreenSubcomponentFactory;

  public final NECardsDistributionVerifyMethodScreenSubcomponentFactoryProvider neCardsDistributionVerifyMethodScreenSubcomponentFactory;

  public final NEPersonalIdVerifyScannerScreenSubcomponentFactoryProvider nePersonalIdVerifyScannerScreenSubcomponentFactory;

  public final NEPersonalIdBeneficiaryScreenSubcomponentFactory nePersonalIdBeneficiaryScreenSubcomponentFactory;

  public final NEPersonalIdMultipleBeneficiariesScreenSubcomponentFactory nePersonalIdMultipleBeneficiariesScreenSubcomponentFactory;

  public final NECardsDistributionConfirmationScreenSubcomponentFactory neCardsDistributionConfirmationScreenSubcomponentFactory;

  public final NESearchByBeneficiaryNameScreenFactoryProvider neSearchByBeneficiaryNameScreenSubcomponentFactory;

  public final NESearchByCollectorScreenSubcomponentFactory neSearchByCollectorScreenSubcomponentFactory;

  public final NESearchByAddWitnessScreenSubcomponentFactory neSearchByAddWitnessScreenSubcomponentFactory;

  public final NESearchByWitnessesListFactoryProvider neSearchByWitnessesListScreenSubcomponentFactory;

  public final NESearchByModifyIdScreenSubcomponentFactory neSearchByModifyIdScreenSubcomponentFactory;

  public final NESearchByBeneficiaryScreenSubcomponentFactory neSearchByBeneficiaryScreenSubcomponentFactory;

  public final NESearchByScannerScreenSubcomponentFactory neSearchByScannerScreenSubcomponentFactory;

  public final NGDistributeScreenSubcomponentFactory ngDistributeScreenSubcomponentFactory;

  public final NGDistributeDocumentsFragmentSubcomponentFactory ngDistributeDocumentsFragmentSubcomponentFactory;

  /* set aside until its screen joins the build:
  public final NGBeneficiaryIdentificationInjectorFactoryProvider ngBeneficiaryIdentificationScreenSubcomponentFactory;

  */
  public final NGDistributePinsBeneficiaryScreenSubcomponentFactory ngDistributePinsBeneficiaryScreenSubcomponentFactory;

  public final NGDistributeCardsBeneficiaryScreenSubcomponentFactory ngDistributeCardsBeneficiaryScreenSubcomponentFactory;

  public final NGDistributeScannerScreenSubcomponentFactoryProvider ngDistributeScannerScreenSubcomponentFactory;

  public final NGEnterDigitsScreenSubcomponentFactoryProvider ngEnterDigitsScreenSubcomponentFactory;

  public final NGConfirmationScreenSubcomponentFactory ngConfirmationScreenSubcomponentFactory;

  /**
   * The use cases of the Nigeria view model (MultiCountryDistributeViewModelProvider.createNg's third, fifth and sixth
   * arguments) under the names its screens' injectors read: the payment instruments of a household
   * (dailyCountersUseCaseProvider5), the beneficiaries of a household name (dailyCountersUseCaseProvider6) and all
   * beneficiaries (dailyCountersUseCaseProvider3).
   */
  public final UseCaseProvider paymentProvider, distributeUseCaseFactory, switchingProvider, dailyCountersProvider1;

  /**
   * After construction these four names all reference dailyCountersUseCaseProvider6, whatever
   * their names suggest; nothing here makes them separate objects, so any change to how that
   * provider is built changes what each of these hands out.
   */
  public final UseCaseProvider countersProvider2, boxUseCase, analyticsSwitchProvider, dailyCountersProvider2;

  /**
   * These three names all reference dailyCountersUseCaseProvider3, the same object that the flow
   * providers and every distribute view model provider receive as an argument.
   */
  public final UseCaseProvider dailyCountersProvider, dailyCounters, dailyCountersProvider3;

  /** The same household beneficiaries (dailyCountersUseCaseProvider6) and payment instruments (dailyCountersUseCaseProvider5)
   * use cases under the names the NE search-by modify-id injector reads. */
  public final UseCaseProvider beneficiariesUseCaseProvider, finalChecksUseCaseProvider;

  public final NSCardsDistributionScreenSubcomponentFactory nsCardsDistributionScreenSubcomponentFactory;

  public final NSDistributionScannerScreenSubcomponentFactory nsDistributionScannerScreenSubcomponentFactory;

  public final NSCardsDistributionBeneficiaryScreenSubcomponentFactory nsCardsDistributionBeneficiaryScreenSubcomponentFactory;

  public final NSCardsDistributionConfirmationFactoryProvider nsCardsDistributionConfirmationFactoryProvider;

  public final NSPinsDistributionScreenSubcomponentFactory nsPinsDistributionScreenSubcomponentFactory;

  /**
   * Lambda-backed: every get builds a new NSPinsDistributionScannerScreenSubcomponentFactory from
   * appComponent and self.
   */
  public final Provider<Object> nsPinsDistributionScannerScreenSubcomponentFactory;

  public final NSPinsDistributionScanPinScreenSubcomponentFactory nsPinsDistributionScanPinScreenSubcomponentFactory;

  public final NSPinsDistributionScanCardScreenSubcomponentFactory nsPinsDistributionScanCardScreenSubcomponentFactory;

  public final NSPinsDistributionConfirmationScreenSubcomponentFactoryProvider nsPinsDistributionConfirmationScreenSubcomponentFactory;

  public final PSFoodDistributionByPersonalIdScreenSubcomponentFactoryProvider psFoodDistributionByPersonalIdScreenSubcomponentFactory;

  public final PSFoodDistributionBasketScreenSubcomponentFactory psFoodDistributionBasketScreenSubcomponentFactory;

  public final PSFoodDistributionChooseCollectorDialogSubcomponentFactory psFoodDistributionChooseCollectorDialogSubcomponentFactory;

  public final PSFoodDistributionConfirmationScreenSubcomponentFactory psFoodDistributionConfirmationScreenSubcomponentFactory;

  public final PSFoodDistributionNewBeneficiaryScreenSubcomponentFactory psFoodDistributionNewBeneficiaryScreenSubcomponentFactory;

  public final PSChooseSubFlowScreenSubcomponentProvider psChooseSubFlowScreenSubcomponentFactory;

  public final PSLNSDistributionByPersonalIdScreenSubcomponentFactory pslnsDistributionByPersonalIdScreenSubcomponentFactory;

  public final PSLNSDistributionAddCollectorScreenSubcomponentFactory pslnsDistributionAddCollectorScreenSubcomponentFactory;

  public final PSLNSDistributionBasketScreenSubcomponentFactoryProvider pslnsDistributionBasketScreenSubcomponentFactory;

  public final PSLNSDistributionEditBasketScreenSubcomponentFactoryProvider pslnsDistributionEditBasketScreenSubcomponentFactory;

  public final PSLNSDistributionConfirmationScreenSubcomponentFactory pslnsDistributionConfirmationScreenSubcomponentFactory;

  public final SYScopecardsDistributionScreenSubcomponentFactoryProvider syScopecardsDistributionScreenSubcomponentFactory;

  public final SYScopecardsDistributionScannerScreenSubcomponentFactory syScopecardsDistributionScannerScreenSubcomponentFactory;

  public final SYScopecardsDistributionBeneficiaryScreenSubcomponentFactoryProvider syScopecardsDistributionBeneficiaryScreenSubcomponentFactory;

  public final SYScopecardsDistributionConfirmationScreenSubcomponentFactory syScopecardsDistributionConfirmationScreenSubcomponentFactory;

  public final ZWCardsDistributionVerifyMethodScreenSubcomponentFactory zwCardsDistributionVerifyMethodScreenSubcomponentFactory;

  public final ZWDocumentScannerScreenSubcomponentFactory zwDocumentScannerScreenSubcomponentFactory;

  public final ZWCardVerificationFactoryProvider zwCardVerificationScreenSubcomponentFactory;

  public final ZWCardScannerScreenSubcomponentFactory zwCardScannerScreenSubcomponentFactory;

  public final ZWCardVerificationSuccessScreenSubcomponentFactory zwCardVerificationSuccessScreenSubcomponentFactory;

  public final ZWCardsDistributionConfirmationScreenSubcomponentFactoryProvider zwCardsDistributionConfirmationScreenSubcomponentFactory;

  public final ZWSearchByNameFactoryProvider zwSearchByNameScreenSubcomponentFactory;

  /**
   * Registered for ZWDocumentVerificationScreen. It is the only ZW screen field whose name
   * contains neither Screen nor Factory, which matters when searching for where that screen is
   * wired.
   */
  public final ZWDocumentVerificationProvider zwDocumentVerificationProvider;

  public final ZWCollectorIdMissingScreenSubcomponentFactory zwCollectorIdMissingScreenSubcomponentFactory;

  public final ZWAddWitnessScreenSubcomponentFactory zwAddWitnessScreenSubcomponentFactory;

  public final ZWSelectHouseholdScreenSubcomponentFactory zwSelectHouseholdScreenSubcomponentFactory;

  public final ZWAddEditIdFactoryProvider zwAddEditIdScreenSubcomponentFactory;

  public final TDDistributeScreenSubcomponentFactory tdDistributeScreenSubcomponentFactory;

  public final TDDistributeFragmentSubcomponentFactory tdDistributeFragmentSubcomponentFactory;

  public final TDSearchByScreenSubcomponentProvider tdSearchByScreenSubcomponentFactory;

  public final TDSearchByCollectorScreenSubcomponentFactory tdSearchByCollectorScreenSubcomponentFactory;

  public final TDDistributeScannerScreenSubcomponentFactoryProvider tdDistributeScannerScreenSubcomponentFactory;

  public final TDModifyIdScreenSubcomponentFactoryProvider tdModifyIdScreenSubcomponentFactory;

  public final TDAddWitnessScreenSubcomponentFactory tdAddWitnessScreenSubcomponentFactory;

  public final TDWitnessesListScreenSubcomponentFactory tdWitnessesListScreenSubcomponentFactory;

  public final TDDistributeCardsBeneficiaryScreenSubcomponentFactory tdDistributeCardsBeneficiaryScreenSubcomponentFactory;

  public final TDConfirmationScreenSubcomponentFactory tdConfirmationScreenSubcomponentFactory;

  public final TDFoodDistributionScreenSubcomponentFactory tdFoodDistributionScreenSubcomponentFactory;

  public final TDFoodDistributionScannerScreenSubcomponentFactory tdFoodDistributionScannerScreenSubcomponentFactory;

  public final TDFoodDistributionBasketScreenSubcomponentFactory tdFoodDistributionBasketScreenSubcomponentFactory;

  /**
   * Lambda-backed: every get builds a new TDFoodDistributionConfirmationScreenSubcomponentFactory,
   * so the TD food confirmation screen never reuses a factory object between lookups.
   */
  public final Provider<Object> tdFoodDistributionConfirmationScreenSubcomponentFactory;

  public final RedemptionCardsScreenSubcomponentFactory redemptionCardsScreenSubcomponentFactory;

  public final RedeemedScreenSubcomponentFactory redeemedScreenSubcomponentFactory;

  public final RedemptionScreenSubcomponentFactoryProvider redemptionScreenSubcomponentFactory;

  public final RedemptionScannerScreenSubcomponentFactory redemptionScannerScreenSubcomponentFactory;

  public final RedemptionConfirmationFactoryProvider redemptionConfirmationScreenSubcomponentFactory;

  public final CheckBeneficiaryScreenSubcomponentFactory checkBeneficiaryScreenSubcomponentFactory;

  public final ChooseHouseholdIdScreenSubcomponentFactoryProvider chooseHouseholdIdScreenSubcomponentFactory;
  /**
   * Registered for SelectHouseholdIdScreen. ChooseHouseholdIdScreen on the line above has its own
   * factory, so the two screens are injected independently of each other.
   */
  public final SelectHouseholdIdFactoryProvider selectHouseholdIdScreenSubcomponentFactory;

  public final NoAccessScreenSubcomponentFactory noAccessScreenSubcomponentFactory;

  public final SecurityRequirementScreenSubcomponentFactoryProvider securityRequirementScreenSubcomponentFactory;

  public final LockedScreenSubcomponentProvider lockedScreenSubcomponentProvider;

  /**
   * Built from ten repository and record providers of appComponent plus a trailing 0. It must be
   * assigned before domainProvider and mainActivityViewModelProvider, the two consumers in this
   * class that take it as an argument.
   */
  public final SyncViewModelFactory syncViewModelFactory;

  /**
   * Built from appComponent.versionRepositoryProvider. Among the providers assembled in this
   * class, only mainActivityViewModelProvider takes it.
   */
  public final UseCaseProvider dailyCountersUseCaseProvider;

  /**
   * Unscoped: the type is picked on a screen after the activity took its configuration, so each get builds it from the session as it is then. Storing an unscoped
   * provider here would give each caller its own CountrySessionConfig.
   */
  public final Provider<CountrySessionConfig> sessionProvider;

  /**
   * The same provider as sessionProvider, under the names several injectors read it by.
   */
  public final Provider<CountrySessionConfig> sessionConfigProvider;

  /**
   * A third alias of sessionProvider, copied from it right after it is built; all three names hold
   * the very same provider object.
   */
  public final Provider<CountrySessionConfig> sessionConfiguration;

  /**
   * Passed only to mainActivityViewModelProvider. It is the same class as
   * analyticsSwitchingProvider but a separate object, built from sessionProvider and the main
   * preferences, so any per-instance state of that class is not shared between the two.
   */
  public final pl.velvenix.data.common.analytics.SwitchingProvider analyticsProvider;

  /**
   * Built from activityContextFactory2, and its only consumer is mainActivityViewModelProvider.
   * Three more SyncServiceFactory objects, each built from a single different provider, are
   * assigned at the end of the constructor.
   */
  public final SyncServiceFactory syncServiceFactory;

  /**
   * Stored unscoped. mainViewModelProvider wraps it in a fresh DoubleCheck.lazy on every call, so
   * caching holds inside one returned ViewModelFactory only, not across calls.
   */
  public final MainActivityViewModelProvider mainActivityViewModelProvider;

  /**
   * Returns the MainActivity handed to the constructor. stringProvider and feedbackPlayerProvider
   * are built from it, which ties both of them to that one activity object.
   */
  public final dagger.internal.Factory<MainActivity> activityFactory;

  /**
   * Scoped with DoubleCheck: the first get builds the StringProvider and every later get on this
   * component returns that object. It goes to documentHelperProvider, to both
   * CountryFlowProviders, to each distribute view model provider or factory built before
   * lnsDistributeViewModelFactory2, and to syncServiceFactory3.
   */
  public final Provider<StringProvider> stringProvider;

  /**
   * Built from the first ActivityContextFactory argument; that argument is used nowhere else,
   * while every other context-related provider here takes activityContextFactory2. It also takes
   * stringProvider and sessionProvider, so it has to be assigned after both.
   */
  public final Provider<DocumentHelper> documentHelperProvider;

  /**
   * The first of four data.countries.bf SwitchingProvider objects, built from the
   * payment-instruments repository and sessionProvider. The four are distinct objects with
   * different inputs passed into different parameter positions, so swapping one for another in an
   * argument list still type-checks but wires a different object.
   */
  public final SwitchingProvider bfSwitchingProvider;

  /**
   * Built from the payment-instruments repository with trailing 0. It goes to both
   * CountryFlowProviders, both CountryDistributeViewModelProviders, and the Niger, Syria, default
   * and SwitchingCountryFactory providers.
   */
  public final PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider;

  /**
   * Built from the work manager, syncViewModelFactory and the session manager.
   * distributionSwitchingProvider, bfSwitchingProvider2, cardsDistributionInteractorFactory and
   * zwSwitchingProvider all receive this same object; domainProvider2 to domainProvider7 are
   * separate objects built from remote config instead.
   */
  public final DomainProvider domainProvider;

  /**
   * Consumed only by distributionSwitchingProvider, so its assignment must stay before that one.
   */
  public final UseCaseProvider dailyCountersUseCaseProvider2;

  /**
   * Combines three repositories, the session manager, domainProvider, the work manager,
   * dailyCountersUseCaseProvider2, sync state and sessionProvider. It is passed to both
   * CountryFlowProviders and to each distribute view model provider or factory built before
   * lnsDistributeViewModelFactory2.
   */
  public final DistributionSwitchingProvider distributionSwitchingProvider;

  /**
   * The second bf SwitchingProvider, built from the vouchers repository and domainProvider, so it
   * can only be assigned after domainProvider.
   */
  public final SwitchingProvider bfSwitchingProvider2;

  /**
   * Built from the config repository with trailing 16. It is also stored as distributionProvider,
   * so the two names refer to one object.
   */
  public final DistributionUseCaseProvider distributionUseCaseProvider;

  /**
   * Built from the config repository with trailing 17. It reaches more consumers than any other
   * UseCaseProvider here: both CountryFlowProviders, every distribute view model provider and
   * factory, and the alias names dailyCountersProvider, dailyCounters and dailyCountersProvider3.
   */
  public final UseCaseProvider dailyCountersUseCaseProvider3;

  /** The distribution use-case provider under the name the NE personal-id beneficiary injector reads (its daily counters
   * provider, dailyCountersProvider, stands with the Nigeria names). */
  public final DistributionUseCaseProvider distributionProvider;

  public final Provider<SearchFieldsState> searchFieldsProvider;

  /**
   * The third bf SwitchingProvider, built from sessionProvider and the session manager. Besides
   * the flow and view model providers, it feeds boxInteractorFactory and boxPiSwitchingProvider,
   * so both must be assigned after it.
   */
  public final SwitchingProvider bfSwitchingProvider3;

  /**
   * Scoped with DoubleCheck over an ActivityContextProvider built from activityContextFactory2 and
   * activityFactory, so a single FeedbackPlayer serves every consumer in this component once it
   * has been built.
   */
  public final Provider<FeedbackPlayer> feedbackPlayerProvider;

  /**
   * Built with the same arguments as countryFlowProvider2 except its trailing integer, 1 here and
   * 2 there. Both are passed side by side to lnsDistributeViewModelFactory2 in that order;
   * swapping them in that call would still compile and would change which one each parameter gets.
   */
  public final CountryFlowProvider countryFlowProvider;

  public final CountryFlowProvider countryFlowProvider2;

  /**
   * Built from the payment-instruments repository and sessionProvider. It is the first argument to
   * the first CountryDistributeViewModelProvider, distributeViewModelFactory, and the Syria and
   * default providers; the second CountryDistributeViewModelProvider and the Niger provider do not
   * receive it.
   */
  public final pl.velvenix.data.common.analytics.SwitchingProvider analyticsSwitchingProvider;

  /**
   * The fourth bf SwitchingProvider, built from the config and distribution-site repositories with
   * no session input. Only the first CountryDistributeViewModelProvider and the Syria and default
   * providers take it.
   */
  public final SwitchingProvider bfSwitchingProvider4;

  /**
   * Built from the config repository with trailing 15. It is passed to both
   * CountryDistributeViewModelProviders and to the Syria and default providers, and to no flow
   * provider.
   */
  public final UseCaseProvider dailyCountersUseCaseProvider4;

  /**
   * Built from appComponent.boxPiRepositoryProvider. It goes to both
   * CountryDistributeViewModelProviders, distributeViewModelFactory, and the Syria and default
   * providers, always near the end of their argument lists.
   */
  public final PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider2;

  /**
   * The first of two CountryDistributeViewModelProviders. Compared with
   * countryDistributeViewModelProvider2, it also takes analyticsSwitchingProvider and
   * bfSwitchingProvider4 but not the FlowMapping pair, and its trailing integer is 0 instead of 1.
   */
  public final CountryDistributeViewModelProvider countryDistributeViewModelProvider;

  /**
   * Built from the payment-instruments repository with trailing 29. Besides going to the Niger,
   * distributeViewModelFactory and default providers, it is the object behind paymentProvider,
   * distributeUseCaseFactory, switchingProvider, dailyCountersProvider1 and
   * finalChecksUseCaseProvider.
   */
  public final UseCaseProvider dailyCountersUseCaseProvider5;

  /**
   * Built from the config repository with the same arguments as distributionUseCaseProvider, but
   * as a UseCaseProvider, so the two are different objects. It is the object behind
   * countersProvider2, boxUseCase, analyticsSwitchProvider, dailyCountersProvider2 and
   * beneficiariesUseCaseProvider, and goes to the Niger, distributeViewModelFactory, Syria and
   * default providers.
   */
  public final UseCaseProvider dailyCountersUseCaseProvider6;

  /**
   * Takes no analytics provider, no bfSwitchingProvider4 and no box interactor. Within this class,
   * its only consumer is lnsDistributeViewModelFactory2.
   */
  public final NigerDistributeViewModelProvider nigerDistributeViewModelProvider;

  /**
   * Built from the payment-instruments repository, beneficiary counters, bfSwitchingProvider3 and
   * sessionProvider. Within this class, only boxInteractorFactory2 takes it as an argument.
   */
  public final BoxInteractorFactory boxInteractorFactory;

  /**
   * Same class as boxInteractorFactory but built from the distributions and config repositories,
   * boxInteractorFactory and the connectivity monitor. This second object is what
   * distributeViewModelFactory and the Syria and default providers receive, so it must be assigned
   * after the first.
   */
  public final BoxInteractorFactory boxInteractorFactory2;

  /**
   * The DistributeViewModelFactory from the main.synchronization.countries package, not the ps.lns
   * class of the same simple name. It takes boxInteractorFactory2 and
   * paymentInstrumentUseCaseProvider2 but neither distributionUseCaseProvider nor
   * paymentInstrumentUseCaseProvider.
   */
  public final DistributeViewModelFactory distributeViewModelFactory;

  /**
   * Takes many of the same inputs as the flow providers but in a different order, starting with
   * distributionSwitchingProvider and placing paymentInstrumentUseCaseProvider and
   * bfSwitchingProvider late. Because several parameters share a type, the order in that call
   * alone decides which object goes where.
   */
  public final SwitchingCountryFactory switchingCountryFactory;

  /**
   * Passed to lnsDistributeViewModelFactory2 after switchingCountryFactory and before the Syria
   * provider, not next to the first CountryDistributeViewModelProvider, so its position there must
   * be checked on its own when that call changes.
   */
  public final CountryDistributeViewModelProvider countryDistributeViewModelProvider2;

  /**
   * Built from the payment-instruments repository with the same trailing integer as
   * dailyCountersUseCaseProvider5, but of a different type. Only the Syria and default providers
   * take it.
   */
  public final DistributionUseCaseProvider distributionUseCaseProvider2;

  /**
   * A third PaymentInstrumentUseCaseProvider over the payment-instruments repository, set apart
   * from paymentInstrumentUseCaseProvider only by its trailing integer. Only the Syria and default
   * providers take it.
   */
  public final PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider3;

  /**
   * Receives all four bf SwitchingProviders, both analytics-free and analytics inputs such as
   * analyticsSwitchingProvider, boxInteractorFactory2, and both distributionUseCaseProviders,
   * which makes its argument list the longest of the providers built before the default one.
   */
  public final SyriaDistributeViewModelProvider syriaDistributeViewModelProvider;

  public final BoxPiSwitchingProvider boxPiSwitchingProvider;

  /**
   * Built from the payment-instruments repository, sessionProvider, boxPiSwitchingProvider and the
   * connectivity monitor, so it has to follow boxPiSwitchingProvider.
   */
  public final BoxUseCaseFactory boxUseCaseFactory;

  /**
   * Holds the ps.lns DistributeViewModelFactory that works from boxUseCaseFactory, whereas
   * distributeViewModelFactory and the Syria and default providers take boxInteractorFactory2
   * instead.
   */
  public final pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory lnsDistributeViewModelFactory;

  /**
   * Takes the Syria provider's argument list in the same order, with dailyCountersUseCaseProvider5
   * inserted after paymentInstrumentUseCaseProvider; when editing either list, compare the two
   * position by position.
   */
  public final DefaultDistributeViewModelProvider defaultDistributeViewModelProvider;

  public final pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory lnsDistributeViewModelFactory2;

  /**
   * domainProvider2 to domainProvider7 all take remote config, the session manager and
   * sessionProvider and differ only in their trailing integers. They are distinct objects, not
   * aliases of one another or of domainProvider.
   */
  public final DomainProvider domainProvider2;

  /**
   * The five SyncUseCaseFactory2 fields share the three inputs of domainProvider2 to 7 and differ
   * only by trailing integer. The letter suffixes do not follow those integers (b takes 7, c takes
   * 10, d takes 8, e takes 9), so go by the construction line rather than the suffix.
   */
  public final SyncUseCaseFactory2 syncUseCaseFactory2;

  public final SyncUseCaseFactory2 syncUseCaseFactory2b;

  public final DomainProvider domainProvider3;

  public final DomainProvider domainProvider4;

  public final DomainProvider domainProvider5;

  public final DomainProvider domainProvider6;

  public final DomainProvider domainProvider7;

  public final SyncUseCaseFactory2 syncUseCaseFactory2c;

  public final SyncUseCaseFactory2 syncUseCaseFactory2d;

  public final SyncUseCaseFactory2 syncUseCaseFactory2e;

  /**
   * This and the two SyncServiceFactory fields after it take a leading integer and a single
   * provider: documentHelperProvider here, then stringProvider, then the region distribution
   * status provider.
   */
  public final SyncServiceFactory syncServiceFactory2;

  public final CardsDistributionInteractorFactory cardsDistributionInteractorFactory;

  /**
   * Built from appComponent.countryDistributionStatusProvider with trailing 14, not from a
   * repository like the first three PaymentInstrumentUseCaseProviders.
   */
  public final PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider4;

  public final SyncServiceFactory syncServiceFactory3;

  public final DistributionUseCaseProvider distributionUseCaseProvider3;

  /**
   * Takes the scoped documentHelperProvider, so any DocumentHelper it obtains is the one instance
   * this component builds.
   */
  public final PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider5;

  /**
   * Holds a pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider. Like cardsDistributionInteractorFactory, it is
   * built from the first domainProvider and settingsProvider.
   */
  public final pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider zwSwitchingProvider;

  public final SyncServiceFactory syncServiceFactory4;

  /**
   * appComponent is dereferenced and activity goes through InstanceFactory.create, so a null for
   * either fails during construction. The body runs in three stretches: screen factories created
   * from self, shared providers in dependency order up to lnsDistributeViewModelFactory2, then the
   * remaining domain, sync and country-specific providers.
   */
  public ActivityComponent(
      AppComponent appComponent,
      ActivityContextFactory activityContextFactory,
      CountrySwitchMaps countrySwitchMaps,
      ActivityContextFactory activityContextFactory2, MainActivity activity) {
    // Assigned first so that self is non-null when each screen factory below receives it.
    this.self = this;
    // Parameter and field share the name appComponent. Inside this constructor, the bare name
    // means the parameter, which is the same object; the lambdas below therefore capture the
    // effectively final parameter rather than reading the field.
    this.appComponent = appComponent;
    // Every screen factory is constructed with self only. At this point all shared providers
    // further down are still null, so a factory can use them only through self once construction
    // has finished.
    this.distributeCardsBeneficiaryScreenSubcomponentFactory = new DistributeCardsBeneficiaryScreenSubcomponentFactory(self);
    this.distributePinsBeneficiaryScreenSubcomponentFactory = new DistributePinsBeneficiaryScreenSubcomponentFactory(self);
    this.confirmationScreenSubcomponentFactory = new ConfirmationScreenSubcomponentFactory(self);
    this.eligibilityCheckBeneficiaryScreenSubcomponentFactory = new EligibilityCheckBeneficiaryScreenSubcomponentFactory(self);
    this.finalCheckBeneficiaryScreenSubcomponentFactory = new FinalCheckBeneficiaryScreenSubcomponentFactory(self);
    this.reportAsLostBeneficiaryScreenSubcomponentFactory = new ReportAsLostBeneficiaryScreenSubcomponentFactory(self);
    this.cardsScreenSubcomponentFactory = new CardsScreenSubcomponentFactory(self);
    this.forDistributionScreenSubcomponentFactory = new ForDistributionScreenSubcomponentFactory(self);
    this.distributedScreenSubcomponentFactory = new DistributedScreenSubcomponentFactory(self);
    this.returnedScreenSubcomponentFactory = new ReturnedScreenSubcomponentFactory(self);
    this.foodDistributionManageScreenSubcomponentFactory = new FoodDistributionManageScreenSubcomponentFactoryProvider(self);
    this.srfCardsHeldDetailsScreenSubcomponentFactory = new SRFCardsHeldDetailsScreenSubcomponentFactory(self);
    this.srfReportBoxScreenSubcomponentFactory = new SRFReportBoxScreenSubcomponentFactory(self);
    this.srfReportCardScreenSubcomponentFactory = new SRFReportCardScreenSubcomponentFactory(self);
    this.distributeScreenSubcomponentFactory = new DistributeInjectorFactoryProvider(self);
    this.scanResultFragmentSubcomponentFactory = new ScanResultFragmentSubcomponentFactory(self);
    /* set aside until its screen joins the build:
    this.distributeScreen2SubcomponentFactory = new TeldaTixSubcomponentFactoryProvider(self);
    */
    this.homeScreenSubcomponentFactory = new HomeScreenSubcomponentFactoryProvider(self);
    this.chooseTypeScreenSubcomponentFactory = new ChooseTypeScreenSubcomponentProvider(self);
    this.chooseSiteDialogSubcomponentFactory = new ChooseSiteDialogSubcomponentFactory(self);
    this.chooseDocumentDialogSubcomponentFactory = new ChooseDocumentDialogSubcomponentFactory(self);
    this.chooseOfficeDialogSubcomponentFactory = new ChooseOfficeDialogSubcomponentFactory(self);
    this.enterDigitsScreenSubcomponentFactory = new EnterDigitsScreenSubcomponentFactoryProvider(self);
    this.searchByScreenSubcomponentFactory = new SearchByScreenSubcomponentFactory(self);
    this.searchByCollectorScreenSubcomponentFactory = new SearchByCollectorScreenSubcomponentFactory(self);
    this.modifyIdScreenSubcomponentFactory = new ModifyIdScreenSubcomponentFactory(self);
    this.addWitnessScreenSubcomponentFactory = new AddWitnessScreenSubcomponentFactory(self);
    this.witnessesListScreenSubcomponentFactory = new WitnessesListScreenSubcomponentFactory(self);
    this.uniqueIdentifierScreenSubcomponentFactory = new UniqueIdentifierScreenSubcomponentFactory(self);
    this.addCollectorScreenSubcomponentFactory = new AddCollectorScreenFactoryProvider(self);
    this.selectCollectorScreenSubcomponentFactory = new SelectCollectorScreenSubcomponentFactory(self);
    this.distributeScannerScreenSubcomponentFactory = new DistributeScannerScreenSubcomponentFactory(self);
    this.beneficiaryIdentificationScreenSubcomponentFactory = new BeneficiaryIdentificationScreenSubcomponentFactory(self);
    this.addReturnScannerScreenSubcomponentFactory = new AddReturnScannerScreenFactoryProvider(self);
    this.addReturnNFCScannerScreenSubcomponentFactory = new AddReturnNFCScannerScreenSubcomponentFactory(self);
    this.undoDistributionScreenSubcomponentFactory = new UndoDistributionScreenSubcomponentFactory(self);
    this.addCardsScreenSubcomponentFactory = new AddCardsScreenSubcomponentFactoryProvider(self);
    this.changeSiteScreenSubcomponentFactory = new ChangeSiteFactoryProvider(self);
    this.returnCardsScreenSubcomponentFactory = new ReturnCardsScreenSubcomponentFactory(self);
    this.returnedDetailsScreenSubcomponentFactory = new ReturnedDetailsScreenSubcomponentFactory(self);
    this.cardDetailsScreenSubcomponentFactory = new CardDetailsScreenSubcomponentFactory(self);
    this.forDistributionBoxDetailsScreenSubcomponentFactory = new ForDistributionBoxDetailsScreenSubcomponentFactory(self);
    this.srfCardsScreenSubcomponentFactory = new SRFCardsScreenSubcomponentFactoryProvider(self);
    this.srfScannerScreenSubcomponentFactory = new SRFScannerScreenSubcomponentFactory(self);
    this.srfHandOverScreenSubcomponentFactory = new SRFHandOverScreenSubcomponentFactory(self);
    this.srfAddCardsScreenSubcomponentFactory = new SRFAddCardsScreenSubcomponentProvider(self);
    this.srfCardsHeldScreenSubcomponentFactory = new SRFCardsHeldScreenSubcomponentFactory(self);
    this.srfHandedOverScreenSubcomponentFactory = new SRFHandedOverScreenSubcomponentFactory(self);
    this.srfHandedOverDetailsScreenSubcomponentFactory = new SRFHandedOverDetailsScreenSubcomponentFactoryProvider(self);
    this.srfReceiveCardsScreenSubcomponentFactory = new SRFReceiveCardsScreenSubcomponentFactory(self);
    this.srfReceiveCardsDetailsScreenSubcomponentFactory = new SRFReceiveCardsDetailsScreenSubcomponentFactoryProvider(self);
    this.srfDenyCardsScreenSubcomponentFactory = new SRFDenyCardsScreenSubcomponentFactory(self);
    this.verificationScreenSubcomponentFactory = new VerificationScreenSubcomponentFactory(self);
    this.verificationScannerScreenSubcomponentFactory = new VerificationScannerScreenSubcomponentFactoryProvider(self);
    this.jalsaRoInitialScreenSubcomponentFactory = new JalsaRoInitialScreenSubcomponentFactory(self);
    this.jalsaRoScreenSubcomponentFactory = new JalsaRoScreenSubcomponentFactory(self);
    this.meshDisconnectedDialogSubcomponentFactory = new MeshDisconnectedDialogFactoryProvider(self);
    this.meshSearchHubDialogSubcomponentFactory = new MeshSearchHubDialogFactoryProvider(self);
    this.meshNoDevicesFoundDialogSubcomponentFactory = new MeshNoDevicesFoundDialogSubcomponentFactory(self);
    this.meshPermissionsDialogSubcomponentFactory = new MeshPermissionsDialogSubcomponentFactory(self);
    this.bfCardsDistributionVerifyMethodScreenSubcomponentFactory = new BFCardsDistributionVerifyMethodScreenSubcomponentFactory(self);
    this.bfDocumentScannerScreenSubcomponentFactory = new BFDocumentScannerScreenSubcomponentFactory(self);
    this.bfHouseholdScannerScreenSubcomponentFactory = new BFHouseholdScannerScreenFactoryProvider(self);
    this.bfCardVerificationScreenSubcomponentFactory = new BFCardVerificationScreenSubcomponentFactory(self);
    this.bfCardScannerScreenSubcomponentFactory = new BFCardScannerScreenSubcomponentFactory(self);
    this.bfCardVerificationSuccessScreenSubcomponentFactory = new BFCardVerificationSuccessScreenSubcomponentFactory(self);
    this.bfCardsDistributionConfirmationScreenSubcomponentFactory = new BFCardsDistributionConfirmationScreenSubcomponentFactory(self);
    this.bfSearchByNameScreenSubcomponentFactory = new BFSearchByNameScreenSubcomponentFactory(self);
    this.bfDocumentVerificationScreenSubcomponentFactory = new BFDocumentVerificationScreenSubcomponentFactory(self);
    // A lambda rather than an object built now: the BF collector-id-missing factory class is
    // instantiated only when get is called, for instance when the dispatching injector looks up
    // that screen, and a new one is made each time.
    this.bfCollectorIdMissingScreenSubcomponentFactory = () -> new BFCollectorIdMissingScreenSubcomponentFactory(appComponent, self);
    this.bfAddWitnessScreenSubcomponentFactory = new BFAddWitnessScreenSubcomponentFactory(self);
    this.bfAddEditIdScreenSubcomponentFactory = new BFAddEditIdScreenSubcomponentFactory(self);
    this.bfSelectHouseholdScreenSubcomponentFactory = new BFSelectHouseholdScreenSubcomponentFactoryProvider(self);
    this.cdDistributeScreenSubcomponentFactory = new CDDistributeScreenSubcomponentFactory(self);
    this.cdSearchByScreenSubcomponentFactory = new CDSearchByScreenSubcomponentFactory(self);
    this.cdSearchByCollectorScreenSubcomponentFactory = new CDSearchByCollectorScreenSubcomponentFactory(self);
    this.cdChooseBeneficiaryScreenSubcomponentFactory = new CDChooseBeneficiaryScreenSubcomponentFactory(self);
    this.cdDistributeScannerScreenSubcomponentFactory = new CDDistributeScannerScreenSubcomponentFactory(self);
    this.cdModifyIdScreenSubcomponentFactory = new CDModifyIdScreenFactoryProvider(self);
    this.cdAddWitnessScreenSubcomponentFactory = new CDAddWitnessScreenSubcomponentFactory(self);
    this.cdWitnessesListScreenSubcomponentFactory = new CDWitnessesListScreenFactoryProvider(self);
    this.cdDistributeCardsBeneficiaryScreenSubcomponentFactory = new CDDistributeCardsBeneficiaryScreenSubcomponentFactoryProvider(self);
    this.cdConfirmationScreenSubcomponentFactory = new CDConfirmationScreenSubcomponentFactory(self);
    this.cgVerificationScreenSubcomponentFactory = new CGVerificationScreenSubcomponentFactory(self);
    this.cgVerificationAddCommentDialogSubcomponentFactory = new CGVerificationAddCommentFactoryProvider(self);
    this.cgScannerScreenSubcomponentFactory = new CGScannerScreenSubcomponentFactory(self);
    this.cgVerificationConfirmationScreenSubcomponentFactory = new CGVerificationConfirmationScreenSubcomponentFactory(self);
    this.etFoodDistributionScannerScreenSubcomponentFactory = new ETFoodDistributionScannerScreenSubcomponentFactory(self);
    this.etFoodDistributionScreenSubcomponentFactory = new ETFoodDistributionScreenSubcomponentFactory(self);
    this.etFoodDistributionChooseCollectorDialogSubcomponentFactory = new ETFoodDistributionChooseCollectorDialogSubcomponentFactory(self);
    this.etFoodDistributionEditScreenSubcomponentFactory = new ETFoodDistributionEditScreenSubcomponentFactoryProvider(self);
    this.etFoodDistributionConfirmationScreenSubcomponentFactory = new ETFoodDistributionConfirmationScreenSubcomponentFactory(self);
    this.etFoodFinalCheckConfirmationScreenSubcomponentFactory = new ETFoodFinalCheckConfirmationScreenSubcomponentFactory(self);
    // Same deferred pattern: nothing of the ET food final-check scanner factory exists until get
    // is called, and each get builds one from appComponent and self.
    this.etFoodFinalCheckScannerScreenSubcomponentFactory = () -> new ETFoodFinalCheckScannerScreenSubcomponentFactory(appComponent, self);
    this.etFoodFinalCheckScreenSubcomponentFactory = new ETFoodFinalCheckScreenSubcomponentFactory(self);
    this.etFoodFinalCheckChooseCollectorDialogSubcomponentFactory = new ETFoodFinalCheckChooseCollectorDialogSubcomponentFactoryProvider(self);
    this.etRationDistributionVerifyMethodScreenSubcomponentFactory = new ETRationDistributionVerifyMethodScreenSubcomponentFactory(self);
    this.etRationDistributionScannerScreenSubcomponentFactory = new ETRationDistributionScannerScreenSubcomponentFactory(self);
    this.etRationDistributionScreenSubcomponentFactory = new ETRationDistributionScreenSubcomponentFactoryProvider(self);
    this.etRationDistributionChooseCollectorDialogSubcomponentFactory = new ETRationDistributionChooseCollectorDialogSubcomponentFactory(self);
    this.etRationDistributionConfirmationScreenSubcomponentFactory = new ETRationDistributionConfirmationScreenSubcomponentFactory(self);
    this.joVerificationInjectorProvider = new JOVerificationInjectorProvider(self);
    this.joBankCardVerificationScreenSubcomponentFactory = new JOBankCardVerificationScreenSubcomponentFactory(self);
    this.joSimCardVerificationScreenSubcomponentFactory = new JOSimCardVerificationScreenSubcomponentProvider(self);
    this.joSimCardVerificationAddCommentDialogSubcomponentFactory = new JOSimCardVerificationAddCommentDialogSubcomponentFactory(self);
    this.joScannerScreenSubcomponentFactory = new JOScannerScreenSubcomponentFactory(self);
    // Deferred like the other lambdas; the JOVerificationConfirmationInjectorFactory is
    // constructed per get, with the constructor's appComponent parameter captured.
    this.joVerificationConfirmationScreenSubcomponentFactory = () -> new JOVerificationConfirmationInjectorFactory(appComponent, self);
    this.mlDistributeScreenSubcomponentFactory = new MLDistributeScreenSubcomponentFactory(self);
    this.mlDistributeVerificationFragmentSubcomponentFactory = new MLDistributeVerificationFragmentSubcomponentFactory(self);
    this.mlSearchByScreenSubcomponentFactory = new MLSearchByScreenSubcomponentFactory(self);
    this.mlSearchByCollectorScreenSubcomponentFactory = new MLSearchByCollectorScreenSubcomponentFactory(self);
    this.mlDistributeScannerScreenSubcomponentFactory = new MLDistributeScannerScreenSubcomponentFactory(self);
    this.mlModifyIdScreenSubcomponentFactory = new MLModifyIdScreenSubcomponentFactoryProvider(self);
    this.mlAddWitnessScreenSubcomponentFactory = new MLAddWitnessScreenFactoryProvider(self);
    this.mlWitnessesListScreenSubcomponentFactory = new MLWitnessesListFactoryProvider(self);
    this.mlDistributeCardsBeneficiaryScreenSubcomponentFactory = new MLDistributeCardsBeneficiaryScreenSubcomponentFactory(self);
    this.mlConfirmationScreenSubcomponentFactory = new MLConfirmationScreenSubcomponentFactoryProvider(self);
    this.mlChooseDocumentDialogSubcomponentFactory = new MLChooseDocumentDialogSubcomponentFactory(self);
    this.mzModifyPhoneNumberScreenSubcomponentFactory = new MZModifyPhoneNumberScreenSubcomponentFactory(self);
    this.mzModifyPhoneNumberScannerScreenSubcomponentFactory = new MZModifyPhoneNumberScannerFactoryProvider(self);
    this.mzEditPhoneNumberScreenSubcomponentFactory = new MZEditPhoneNumberScreenSubcomponentFactory(self);
    this.mzModifyPhoneNumberConfirmationScreenSubcomponentFactory = new MZModifyPhoneNumberConfirmationScreenFactoryProvider(self);
    this.mzSimCardsDistributeScreenSubcomponentFactory = new MZSimCardsDistributeScreenSubcomponentFactory(self);
    this.mzSimCardsSearchByScreenSubcomponentFactory = new MZSimCardsSearchByScreenSubcomponentFactory(self);
    this.mzSimCardsSearchByCollectorScreenSubcomponentFactory = new MZSimCardsSearchByCollectorScreenSubcomponentFactory(self);
    this.mzSimCardsAddWitnessScreenSubcomponentFactory = new MZSimCardsAddWitnessScreenSubcomponentFactory(self);
    this.mzSimCardsWitnessesListScreenSubcomponentFactory = new MZSimCardsWitnessesListScreenSubcomponentFactory(self);
    this.mzSimCardsModifyIdScreenSubcomponentFactory = new MZSimCardsModifyIdScreenSubcomponentProvider(self);
    this.mzSimCardsScannerScreenSubcomponentFactory = new MZSimCardsScannerScreenSubcomponentFactory(self);
    // Deferred: each get creates an MZSimCardsBeneficiaryScreenSubcomponentFactory, so that
    // screen's factory holds no state between lookups.
    this.mzSimCardsBeneficiaryScreenSubcomponentFactory = () -> new MZSimCardsBeneficiaryScreenSubcomponentFactory(appComponent, self);
    this.mzSimCardsConfirmationScreenSubcomponentFactory = new MZSimCardsConfirmationScreenSubcomponentFactoryProvider(self);
    this.mzScopecardsDistributeScreenSubcomponentFactory = new MZScopecardsDistributeScreenSubcomponentFactory(self);
    this.mzScopecardsSearchByScreenSubcomponentFactory = new MZScopecardsSearchByScreenSubcomponentFactory(self);
    this.mzScopecardsSearchByCollectorScreenSubcomponentFactory = new MZScopecardsSearchByCollectorScreenSubcomponentFactory(self);
    this.mzScopecardsDistributeScannerScreenSubcomponentFactory = new MZScopecardsDistributeScannerScreenSubcomponentFactory(self);
    this.mzScopecardsModifyIdScreenSubcomponentFactory = new MZScopecardsModifyIdScreenSubcomponentFactory(self);
    this.mzScopecardsAddWitnessScreenSubcomponentFactory = new MZScopecardsAddWitnessScreenSubcomponentFactoryProvider(self);
    this.mzScopecardsWitnessesListScreenSubcomponentFactory = new MZScopecardsWitnessesListScreenFactoryProvider(self);
    this.mzScopecardsDistributeCardsBeneficiaryScreenSubcomponentFactory = new MZScopecardsDistributeCardsBeneficiaryScreenSubcomponentFactory(self);
    this.mzScopecardsConfirmationScreenSubcomponentFactory = new MZScopecardsConfirmationScreenSubcomponentFactory(self);
    this.neCardsDistributionVerifyMethodScreenSubcomponentFactory = new NECardsDistributionVerifyMethodScreenSubcomponentFactoryProvider(self);
    this.nePersonalIdVerifyScannerScreenSubcomponentFactory = new NEPersonalIdVerifyScannerScreenSubcomponentFactoryProvider(self);
    this.nePersonalIdBeneficiaryScreenSubcomponentFactory = new NEPersonalIdBeneficiaryScreenSubcomponentFactory(self);
    this.nePersonalIdMultipleBeneficiariesScreenSubcomponentFactory = new NEPersonalIdMultipleBeneficiariesScreenSubcomponentFactory(self);
    this.neCardsDistributionConfirmationScreenSubcomponentFactory = new NECardsDistributionConfirmationScreenSubcomponentFactory(self);
    this.neSearchByBeneficiaryNameScreenSubcomponentFactory = new NESearchByBeneficiaryNameScreenFactoryProvider(self);
    this.neSearchByCollectorScreenSubcomponentFactory = new NESearchByCollectorScreenSubcomponentFactory(self);
    this.neSearchByAddWitnessScreenSubcomponentFactory = new NESearchByAddWitnessScreenSubcomponentFactory(self);
    this.neSearchByWitnessesListScreenSubcomponentFactory = new NESearchByWitnessesListFactoryProvider(self);
    this.neSearchByModifyIdScreenSubcomponentFactory = new NESearchByModifyIdScreenSubcomponentFactory(self);
    this.neSearchByBeneficiaryScreenSubcomponentFactory = new NESearchByBeneficiaryScreenSubcomponentFactory(self);
    this.neSearchByScannerScreenSubcomponentFactory = new NESearchByScannerScreenSubcomponentFactory(self);
    this.ngDistributeScreenSubcomponentFactory = new NGDistributeScreenSubcomponentFactory(self);
    this.ngDistributeDocumentsFragmentSubcomponentFactory = new NGDistributeDocumentsFragmentSubcomponentFactory(self);
    /* set aside until its screen joins the build:
    this.ngBeneficiaryIdentificationScreenSubcomponentFactory = new NGBeneficiaryIdentificationInjectorFactoryProvider(self);
    */
    this.ngDistributePinsBeneficiaryScreenSubcomponentFactory = new NGDistributePinsBeneficiaryScreenSubcomponentFactory(self);
    this.ngDistributeCardsBeneficiaryScreenSubcomponentFactory = new NGDistributeCardsBeneficiaryScreenSubcomponentFactory(self);
    this.ngDistributeScannerScreenSubcomponentFactory = new NGDistributeScannerScreenSubcomponentFactoryProvider(self);
    this.ngEnterDigitsScreenSubcomponentFactory = new NGEnterDigitsScreenSubcomponentFactoryProvider(self);
    this.ngConfirmationScreenSubcomponentFactory = new NGConfirmationScreenSubcomponentFactory(self);
    this.nsCardsDistributionScreenSubcomponentFactory = new NSCardsDistributionScreenSubcomponentFactory(self);
    this.nsDistributionScannerScreenSubcomponentFactory = new NSDistributionScannerScreenSubcomponentFactory(self);
    this.nsCardsDistributionBeneficiaryScreenSubcomponentFactory = new NSCardsDistributionBeneficiaryScreenSubcomponentFactory(self);
    this.nsCardsDistributionConfirmationFactoryProvider = new NSCardsDistributionConfirmationFactoryProvider(self);
    this.nsPinsDistributionScreenSubcomponentFactory = new NSPinsDistributionScreenSubcomponentFactory(self);
    // Deferred: each get creates an NSPinsDistributionScannerScreenSubcomponentFactory from
    // appComponent and self.
    this.nsPinsDistributionScannerScreenSubcomponentFactory = () -> new NSPinsDistributionScannerScreenSubcomponentFactory(appComponent, self);
    this.nsPinsDistributionScanPinScreenSubcomponentFactory = new NSPinsDistributionScanPinScreenSubcomponentFactory(self);
    this.nsPinsDistributionScanCardScreenSubcomponentFactory = new NSPinsDistributionScanCardScreenSubcomponentFactory(self);
    this.nsPinsDistributionConfirmationScreenSubcomponentFactory = new NSPinsDistributionConfirmationScreenSubcomponentFactoryProvider(self);
    this.psFoodDistributionByPersonalIdScreenSubcomponentFactory = new PSFoodDistributionByPersonalIdScreenSubcomponentFactoryProvider(self);
    this.psFoodDistributionBasketScreenSubcomponentFactory = new PSFoodDistributionBasketScreenSubcomponentFactory(self);
    this.psFoodDistributionChooseCollectorDialogSubcomponentFactory = new PSFoodDistributionChooseCollectorDialogSubcomponentFactory(self);
    this.psFoodDistributionConfirmationScreenSubcomponentFactory = new PSFoodDistributionConfirmationScreenSubcomponentFactory(self);
    this.psFoodDistributionNewBeneficiaryScreenSubcomponentFactory = new PSFoodDistributionNewBeneficiaryScreenSubcomponentFactory(self);
    this.psChooseSubFlowScreenSubcomponentFactory = new PSChooseSubFlowScreenSubcomponentProvider(self);
    this.pslnsDistributionByPersonalIdScreenSubcomponentFactory = new PSLNSDistributionByPersonalIdScreenSubcomponentFactory(self);
    this.pslnsDistributionAddCollectorScreenSubcomponentFactory = new PSLNSDistributionAddCollectorScreenSubcomponentFactory(self);
    this.pslnsDistributionBasketScreenSubcomponentFactory = new PSLNSDistributionBasketScreenSubcomponentFactoryProvider(self);
    this.pslnsDistributionEditBasketScreenSubcomponentFactory = new PSLNSDistributionEditBasketScreenSubcomponentFactoryProvider(self);
    this.pslnsDistributionConfirmationScreenSubcomponentFactory = new PSLNSDistributionConfirmationScreenSubcomponentFactory(self);
    this.syScopecardsDistributionScreenSubcomponentFactory = new SYScopecardsDistributionScreenSubcomponentFactoryProvider(self);
    this.syScopecardsDistributionScannerScreenSubcomponentFactory = new SYScopecardsDistributionScannerScreenSubcomponentFactory(self);
    this.syScopecardsDistributionBeneficiaryScreenSubcomponentFactory = new SYScopecardsDistributionBeneficiaryScreenSubcomponentFactoryProvider(self);
    this.syScopecardsDistributionConfirmationScreenSubcomponentFactory = new SYScopecardsDistributionConfirmationScreenSubcomponentFactory(self);
    this.zwCardsDistributionVerifyMethodScreenSubcomponentFactory = new ZWCardsDistributionVerifyMethodScreenSubcomponentFactory(self);
    this.zwDocumentScannerScreenSubcomponentFactory = new ZWDocumentScannerScreenSubcomponentFactory(self);
    this.zwCardVerificationScreenSubcomponentFactory = new ZWCardVerificationFactoryProvider(self);
    this.zwCardScannerScreenSubcomponentFactory = new ZWCardScannerScreenSubcomponentFactory(self);
    this.zwCardVerificationSuccessScreenSubcomponentFactory = new ZWCardVerificationSuccessScreenSubcomponentFactory(self);
    this.zwCardsDistributionConfirmationScreenSubcomponentFactory = new ZWCardsDistributionConfirmationScreenSubcomponentFactoryProvider(self);
    this.zwSearchByNameScreenSubcomponentFactory = new ZWSearchByNameFactoryProvider(self);
    this.zwDocumentVerificationProvider = new ZWDocumentVerificationProvider(self);
    this.zwCollectorIdMissingScreenSubcomponentFactory = new ZWCollectorIdMissingScreenSubcomponentFactory(self);
    this.zwAddWitnessScreenSubcomponentFactory = new ZWAddWitnessScreenSubcomponentFactory(self);
    this.zwSelectHouseholdScreenSubcomponentFactory = new ZWSelectHouseholdScreenSubcomponentFactory(self);
    this.zwAddEditIdScreenSubcomponentFactory = new ZWAddEditIdFactoryProvider(self);
    this.tdDistributeScreenSubcomponentFactory = new TDDistributeScreenSubcomponentFactory(self);
    this.tdDistributeFragmentSubcomponentFactory = new TDDistributeFragmentSubcomponentFactory(self);
    this.tdSearchByScreenSubcomponentFactory = new TDSearchByScreenSubcomponentProvider(self);
    this.tdSearchByCollectorScreenSubcomponentFactory = new TDSearchByCollectorScreenSubcomponentFactory(self);
    this.tdDistributeScannerScreenSubcomponentFactory = new TDDistributeScannerScreenSubcomponentFactoryProvider(self);
    this.tdModifyIdScreenSubcomponentFactory = new TDModifyIdScreenSubcomponentFactoryProvider(self);
    this.tdAddWitnessScreenSubcomponentFactory = new TDAddWitnessScreenSubcomponentFactory(self);
    this.tdWitnessesListScreenSubcomponentFactory = new TDWitnessesListScreenSubcomponentFactory(self);
    this.tdDistributeCardsBeneficiaryScreenSubcomponentFactory = new TDDistributeCardsBeneficiaryScreenSubcomponentFactory(self);
    this.tdConfirmationScreenSubcomponentFactory = new TDConfirmationScreenSubcomponentFactory(self);
    this.tdFoodDistributionScreenSubcomponentFactory = new TDFoodDistributionScreenSubcomponentFactory(self);
    this.tdFoodDistributionScannerScreenSubcomponentFactory = new TDFoodDistributionScannerScreenSubcomponentFactory(self);
    this.tdFoodDistributionBasketScreenSubcomponentFactory = new TDFoodDistributionBasketScreenSubcomponentFactory(self);
    // The last of the six lambda-backed factories; each get constructs a new
    // TDFoodDistributionConfirmationScreenSubcomponentFactory.
    this.tdFoodDistributionConfirmationScreenSubcomponentFactory = () -> new TDFoodDistributionConfirmationScreenSubcomponentFactory(appComponent, self);
    this.redemptionCardsScreenSubcomponentFactory = new RedemptionCardsScreenSubcomponentFactory(self);
    this.redeemedScreenSubcomponentFactory = new RedeemedScreenSubcomponentFactory(self);
    this.redemptionScreenSubcomponentFactory = new RedemptionScreenSubcomponentFactoryProvider(self);
    this.redemptionScannerScreenSubcomponentFactory = new RedemptionScannerScreenSubcomponentFactory(self);
    this.redemptionConfirmationScreenSubcomponentFactory = new RedemptionConfirmationFactoryProvider(self);
    this.checkBeneficiaryScreenSubcomponentFactory = new CheckBeneficiaryScreenSubcomponentFactory(self);
    this.chooseHouseholdIdScreenSubcomponentFactory = new ChooseHouseholdIdScreenSubcomponentFactoryProvider(self);
    this.selectHouseholdIdScreenSubcomponentFactory = new SelectHouseholdIdFactoryProvider(self);
    this.noAccessScreenSubcomponentFactory = new NoAccessScreenSubcomponentFactory(self);
    this.securityRequirementScreenSubcomponentFactory = new SecurityRequirementScreenSubcomponentFactoryProvider(self);
    this.lockedScreenSubcomponentProvider = new LockedScreenSubcomponentProvider(self);
    // First of the shared providers because domainProvider and mainActivityViewModelProvider both
    // take it. Its ten inputs all come from appComponent, so it has no ordering constraint against
    // other fields of this class.
    this.syncViewModelFactory = new SyncViewModelFactory(appComponent.distributionsRepositoryProvider, appComponent.cancelledDistributionsRepositoryProvider, appComponent.transactionsRepositoryProvider, appComponent.vouchersRepositoryProvider, appComponent.recordsUseCaseProvider, appComponent.transferDetailsRepositoryProvider, appComponent.disbursementRepositoryProvider, appComponent.disbursementListRepositoryProvider, appComponent.instrumentRecordsProvider, appComponent.transactionRecordsProvider, 0);
    this.dailyCountersUseCaseProvider = new UseCaseProvider(appComponent.versionRepositoryProvider, 26);
    // Each get builds the CountrySessionConfig of the session as it is then: the type is picked on a
    // screen of this activity, after the activity and its first screens took theirs.
    // Everything that takes sessionProvider must be assigned after this line.
    this.sessionProvider = new SyncPSUseCaseProvider(appComponent.sessionManagerProvider, appComponent.logoutHelperProvider, 3);
    // Both aliases are reference copies of sessionProvider taken after it is assigned. Since the
    // fields are final, none of the three can later point elsewhere, and all consumers of any
    // alias share the one provider.
    this.sessionConfigProvider = sessionProvider;
    this.sessionConfiguration = sessionProvider;
    // The first consumer of sessionProvider. Because these are blank final fields read by simple
    // name, Java rejects any reordering that would read sessionProvider before its assignment.
    this.analyticsProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(sessionProvider, appComponent.mainPreferencesProvider, 20);
    // Kept in a local because only mainActivityViewModelProvider needs it. SingleCheck caches the
    // first result without locking, so a race on the first get could build the value twice, after
    // which one value is returned.
    Provider applicationContextProvider = SingleCheck.provider(new ActivityContextProvider(activityContextFactory2, appComponent.appInstanceProvider, 1));
    // The leading integer comes first in SyncServiceFactory's argument list; this one wraps
    // activityContextFactory2 and feeds only mainActivityViewModelProvider.
    this.syncServiceFactory = new SyncServiceFactory(20, activityContextFactory2);
    // A local ContextProvider over activityContextFactory2, created once here and passed only to
    // mainActivityViewModelProvider.
    ContextProvider contextProvider = new ContextProvider(activityContextFactory2);
    // Collects sixteen inputs, including syncViewModelFactory, dailyCountersUseCaseProvider,
    // analyticsProvider, syncServiceFactory and the two locals above.
    // appComponent.sessionManagerProvider fills two of its parameter positions, and
    // sessionProvider comes second to last.
    this.mainActivityViewModelProvider = new MainActivityViewModelProvider(appComponent.sessionManagerProvider, appComponent.tokenManagerProvider, appComponent.synchronizerSelectorProvider, syncViewModelFactory, dailyCountersUseCaseProvider, appComponent.logoutHelperProvider, appComponent.workManagerProvider, analyticsProvider, appComponent.sessionManagerProvider, applicationContextProvider, syncServiceFactory, appComponent.syncHelperProvider, appComponent.meshProcessorProvider, appComponent.meshHandlerProvider, sessionProvider, contextProvider);
    // Must exist before stringProvider and feedbackPlayerProvider, which take it.
    // InstanceFactory.create rejects a null activity, so a missing activity fails here rather than
    // at first use.
    this.activityFactory = InstanceFactory.create(activity);
    // Built from activityContextFactory2 and activityFactory. Once the ServiceFactory behind it
    // has returned a value, DoubleCheck keeps that value and serves it to every consumer in this
    // component.
    this.stringProvider = DoubleCheck.provider(new ServiceFactory(activityContextFactory2, activityFactory, 13));
    // The single DocumentHelper built here is shared by both CountryFlowProviders, every
    // distribute view model provider or factory, syncServiceFactory2 and
    // paymentInstrumentUseCaseProvider5.
    this.documentHelperProvider = DoubleCheck.provider(new ServiceProvider(activityContextFactory, stringProvider, sessionProvider, 4));
    // The first bf SwitchingProvider. The four of them are built at different points because some
    // depend on a field assigned just before: sessionProvider for this one and the third,
    // domainProvider for the second.
    this.bfSwitchingProvider = new SwitchingProvider(appComponent.paymentInstrumentsRepositoryProvider, sessionProvider, 17);
    this.paymentInstrumentUseCaseProvider = new PaymentInstrumentUseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider, 0);
    // Needs syncViewModelFactory, which is why it follows it, and must precede
    // distributionSwitchingProvider, bfSwitchingProvider2, cardsDistributionInteractorFactory and
    // zwSwitchingProvider, which take it.
    this.domainProvider = new DomainProvider(appComponent.workManagerProvider, syncViewModelFactory, appComponent.sessionManagerProvider, 4);
    this.dailyCountersUseCaseProvider2 = new UseCaseProvider(appComponent.dailyCounterUseCaseProvider, 19);
    // Needs domainProvider and dailyCountersUseCaseProvider2 from the two statements just above,
    // plus sessionProvider.
    this.distributionSwitchingProvider = new DistributionSwitchingProvider(appComponent.paymentInstrumentsRepositoryProvider, appComponent.distributionsRepositoryProvider, appComponent.configRepositoryProvider, appComponent.sessionManagerProvider, domainProvider, appComponent.workManagerProvider, dailyCountersUseCaseProvider2, appComponent.syncStateProvider, sessionProvider, 0);
    this.bfSwitchingProvider2 = new SwitchingProvider(appComponent.vouchersRepositoryProvider, domainProvider, 16);
    this.distributionUseCaseProvider = new DistributionUseCaseProvider(appComponent.configRepositoryProvider, 16);
    this.dailyCountersUseCaseProvider3 = new UseCaseProvider(appComponent.configRepositoryProvider, 17);
    // A reference copy: distributionProvider and distributionUseCaseProvider are one object from
    // this line on.
    this.distributionProvider = distributionUseCaseProvider;
    // One SearchFieldsState per component. The same scoped provider goes to both
    // CountryFlowProviders, every distribute view model provider, switchingCountryFactory and the
    // first pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory. All of them see a single search-fields state rather
    // than each building its own. Replacing this with an unscoped provider would give each
    // consumer a fresh state.
    this.searchFieldsProvider = DoubleCheck.provider(SearchByViewModelProvider.InstanceHolder.INSTANCE);
    // The third bf SwitchingProvider takes sessionProvider first and the session manager second,
    // whereas the first one takes the payment-instruments repository first and sessionProvider
    // second.
    this.bfSwitchingProvider3 = new SwitchingProvider(sessionProvider, appComponent.sessionManagerProvider, 19);
    // Same ActivityContextProvider class as the local applicationContextProvider, but built from
    // activityFactory instead of appInstanceProvider, with trailing 0 instead of 1, and scoped
    // with DoubleCheck rather than SingleCheck.
    this.feedbackPlayerProvider = DoubleCheck.provider(new ActivityContextProvider(activityContextFactory2, activityFactory, 0));
    // Both CountryFlowProviders take seventeen arguments in the same order.
    // DistributionProviderFactory, FlowMapping and FlowDefaultMapping come in as their singleton
    // INSTANCE holders rather than as providers built in this class.
    this.countryFlowProvider = new CountryFlowProvider(bfSwitchingProvider, paymentInstrumentUseCaseProvider, distributionSwitchingProvider, bfSwitchingProvider2, distributionUseCaseProvider, dailyCountersUseCaseProvider3, DistributionProviderFactory.InstanceHolder.INSTANCE, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, FlowMapping.InstanceHolder.INSTANCE, FlowDefaultMapping.InstanceHolder.INSTANCE, feedbackPlayerProvider, stringProvider, 1);
    this.countryFlowProvider2 = new CountryFlowProvider(bfSwitchingProvider, paymentInstrumentUseCaseProvider, distributionSwitchingProvider, bfSwitchingProvider2, distributionUseCaseProvider, dailyCountersUseCaseProvider3, DistributionProviderFactory.InstanceHolder.INSTANCE, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, FlowMapping.InstanceHolder.INSTANCE, FlowDefaultMapping.InstanceHolder.INSTANCE, feedbackPlayerProvider, stringProvider, 2);
    this.analyticsSwitchingProvider = new pl.velvenix.data.common.analytics.SwitchingProvider(appComponent.paymentInstrumentsRepositoryProvider, sessionProvider, 19);
    // Depends on nothing assigned in this class, only on two appComponent repositories, so it
    // could move anywhere before the first CountryDistributeViewModelProvider.
    this.bfSwitchingProvider4 = new SwitchingProvider(appComponent.configRepositoryProvider, appComponent.distributionSiteRepositoryProvider, 11);
    this.dailyCountersUseCaseProvider4 = new UseCaseProvider(appComponent.configRepositoryProvider, 15);
    this.paymentInstrumentUseCaseProvider2 = new PaymentInstrumentUseCaseProvider(appComponent.boxPiRepositoryProvider, 1);
    // Nineteen dependencies plus trailing 0. BeneficiaryInteractorFactory and
    // DistributionProviderFactory arrive as singleton INSTANCE holders; the rest come from this
    // component or from appComponent.
    this.countryDistributeViewModelProvider = new CountryDistributeViewModelProvider(analyticsSwitchingProvider, bfSwitchingProvider, paymentInstrumentUseCaseProvider, distributionSwitchingProvider, bfSwitchingProvider2, distributionUseCaseProvider, bfSwitchingProvider4, dailyCountersUseCaseProvider4, BeneficiaryInteractorFactory.Holder.INSTANCE, dailyCountersUseCaseProvider3, DistributionProviderFactory.InstanceHolder.INSTANCE, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, paymentInstrumentUseCaseProvider2, feedbackPlayerProvider, stringProvider, 0);
    this.dailyCountersUseCaseProvider5 = new UseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider, 29);
    this.dailyCountersUseCaseProvider6 = new UseCaseProvider(appComponent.configRepositoryProvider, 16);
    // A chained assignment: Java evaluates it from right to left, so all four fields end up
    // holding the same reference, dailyCountersUseCaseProvider5, which must already be assigned.
    this.paymentProvider = distributeUseCaseFactory = switchingProvider = dailyCountersProvider1 = dailyCountersUseCaseProvider5;
    // Must stay after dailyCountersUseCaseProvider6 is assigned; otherwise the compiler rejects
    // reading that blank final field.
    this.countersProvider2 = boxUseCase = analyticsSwitchProvider = dailyCountersProvider2 = dailyCountersUseCaseProvider6;
    // dailyCountersUseCaseProvider3 was assigned well before this point, so this chain may sit
    // anywhere after that assignment without changing its result.
    this.dailyCountersProvider = dailyCounters = dailyCountersProvider3 = dailyCountersUseCaseProvider3;
    this.beneficiariesUseCaseProvider = dailyCountersUseCaseProvider6;
    this.finalChecksUseCaseProvider = dailyCountersUseCaseProvider5;
    // Fifteen dependencies and no trailing integer. It receives dailyCountersUseCaseProvider5, 6
    // and 3 directly; the alias fields assigned just above hold those same objects.
    this.nigerDistributeViewModelProvider = new NigerDistributeViewModelProvider(bfSwitchingProvider, paymentInstrumentUseCaseProvider, dailyCountersUseCaseProvider5, distributionSwitchingProvider, bfSwitchingProvider2, distributionUseCaseProvider, dailyCountersUseCaseProvider6, dailyCountersUseCaseProvider3, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, feedbackPlayerProvider, stringProvider);
    // Within this class, only boxInteractorFactory2 on the next line reads it.
    this.boxInteractorFactory = new BoxInteractorFactory(appComponent.paymentInstrumentsRepositoryProvider, appComponent.beneficiaryCountersProvider, bfSwitchingProvider3, sessionProvider, 0);
    this.boxInteractorFactory2 = new BoxInteractorFactory(appComponent.distributionsRepositoryProvider, appComponent.configRepositoryProvider, boxInteractorFactory, appComponent.connectivityMonitorProvider, 2);
    this.distributeViewModelFactory = new DistributeViewModelFactory(analyticsSwitchingProvider, bfSwitchingProvider, dailyCountersUseCaseProvider5, distributionSwitchingProvider, bfSwitchingProvider2, dailyCountersUseCaseProvider6, dailyCountersUseCaseProvider3, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, boxInteractorFactory2, paymentInstrumentUseCaseProvider2, feedbackPlayerProvider, stringProvider, 1);
    this.switchingCountryFactory = new SwitchingCountryFactory(distributionSwitchingProvider, bfSwitchingProvider2, dailyCountersUseCaseProvider3, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, paymentInstrumentUseCaseProvider, bfSwitchingProvider, bfSwitchingProvider3, distributionUseCaseProvider, feedbackPlayerProvider, stringProvider, 2);
    // Same class as countryDistributeViewModelProvider. Here the FlowMapping and
    // FlowDefaultMapping singletons come after paymentInstrumentUseCaseProvider2, whereas the
    // CountryFlowProviders place them after bfSwitchingProvider3.
    this.countryDistributeViewModelProvider2 = new CountryDistributeViewModelProvider(bfSwitchingProvider, paymentInstrumentUseCaseProvider, distributionSwitchingProvider, bfSwitchingProvider2, distributionUseCaseProvider, dailyCountersUseCaseProvider4, BeneficiaryInteractorFactory.Holder.INSTANCE, dailyCountersUseCaseProvider3, DistributionProviderFactory.InstanceHolder.INSTANCE, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, paymentInstrumentUseCaseProvider2, FlowMapping.InstanceHolder.INSTANCE, FlowDefaultMapping.InstanceHolder.INSTANCE, feedbackPlayerProvider, stringProvider, 1);
    // Built from the payment-instruments repository with the same trailing integer as
    // dailyCountersUseCaseProvider5, but as a DistributionUseCaseProvider, so the two are
    // different objects of different types.
    this.distributionUseCaseProvider2 = new DistributionUseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider, 29);
    this.paymentInstrumentUseCaseProvider3 = new PaymentInstrumentUseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider, 2);
    // Twenty-one dependencies and no trailing integer. It needs boxInteractorFactory2 and
    // distributionUseCaseProvider2, both assigned just above, so it cannot move earlier.
    this.syriaDistributeViewModelProvider = new SyriaDistributeViewModelProvider(analyticsSwitchingProvider, bfSwitchingProvider, paymentInstrumentUseCaseProvider, distributionSwitchingProvider, bfSwitchingProvider2, distributionUseCaseProvider, dailyCountersUseCaseProvider6, bfSwitchingProvider4, dailyCountersUseCaseProvider4, dailyCountersUseCaseProvider3, distributionUseCaseProvider2, paymentInstrumentUseCaseProvider3, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, boxInteractorFactory2, paymentInstrumentUseCaseProvider2, feedbackPlayerProvider, stringProvider);
    // Feeds boxUseCaseFactory, which only the first pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory receives.
    this.boxPiSwitchingProvider = new BoxPiSwitchingProvider(appComponent.boxPiRepositoryProvider, appComponent.remoteConfigProvider, bfSwitchingProvider3, sessionProvider, appComponent.sessionManagerProvider, 0);
    this.boxUseCaseFactory = new BoxUseCaseFactory(appComponent.paymentInstrumentsRepositoryProvider, sessionProvider, boxPiSwitchingProvider, appComponent.connectivityMonitorProvider, 1);
    // The first pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory. It is itself an input to
    // lnsDistributeViewModelFactory2, so it must be assigned before that field.
    this.lnsDistributeViewModelFactory = new pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory(bfSwitchingProvider, distributionSwitchingProvider, bfSwitchingProvider2, dailyCountersUseCaseProvider3, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, boxUseCaseFactory, feedbackPlayerProvider, stringProvider, 1);
    // The last view model provider assigned before lnsDistributeViewModelFactory2 gathers them; it
    // needs everything the Syria provider needs, plus dailyCountersUseCaseProvider5.
    this.defaultDistributeViewModelProvider = new DefaultDistributeViewModelProvider(analyticsSwitchingProvider, bfSwitchingProvider, paymentInstrumentUseCaseProvider, dailyCountersUseCaseProvider5, distributionSwitchingProvider, bfSwitchingProvider2, distributionUseCaseProvider, dailyCountersUseCaseProvider6, bfSwitchingProvider4, dailyCountersUseCaseProvider4, dailyCountersUseCaseProvider3, distributionUseCaseProvider2, paymentInstrumentUseCaseProvider3, searchFieldsProvider, appComponent.sessionManagerProvider, documentHelperProvider, sessionProvider, bfSwitchingProvider3, boxInteractorFactory2, paymentInstrumentUseCaseProvider2, feedbackPlayerProvider, stringProvider);
    // Takes countrySwitchMaps and the session together with every flow and view model provider
    // assigned above: both CountryFlowProviders, both CountryDistributeViewModelProviders, the
    // Niger, Syria and default providers, distributeViewModelFactory, switchingCountryFactory and
    // the first pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory. It has to be the last of these to be assigned.
    // countrySwitchMaps is used nowhere else in the class. It is the same class as
    // lnsDistributeViewModelFactory but built with a completely different argument list.
    this.lnsDistributeViewModelFactory2 = new pl.velvenix.wfppit.ui.countries.ps.lns.DistributeViewModelFactory(countrySwitchMaps, appComponent.sessionManagerProvider, countryFlowProvider, countryFlowProvider2, countryDistributeViewModelProvider, nigerDistributeViewModelProvider, distributeViewModelFactory, switchingCountryFactory, countryDistributeViewModelProvider2, syriaDistributeViewModelProvider, lnsDistributeViewModelFactory, defaultDistributeViewModelProvider);
    // domainProvider2 to 7 and the five SyncUseCaseFactory2 fields are built only from
    // appComponent sources and sessionProvider, and nothing later in the constructor takes them,
    // so their order relative to one another can change freely.
    this.domainProvider2 = new DomainProvider(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 12);
    this.syncUseCaseFactory2 = new SyncUseCaseFactory2(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 6);
    this.syncUseCaseFactory2b = new SyncUseCaseFactory2(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 7);
    this.domainProvider3 = new DomainProvider(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 10);
    this.domainProvider4 = new DomainProvider(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 11);
    this.domainProvider5 = new DomainProvider(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 13);
    this.domainProvider6 = new DomainProvider(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 14);
    this.domainProvider7 = new DomainProvider(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 15);
    this.syncUseCaseFactory2c = new SyncUseCaseFactory2(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 10);
    this.syncUseCaseFactory2d = new SyncUseCaseFactory2(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 8);
    this.syncUseCaseFactory2e = new SyncUseCaseFactory2(appComponent.remoteConfigProvider, appComponent.sessionManagerProvider, sessionProvider, 9);
    // The leading integer comes first; this one wraps documentHelperProvider, which must be
    // assigned earlier.
    this.syncServiceFactory2 = new SyncServiceFactory(9, documentHelperProvider);
    // Uses the BfMapping and BfDefaultMapping singletons. zwSwitchingProvider is built the same
    // way but with the PrinoNor pair, and both share domainProvider and settingsProvider.
    this.cardsDistributionInteractorFactory = new CardsDistributionInteractorFactory(appComponent.countryInstrumentsUseCaseProvider, appComponent.countryCountersListProvider, appComponent.countryInstrumentsListProvider, appComponent.sessionManagerProvider, domainProvider, BfMapping.InstanceHolder.INSTANCE, BfDefaultMapping.InstanceHolder.INSTANCE, sessionProvider, appComponent.syncStateProvider, 0);
    // Built from appComponent.countryDistributionStatusProvider rather than from a repository
    // provider.
    this.paymentInstrumentUseCaseProvider4 = new PaymentInstrumentUseCaseProvider(appComponent.countryDistributionStatusProvider, 14);
    this.syncServiceFactory3 = new SyncServiceFactory(10, stringProvider);
    this.distributionUseCaseProvider3 = new DistributionUseCaseProvider(appComponent.disbursementBatchesRepositoryProvider, 23);
    // Built on documentHelperProvider, the scoped provider, rather than on a repository.
    this.paymentInstrumentUseCaseProvider5 = new PaymentInstrumentUseCaseProvider(documentHelperProvider, 17);
    // Takes the region instrument providers where cardsDistributionInteractorFactory takes the
    // country ones, shares its countryCountersListProvider, and, unlike it, has no sessionProvider
    // argument.
    this.zwSwitchingProvider = new pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.SwitchingProvider(appComponent.regionInstrumentsUseCaseProvider, appComponent.countryCountersListProvider, appComponent.regionInstrumentsListProvider, appComponent.sessionManagerProvider, domainProvider, PrinoNor.InstanceHolder.INSTANCE, ZwDefaultMapping.InstanceHolder.INSTANCE, appComponent.syncStateProvider, 0);
    // The final assignment. Java requires every blank final field to be assigned by the end of the
    // constructor, so a new field needs its assignment added somewhere in this body, after
    // whatever it reads.
    this.syncServiceFactory4 = new SyncServiceFactory(14, appComponent.regionDistributionStatusProvider);
  }

  /**
   * The AndroidInjector entry point. The work is done in injectMainActivity, and the activity it
   * returns is discarded here.
   */
  @Override
  public final void inject(MainActivity arg0) {
    injectMainActivity(arg0);
  }

  /**
   * Fills the activity's fields in a fixed sequence, reading most values from appComponent
   * providers at the moment of injection. Each value is fetched once, and the activity keeps the
   * objects it got then, even if a provider would hand out different ones later.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // Built per injection: each call to inject produces a new dispatching injector over a freshly
    // filled factory map.
    instance.androidInjector = activityInjector();
    // Several activity field names differ from the providers they are filled from:
    // userSessionReader from the session manager, loginApiHelper from the endpoint resolver,
    // officeHelper from the authorization handler. This method is the only place that pairs them.
    instance.userSessionReader = appComponent.sessionManagerProvider.get();
    instance.loginApiHelper = appComponent.endpointResolverProvider.get();
    instance.officeHelper = appComponent.authorizationHandlerProvider.get();
    // Not fetched from a provider. It is a new ViewModelFactory from mainViewModelProvider, whose
    // lazy wrapper builds the view model only on its first use.
    instance.vmFactory = mainViewModelProvider();
    instance.logoutHelper = appComponent.logoutHelperProvider.get();
    instance.networkStatusHelper = appComponent.connectivityMonitorProvider.get();
    instance.workManager = appComponent.workManagerProvider.get();
    instance.appEnvironmentHelper = appComponent.appEnvironmentHelper.get();
    // localeHelper is filled from appComponent.mainPreferencesProvider, the same source that
    // analyticsProvider is built from.
    instance.localeHelper = appComponent.mainPreferencesProvider.get();
    // Built by sessionProvider from the session at injection: a CountrySessionConfig of that moment, like the ones
    // that the flow and view model providers get from that provider.
    instance.configuration = sessionProvider.get();
    // Constructed here rather than provided: each injection gets a new CountryNavGraphProvider,
    // given the session manager object returned at this moment.
    instance.flowNavDirectionProvider = new CountryNavGraphProvider(appComponent.sessionManagerProvider.get());
    instance.firebaseRemoteConfigHelper = appComponent.firebaseRemoteConfigHelper.get();
    instance.bottomNavigationObserver = appComponent.bottomNavigationObserver.get();
    return instance;
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call. That injector looks up a screen's
   * factory by the exact runtime class name of the object passed to it, so a subclass of a
   * registered screen, or any class missing from this map, finds nothing, and dagger.android
   * throws IllegalArgumentException when inject is called for it.
   */
  public final DispatchingAndroidInjector<Object> activityInjector() {
    // The expected-size argument only presizes the LinkedHashMap so it does not need to grow while
    // being filled; it sets no limit on the number of entries.
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(223);
    // The two activity entries use factories held by appComponent; every entry after them uses a
    // factory field of this component.
    map.put(MainActivity.class, appComponent.mainActivityInjectorFactory);
    map.put(LoginActivity.class, appComponent.loginActivityInjectorFactory);
    // Each put maps a screen, fragment or dialog class to the provider in the field of matching
    // name. Putting the same class twice would keep only the later provider, since Map.put
    // replaces the value of an existing key.
    map.put(DistributeCardsBeneficiaryScreen.class, distributeCardsBeneficiaryScreenSubcomponentFactory);
    map.put(DistributePinsBeneficiaryScreen.class, distributePinsBeneficiaryScreenSubcomponentFactory);
    map.put(ConfirmationScreen.class, confirmationScreenSubcomponentFactory);
    map.put(EligibilityCheckBeneficiaryScreen.class, eligibilityCheckBeneficiaryScreenSubcomponentFactory);
    map.put(FinalCheckBeneficiaryScreen.class, finalCheckBeneficiaryScreenSubcomponentFactory);
    map.put(ReportAsLostBeneficiaryScreen.class, reportAsLostBeneficiaryScreenSubcomponentFactory);
    map.put(CardsScreen.class, cardsScreenSubcomponentFactory);
    map.put(ForDistributionScreen.class, forDistributionScreenSubcomponentFactory);
    map.put(DistributedScreen.class, distributedScreenSubcomponentFactory);
    map.put(ReturnedScreen.class, returnedScreenSubcomponentFactory);
    map.put(FoodDistributionManageScreen.class, foodDistributionManageScreenSubcomponentFactory);
    map.put(SRFCardsHeldDetailsScreen.class, srfCardsHeldDetailsScreenSubcomponentFactory);
    map.put(SRFReportBoxScreen.class, srfReportBoxScreenSubcomponentFactory);
    map.put(SRFReportCardScreen.class, srfReportCardScreenSubcomponentFactory);
    map.put(DistributeScreen.class, distributeScreenSubcomponentFactory);
    map.put(ScanResultFragment.class, scanResultFragmentSubcomponentFactory);
    /* set aside until its screen joins the build:
    map.put(DistributeScreen2.class, distributeScreen2SubcomponentFactory);
    */
    map.put(HomeScreen.class, homeScreenSubcomponentFactory);
    map.put(ChooseTypeScreen.class, chooseTypeScreenSubcomponentFactory);
    map.put(ChooseSiteDialog.class, chooseSiteDialogSubcomponentFactory);
    map.put(ChooseDocumentDialog.class, chooseDocumentDialogSubcomponentFactory);
    map.put(ChooseOfficeDialog.class, chooseOfficeDialogSubcomponentFactory);
    map.put(EnterDigitsScreen.class, enterDigitsScreenSubcomponentFactory);
    map.put(SearchByScreen.class, searchByScreenSubcomponentFactory);
    map.put(SearchByCollectorScreen.class, searchByCollectorScreenSubcomponentFactory);
    map.put(ModifyIdScreen.class, modifyIdScreenSubcomponentFactory);
    map.put(AddWitnessScreen.class, addWitnessScreenSubcomponentFactory);
    map.put(WitnessesListScreen.class, witnessesListScreenSubcomponentFactory);
    map.put(UniqueIdentifierScreen.class, uniqueIdentifierScreenSubcomponentFactory);
    map.put(AddCollectorScreen.class, addCollectorScreenSubcomponentFactory);
    map.put(SelectCollectorScreen.class, selectCollectorScreenSubcomponentFactory);
    map.put(DistributeScannerScreen.class, distributeScannerScreenSubcomponentFactory);
    map.put(BeneficiaryIdentificationScreen.class, beneficiaryIdentificationScreenSubcomponentFactory);
    map.put(AddReturnScannerScreen.class, addReturnScannerScreenSubcomponentFactory);
    map.put(AddReturnNFCScannerScreen.class, addReturnNFCScannerScreenSubcomponentFactory);
    map.put(UndoDistributionScreen.class, undoDistributionScreenSubcomponentFactory);
    map.put(AddCardsScreen.class, addCardsScreenSubcomponentFactory);
    map.put(ChangeSiteScreen.class, changeSiteScreenSubcomponentFactory);
    map.put(ReturnCardsScreen.class, returnCardsScreenSubcomponentFactory);
    map.put(ReturnedDetailsScreen.class, returnedDetailsScreenSubcomponentFactory);
    map.put(CardDetailsScreen.class, cardDetailsScreenSubcomponentFactory);
    map.put(ForDistributionBoxDetailsScreen.class, forDistributionBoxDetailsScreenSubcomponentFactory);
    map.put(SRFCardsScreen.class, srfCardsScreenSubcomponentFactory);
    map.put(SRFScannerScreen.class, srfScannerScreenSubcomponentFactory);
    map.put(SRFHandOverScreen.class, srfHandOverScreenSubcomponentFactory);
    map.put(SRFAddCardsScreen.class, srfAddCardsScreenSubcomponentFactory);
    map.put(SRFCardsHeldScreen.class, srfCardsHeldScreenSubcomponentFactory);
    map.put(SRFHandedOverScreen.class, srfHandedOverScreenSubcomponentFactory);
    map.put(SRFHandedOverDetailsScreen.class, srfHandedOverDetailsScreenSubcomponentFactory);
    map.put(SRFReceiveCardsScreen.class, srfReceiveCardsScreenSubcomponentFactory);
    map.put(SRFReceiveCardsDetailsScreen.class, srfReceiveCardsDetailsScreenSubcomponentFactory);
    map.put(SRFDenyCardsScreen.class, srfDenyCardsScreenSubcomponentFactory);
    map.put(VerificationScreen.class, verificationScreenSubcomponentFactory);
    map.put(VerificationScannerScreen.class, verificationScannerScreenSubcomponentFactory);
    map.put(JalsaRoInitialScreen.class, jalsaRoInitialScreenSubcomponentFactory);
    map.put(JalsaRoScreen.class, jalsaRoScreenSubcomponentFactory);
    map.put(MeshDisconnectedDialog.class, meshDisconnectedDialogSubcomponentFactory);
    map.put(MeshSearchHubDialog.class, meshSearchHubDialogSubcomponentFactory);
    map.put(MeshNoDevicesFoundDialog.class, meshNoDevicesFoundDialogSubcomponentFactory);
    map.put(MeshPermissionsDialog.class, meshPermissionsDialogSubcomponentFactory);
    map.put(BFCardsDistributionVerifyMethodScreen.class, bfCardsDistributionVerifyMethodScreenSubcomponentFactory);
    map.put(BFDocumentScannerScreen.class, bfDocumentScannerScreenSubcomponentFactory);
    map.put(BFHouseholdScannerScreen.class, bfHouseholdScannerScreenSubcomponentFactory);
    map.put(BFCardVerificationScreen.class, bfCardVerificationScreenSubcomponentFactory);
    map.put(BFCardScannerScreen.class, bfCardScannerScreenSubcomponentFactory);
    map.put(BFCardVerificationSuccessScreen.class, bfCardVerificationSuccessScreenSubcomponentFactory);
    map.put(BFCardsDistributionConfirmationScreen.class, bfCardsDistributionConfirmationScreenSubcomponentFactory);
    map.put(BFSearchByNameScreen.class, bfSearchByNameScreenSubcomponentFactory);
    map.put(BFDocumentVerificationScreen.class, bfDocumentVerificationScreenSubcomponentFactory);
    // One of the six lambda providers. Each lookup makes the dispatching injector call get and
    // receive a new factory object. The ET food final-check scanner, JO verification confirmation,
    // MZ SIM-cards beneficiary, NS pins scanner and TD food confirmation entries work the same
    // way.
    map.put(BFCollectorIdMissingScreen.class, bfCollectorIdMissingScreenSubcomponentFactory);
    map.put(BFAddWitnessScreen.class, bfAddWitnessScreenSubcomponentFactory);
    map.put(BFAddEditIdScreen.class, bfAddEditIdScreenSubcomponentFactory);
    map.put(BFSelectHouseholdScreen.class, bfSelectHouseholdScreenSubcomponentFactory);
    map.put(CDDistributeScreen.class, cdDistributeScreenSubcomponentFactory);
    map.put(CDSearchByScreen.class, cdSearchByScreenSubcomponentFactory);
    map.put(CDSearchByCollectorScreen.class, cdSearchByCollectorScreenSubcomponentFactory);
    map.put(CDChooseBeneficiaryScreen.class, cdChooseBeneficiaryScreenSubcomponentFactory);
    map.put(CDDistributeScannerScreen.class, cdDistributeScannerScreenSubcomponentFactory);
    map.put(CDModifyIdScreen.class, cdModifyIdScreenSubcomponentFactory);
    map.put(CDAddWitnessScreen.class, cdAddWitnessScreenSubcomponentFactory);
    map.put(CDWitnessesListScreen.class, cdWitnessesListScreenSubcomponentFactory);
    map.put(CDDistributeCardsBeneficiaryScreen.class, cdDistributeCardsBeneficiaryScreenSubcomponentFactory);
    map.put(CDConfirmationScreen.class, cdConfirmationScreenSubcomponentFactory);
    map.put(CGVerificationScreen.class, cgVerificationScreenSubcomponentFactory);
    map.put(CGVerificationAddCommentDialog.class, cgVerificationAddCommentDialogSubcomponentFactory);
    map.put(CGScannerScreen.class, cgScannerScreenSubcomponentFactory);
    map.put(CGVerificationConfirmationScreen.class, cgVerificationConfirmationScreenSubcomponentFactory);
    map.put(ETFoodDistributionScannerScreen.class, etFoodDistributionScannerScreenSubcomponentFactory);
    map.put(ETFoodDistributionScreen.class, etFoodDistributionScreenSubcomponentFactory);
    map.put(ETFoodDistributionChooseCollectorDialog.class, etFoodDistributionChooseCollectorDialogSubcomponentFactory);
    map.put(ETFoodDistributionEditScreen.class, etFoodDistributionEditScreenSubcomponentFactory);
    map.put(ETFoodDistributionConfirmationScreen.class, etFoodDistributionConfirmationScreenSubcomponentFactory);
    map.put(ETFoodFinalCheckConfirmationScreen.class, etFoodFinalCheckConfirmationScreenSubcomponentFactory);
    map.put(ETFoodFinalCheckScannerScreen.class, etFoodFinalCheckScannerScreenSubcomponentFactory);
    map.put(ETFoodFinalCheckScreen.class, etFoodFinalCheckScreenSubcomponentFactory);
    map.put(ETFoodFinalCheckChooseCollectorDialog.class, etFoodFinalCheckChooseCollectorDialogSubcomponentFactory);
    map.put(ETRationDistributionVerifyMethodScreen.class, etRationDistributionVerifyMethodScreenSubcomponentFactory);
    map.put(ETRationDistributionScannerScreen.class, etRationDistributionScannerScreenSubcomponentFactory);
    map.put(ETRationDistributionScreen.class, etRationDistributionScreenSubcomponentFactory);
    map.put(ETRationDistributionChooseCollectorDialog.class, etRationDistributionChooseCollectorDialogSubcomponentFactory);
    map.put(ETRationDistributionConfirmationScreen.class, etRationDistributionConfirmationScreenSubcomponentFactory);
    // JOVerificationScreen is served by joVerificationInjectorProvider, whose name does not follow
    // the screen name as its neighbors' names do.
    map.put(JOVerificationScreen.class, joVerificationInjectorProvider);
    map.put(JOBankCardVerificationScreen.class, joBankCardVerificationScreenSubcomponentFactory);
    map.put(JOSimCardVerificationScreen.class, joSimCardVerificationScreenSubcomponentFactory);
    map.put(JOSimCardVerificationAddCommentDialog.class, joSimCardVerificationAddCommentDialogSubcomponentFactory);
    map.put(JOScannerScreen.class, joScannerScreenSubcomponentFactory);
    map.put(JOVerificationConfirmationScreen.class, joVerificationConfirmationScreenSubcomponentFactory);
    map.put(MLDistributeScreen.class, mlDistributeScreenSubcomponentFactory);
    map.put(MLDistributeVerificationFragment.class, mlDistributeVerificationFragmentSubcomponentFactory);
    map.put(MLSearchByScreen.class, mlSearchByScreenSubcomponentFactory);
    map.put(MLSearchByCollectorScreen.class, mlSearchByCollectorScreenSubcomponentFactory);
    map.put(MLDistributeScannerScreen.class, mlDistributeScannerScreenSubcomponentFactory);
    map.put(MLModifyIdScreen.class, mlModifyIdScreenSubcomponentFactory);
    map.put(MLAddWitnessScreen.class, mlAddWitnessScreenSubcomponentFactory);
    map.put(MLWitnessesListScreen.class, mlWitnessesListScreenSubcomponentFactory);
    map.put(MLDistributeCardsBeneficiaryScreen.class, mlDistributeCardsBeneficiaryScreenSubcomponentFactory);
    map.put(MLConfirmationScreen.class, mlConfirmationScreenSubcomponentFactory);
    map.put(MLChooseDocumentDialog.class, mlChooseDocumentDialogSubcomponentFactory);
    map.put(MZModifyPhoneNumberScreen.class, mzModifyPhoneNumberScreenSubcomponentFactory);
    map.put(MZModifyPhoneNumberScannerScreen.class, mzModifyPhoneNumberScannerScreenSubcomponentFactory);
    map.put(MZEditPhoneNumberScreen.class, mzEditPhoneNumberScreenSubcomponentFactory);
    map.put(MZModifyPhoneNumberConfirmationScreen.class, mzModifyPhoneNumberConfirmationScreenSubcomponentFactory);
    map.put(MZSimCardsDistributeScreen.class, mzSimCardsDistributeScreenSubcomponentFactory);
    map.put(MZSimCardsSearchByScreen.class, mzSimCardsSearchByScreenSubcomponentFactory);
    map.put(MZSimCardsSearchByCollectorScreen.class, mzSimCardsSearchByCollectorScreenSubcomponentFactory);
    map.put(MZSimCardsAddWitnessScreen.class, mzSimCardsAddWitnessScreenSubcomponentFactory);
    map.put(MZSimCardsWitnessesListScreen.class, mzSimCardsWitnessesListScreenSubcomponentFactory);
    map.put(MZSimCardsModifyIdScreen.class, mzSimCardsModifyIdScreenSubcomponentFactory);
    map.put(MZSimCardsScannerScreen.class, mzSimCardsScannerScreenSubcomponentFactory);
    map.put(MZSimCardsBeneficiaryScreen.class, mzSimCardsBeneficiaryScreenSubcomponentFactory);
    map.put(MZSimCardsConfirmationScreen.class, mzSimCardsConfirmationScreenSubcomponentFactory);
    map.put(MZScopecardsDistributeScreen.class, mzScopecardsDistributeScreenSubcomponentFactory);
    map.put(MZScopecardsSearchByScreen.class, mzScopecardsSearchByScreenSubcomponentFactory);
    map.put(MZScopecardsSearchByCollectorScreen.class, mzScopecardsSearchByCollectorScreenSubcomponentFactory);
    map.put(MZScopecardsDistributeScannerScreen.class, mzScopecardsDistributeScannerScreenSubcomponentFactory);
    map.put(MZScopecardsModifyIdScreen.class, mzScopecardsModifyIdScreenSubcomponentFactory);
    map.put(MZScopecardsAddWitnessScreen.class, mzScopecardsAddWitnessScreenSubcomponentFactory);
    map.put(MZScopecardsWitnessesListScreen.class, mzScopecardsWitnessesListScreenSubcomponentFactory);
    map.put(MZScopecardsDistributeCardsBeneficiaryScreen.class, mzScopecardsDistributeCardsBeneficiaryScreenSubcomponentFactory);
    map.put(MZScopecardsConfirmationScreen.class, mzScopecardsConfirmationScreenSubcomponentFactory);
    map.put(NECardsDistributionVerifyMethodScreen.class, neCardsDistributionVerifyMethodScreenSubcomponentFactory);
    map.put(NEPersonalIdVerifyScannerScreen.class, nePersonalIdVerifyScannerScreenSubcomponentFactory);
    map.put(NEPersonalIdBeneficiaryScreen.class, nePersonalIdBeneficiaryScreenSubcomponentFactory);
    map.put(NEPersonalIdMultipleBeneficiariesScreen.class, nePersonalIdMultipleBeneficiariesScreenSubcomponentFactory);
    map.put(NECardsDistributionConfirmationScreen.class, neCardsDistributionConfirmationScreenSubcomponentFactory);
    map.put(NESearchByBeneficiaryNameScreen.class, neSearchByBeneficiaryNameScreenSubcomponentFactory);
    map.put(NESearchByCollectorScreen.class, neSearchByCollectorScreenSubcomponentFactory);
    map.put(NESearchByAddWitnessScreen.class, neSearchByAddWitnessScreenSubcomponentFactory);
    map.put(NESearchByWitnessesListScreen.class, neSearchByWitnessesListScreenSubcomponentFactory);
    map.put(NESearchByModifyIdScreen.class, neSearchByModifyIdScreenSubcomponentFactory);
    map.put(NESearchByBeneficiaryScreen.class, neSearchByBeneficiaryScreenSubcomponentFactory);
    map.put(NESearchByScannerScreen.class, neSearchByScannerScreenSubcomponentFactory);
    map.put(NGDistributeScreen.class, ngDistributeScreenSubcomponentFactory);
    map.put(NGDistributeDocumentsFragment.class, ngDistributeDocumentsFragmentSubcomponentFactory);
    /* set aside until its screen joins the build:
    map.put(NGBeneficiaryIdentificationScreen.class, ngBeneficiaryIdentificationScreenSubcomponentFactory);
    */
    map.put(NGDistributePinsBeneficiaryScreen.class, ngDistributePinsBeneficiaryScreenSubcomponentFactory);
    map.put(NGDistributeCardsBeneficiaryScreen.class, ngDistributeCardsBeneficiaryScreenSubcomponentFactory);
    map.put(NGDistributeScannerScreen.class, ngDistributeScannerScreenSubcomponentFactory);
    map.put(NGEnterDigitsScreen.class, ngEnterDigitsScreenSubcomponentFactory);
    map.put(NGConfirmationScreen.class, ngConfirmationScreenSubcomponentFactory);
    map.put(NSCardsDistributionScreen.class, nsCardsDistributionScreenSubcomponentFactory);
    map.put(NSDistributionScannerScreen.class, nsDistributionScannerScreenSubcomponentFactory);
    map.put(NSCardsDistributionBeneficiaryScreen.class, nsCardsDistributionBeneficiaryScreenSubcomponentFactory);
    map.put(NSCardsDistributionConfirmationScreen.class, nsCardsDistributionConfirmationFactoryProvider);
    map.put(NSPinsDistributionScreen.class, nsPinsDistributionScreenSubcomponentFactory);
    map.put(NSPinsDistributionScannerScreen.class, nsPinsDistributionScannerScreenSubcomponentFactory);
    map.put(NSPinsDistributionScanPinScreen.class, nsPinsDistributionScanPinScreenSubcomponentFactory);
    map.put(NSPinsDistributionScanCardScreen.class, nsPinsDistributionScanCardScreenSubcomponentFactory);
    map.put(NSPinsDistributionConfirmationScreen.class, nsPinsDistributionConfirmationScreenSubcomponentFactory);
    map.put(PSFoodDistributionByPersonalIdScreen.class, psFoodDistributionByPersonalIdScreenSubcomponentFactory);
    map.put(PSFoodDistributionBasketScreen.class, psFoodDistributionBasketScreenSubcomponentFactory);
    map.put(PSFoodDistributionChooseCollectorDialog.class, psFoodDistributionChooseCollectorDialogSubcomponentFactory);
    map.put(PSFoodDistributionConfirmationScreen.class, psFoodDistributionConfirmationScreenSubcomponentFactory);
    map.put(PSFoodDistributionNewBeneficiaryScreen.class, psFoodDistributionNewBeneficiaryScreenSubcomponentFactory);
    map.put(PSChooseSubFlowScreen.class, psChooseSubFlowScreenSubcomponentFactory);
    map.put(PSLNSDistributionByPersonalIdScreen.class, pslnsDistributionByPersonalIdScreenSubcomponentFactory);
    map.put(PSLNSDistributionAddCollectorScreen.class, pslnsDistributionAddCollectorScreenSubcomponentFactory);
    map.put(PSLNSDistributionBasketScreen.class, pslnsDistributionBasketScreenSubcomponentFactory);
    map.put(PSLNSDistributionEditBasketScreen.class, pslnsDistributionEditBasketScreenSubcomponentFactory);
    map.put(PSLNSDistributionConfirmationScreen.class, pslnsDistributionConfirmationScreenSubcomponentFactory);
    map.put(SYScopecardsDistributionScreen.class, syScopecardsDistributionScreenSubcomponentFactory);
    map.put(SYScopecardsDistributionScannerScreen.class, syScopecardsDistributionScannerScreenSubcomponentFactory);
    map.put(SYScopecardsDistributionBeneficiaryScreen.class, syScopecardsDistributionBeneficiaryScreenSubcomponentFactory);
    map.put(SYScopecardsDistributionConfirmationScreen.class, syScopecardsDistributionConfirmationScreenSubcomponentFactory);
    map.put(ZWCardsDistributionVerifyMethodScreen.class, zwCardsDistributionVerifyMethodScreenSubcomponentFactory);
    map.put(ZWDocumentScannerScreen.class, zwDocumentScannerScreenSubcomponentFactory);
    map.put(ZWCardVerificationScreen.class, zwCardVerificationScreenSubcomponentFactory);
    map.put(ZWCardScannerScreen.class, zwCardScannerScreenSubcomponentFactory);
    map.put(ZWCardVerificationSuccessScreen.class, zwCardVerificationSuccessScreenSubcomponentFactory);
    map.put(ZWCardsDistributionConfirmationScreen.class, zwCardsDistributionConfirmationScreenSubcomponentFactory);
    map.put(ZWSearchByNameScreen.class, zwSearchByNameScreenSubcomponentFactory);
    // ZWDocumentVerificationScreen maps to zwDocumentVerificationProvider, the one ZW field whose
    // name drops both Screen and Factory.
    map.put(ZWDocumentVerificationScreen.class, zwDocumentVerificationProvider);
    map.put(ZWCollectorIdMissingScreen.class, zwCollectorIdMissingScreenSubcomponentFactory);
    map.put(ZWAddWitnessScreen.class, zwAddWitnessScreenSubcomponentFactory);
    map.put(ZWSelectHouseholdScreen.class, zwSelectHouseholdScreenSubcomponentFactory);
    map.put(ZWAddEditIdScreen.class, zwAddEditIdScreenSubcomponentFactory);
    map.put(TDDistributeScreen.class, tdDistributeScreenSubcomponentFactory);
    map.put(TDDistributeFragment.class, tdDistributeFragmentSubcomponentFactory);
    map.put(TDSearchByScreen.class, tdSearchByScreenSubcomponentFactory);
    map.put(TDSearchByCollectorScreen.class, tdSearchByCollectorScreenSubcomponentFactory);
    map.put(TDDistributeScannerScreen.class, tdDistributeScannerScreenSubcomponentFactory);
    map.put(TDModifyIdScreen.class, tdModifyIdScreenSubcomponentFactory);
    map.put(TDAddWitnessScreen.class, tdAddWitnessScreenSubcomponentFactory);
    map.put(TDWitnessesListScreen.class, tdWitnessesListScreenSubcomponentFactory);
    map.put(TDDistributeCardsBeneficiaryScreen.class, tdDistributeCardsBeneficiaryScreenSubcomponentFactory);
    map.put(TDConfirmationScreen.class, tdConfirmationScreenSubcomponentFactory);
    map.put(TDFoodDistributionScreen.class, tdFoodDistributionScreenSubcomponentFactory);
    map.put(TDFoodDistributionScannerScreen.class, tdFoodDistributionScannerScreenSubcomponentFactory);
    map.put(TDFoodDistributionBasketScreen.class, tdFoodDistributionBasketScreenSubcomponentFactory);
    map.put(TDFoodDistributionConfirmationScreen.class, tdFoodDistributionConfirmationScreenSubcomponentFactory);
    map.put(RedemptionCardsScreen.class, redemptionCardsScreenSubcomponentFactory);
    map.put(RedeemedScreen.class, redeemedScreenSubcomponentFactory);
    map.put(RedemptionScreen.class, redemptionScreenSubcomponentFactory);
    map.put(RedemptionScannerScreen.class, redemptionScannerScreenSubcomponentFactory);
    map.put(RedemptionConfirmationScreen.class, redemptionConfirmationScreenSubcomponentFactory);
    map.put(CheckBeneficiaryScreen.class, checkBeneficiaryScreenSubcomponentFactory);
    map.put(ChooseHouseholdIdScreen.class, chooseHouseholdIdScreenSubcomponentFactory);
    map.put(SelectHouseholdIdScreen.class, selectHouseholdIdScreenSubcomponentFactory);
    map.put(NoAccessScreen.class, noAccessScreenSubcomponentFactory);
    map.put(SecurityRequirementScreen.class, securityRequirementScreenSubcomponentFactory);
    // The last entry. A screen class that has no put in this method cannot be injected through the
    // injector this method returns.
    map.put(LockedScreen.class, lockedScreenSubcomponentProvider);
    // The map always holds entries at this point, so the unmodifiable view is what gets passed on.
    // It wraps the same LinkedHashMap, which nothing else in this class keeps after the method
    // returns.
    Map classKeyedFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    // No string-keyed factories are registered, so every lookup depends on the class-keyed map.
    Map stringKeyedFactories = Collections.emptyMap();
    // dagger.android merges both maps into one keyed by class name when it creates the injector,
    // so two class entries that share a name would collide there.
    return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
  }

  /**
   * Returns a new ViewModelFactory on each call. DoubleCheck.lazy defers the work:
   * mainActivityViewModelProvider is not asked for anything until get is first called on the Lazy,
   * and later gets on that same Lazy return the cached view model.
   */
  public final ViewModelFactory<MainActivityViewModel> mainViewModelProvider() {
    // A new Lazy on every call, so ViewModelFactory objects from two separate calls do not share a
    // cached view model.
    return new ViewModelFactory<MainActivityViewModel>(DoubleCheck.lazy(mainActivityViewModelProvider));
  }
}
