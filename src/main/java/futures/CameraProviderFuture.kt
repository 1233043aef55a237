package futures

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/** The pending camera provider that ProcessCameraProvider.getInstance gives. */
typealias CameraProviderFuture = ListenableFuture<ProcessCameraProvider>
