/*
 * Future transform that turns an incoming Surface into a SurfaceConsumer linked to the completer.
 * It acquires the completer first; a SurfaceClosedException there ends the transform with a failed
 * future, and no consumer is built. Otherwise it builds the consumer from the surface, the stored
 * image format, the output spec's size and the two stored callbacks. It registers a listener on
 * the consumer's close future, links the consumer to the completer, and returns an already
 * completed future of it.
 */
package camera.surface;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.i_2;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.SurfaceRequest;

import com.google.common.util.concurrent.ListenableFuture;

import checks.StateChecks;
import executors.DirectExecutor;
import executors.ExecutorProvider;
import futures.FutureTransform;
import futures.FutureUtils;
import futures.ResolvedFutures;

public final class SurfaceRequestTransform implements FutureTransform {
    public final QuestionnaireFragment cameraController;
    public final QuestionnaireFragment.Completer completer;
    public final int imageFormat;
    public final i_2 imageCallback;
    public final SurfaceRequest.a_2 surfaceCallback;

    public SurfaceRequestTransform(QuestionnaireFragment questionnaireFragment, QuestionnaireFragment.Completer completer, int i, i_2 i_2Var, SurfaceRequest.a_2 a_2Var) {
        this.cameraController = questionnaireFragment;
        this.completer = completer;
        this.imageFormat = i;
        this.imageCallback = i_2Var;
        this.surfaceCallback = a_2Var;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        QuestionnaireFragment.Completer completer = this.completer;
        Surface surface = (Surface) obj;
        QuestionnaireFragment cameraController = this.cameraController;
        // Acquiring before anything else means a closed surface short-circuits before any consumer
        // exists or gets linked.
        try {
            completer.acquire();
        } catch (DeferrableSurface.SurfaceClosedException e) {
            return new ResolvedFutures.FailedFuture<>(e);
        }
        // The size is read from the controller's output spec on each apply, not captured at
        // construction.
        Size size = cameraController.outputSpec.getSize();
        int imageFormat = this.imageFormat;
        i_2 imageCallback = this.imageCallback;
        SurfaceRequest.a_2 surfaceCallback = this.surfaceCallback;
        SurfaceConsumer consumer = new SurfaceConsumer(surface, imageFormat, size, imageCallback, surfaceCallback);
        com.google.android.material.bottomappbar.a_2 listener = new com.google.android.material.bottomappbar.a_2(completer, 1);
        DirectExecutor executor = ExecutorProvider.directExecutor();
        // The direct executor runs the listener on whichever thread completes the close future.
        consumer.closeFuture.addListener(listener, executor);
        // A completer can hold one consumer; a second apply on the same completer fails this
        // check.
        StateChecks.checkState(completer.consumer == null, "Consumer can only be linked once.");
        completer.consumer = consumer;
        // The consumer is already built, so the returned future is complete and callers need not
        // wait.
        return FutureUtils.immediate(consumer);
    }
}
