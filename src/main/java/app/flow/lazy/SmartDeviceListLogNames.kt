package app.flow.lazy

// The names FetchSmartDevicesAction gives the log messages of the smart-device list flow, joined
// to the classes of this package that write those messages (same arguments, kind 0).

/** "getSmartDeviceListInfo: initialResult = ..." */
typealias BookingDetailsAdapter = TaggedSeasonFunction

/** "getSmartDeviceListInfo: devices = ..." */
typealias CircularsListFragment = SmartDevicesLogSupplier

/** "getSmartDeviceListInfo: Flow started. (hub = ...)" */
typealias BaseFragment4 = SwitchLogMessage

/** "getSmartDeviceListInfo: Flow completed. (hub = ...)" */
typealias CompletionKeyEvent = FlowStepLogMessage

/** "getSmartDeviceListInfo: Merged flow started." */
typealias QuestionnaireFragment = MergedFlowLogMessage

/** "getSmartDeviceListInfo: Merged flow completed." */
typealias CompletionEvent = FlowCompletedLogMessage

/** "getSmartDeviceListInfo: mergedDbs = ..." */
typealias BaseFragment6 = FlowLogSupplier

/** "getSmartDeviceListInfo: collectLatest: info = ..." */
typealias HideSheetCoroutine = MultiLogMessage

/** "getSmartDeviceListInfo: result = ..." */
typealias ContactFragment = ResponseLogMessage
