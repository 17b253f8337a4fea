/*
 * Lets one class stand for two suspend DAO calls, chosen by selector when invoke runs.
 */
package pl.velvenix.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import pl.velvenix.wfppit.data.db.dao.BeneficiaryDaoImpl;

/**
 * This takes only the continuation. No argument is passed to the calls.
 */
public final class DaoDelegateFunction implements Function1 {
  public final int selector;
  public final Object receiver;

  public DaoDelegateFunction(int selector, Object receiver) {
    this.selector = selector;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke(Object continuation) {
    int selector = this.selector;
    Object receiver = this.receiver;
    // Selector 0 runs deleteAll on a BeneficiaryHouseholdDao. Any other value, not just 1, runs
    // getAllBeneficiaries on a BeneficiaryDaoImpl. The receiver is cast to match, so a mismatched
    // pair throws ClassCastException.
    switch (selector) {
      case 0:
        {
          BeneficiaryHouseholdDao householdDao = (BeneficiaryHouseholdDao) receiver;
          Continuation completion = (Continuation) continuation;
          // getClass on a null receiver throws NullPointerException here, before the DAO call
          // starts.
          householdDao.getClass();
          return BeneficiaryDao.DefaultImpls.deleteAll(householdDao, completion);
        }
      default:
        {
          BeneficiaryDaoImpl beneficiaryDao = (BeneficiaryDaoImpl) receiver;
          Continuation completion = (Continuation) continuation;
          beneficiaryDao.getClass();
          return beneficiaryDao.getAllBeneficiaries(completion);
        }
    }
  }
}
