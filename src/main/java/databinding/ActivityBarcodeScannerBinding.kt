package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/** The views of layout activity_barcode_scanner that BarcodeScannerActivity keeps. */
class ActivityBarcodeScannerBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val buttonClose: MaterialButton,
    @JvmField val buttonPin: MaterialButton,
    @JvmField val buttonTorch: MaterialButton,
    @JvmField val buttonUpload: MaterialButton,
    @JvmField val decoratedBarcodeView: DecoratedBarcodeView,
    @JvmField val flowHeader: Flow,
    @JvmField val textViewHeader: TextView,
    @JvmField val textViewPrompt: TextView,
    @JvmField val viewFinder: ImageView,
)
