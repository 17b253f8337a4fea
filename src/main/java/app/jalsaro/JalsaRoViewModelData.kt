package app.jalsaro

import pl.velvenix.wfppit.mvvm.BaseViewModelData

/**
 * The initial state is the default JalsaRoInitialData(), which is not loading.
 */
public class JalsaRoViewModelData : BaseViewModelData<JalsaRoInitialData>(JalsaRoInitialData())
