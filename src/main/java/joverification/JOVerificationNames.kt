package joverification

/** Other names the code uses for the JO verification classes. */
typealias JOVerificationState = state.JOVerificationState
typealias JOBankCardState = state.JOBankCardState
typealias JOVerificationFlowDependency = interactors.GetVerifyButtonTitleInteractor
