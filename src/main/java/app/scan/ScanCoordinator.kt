package app.scan

import app.cyneza.ui2.MobileAccessFragment
import app.inject.FragmentTargetCallback

/** The fragment that receives the barcode scanner's result: the access tab (as DispatchCallback's scan branch). */
typealias ScanCoordinator = MobileAccessFragment

/** The scanned text's handler of the access tab: it switches to the scanned account (FragmentTargetCallback kind 1). */
fun ScanResultCallback(coordinator: ScanCoordinator): (String) -> Unit = FragmentTargetCallback(coordinator, 1)
