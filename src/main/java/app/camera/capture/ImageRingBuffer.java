/*
 * Keeps up to three recent camera frames whose capture metadata shows settled focus, exposure and
 * white balance, and closes every other frame. enqueue filters each incoming ImageProxy and pushes
 * accepted frames onto the head of the deque under the shared lock. Once the deque is full,
 * enqueue evicts the frame at the tail. removeOldest takes the same lock, so both methods can be
 * called from different threads; the nested call from enqueue works because Java monitors are
 * reentrant.
 */
package app.camera.capture;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureResult;

import imageinfo.CaptureResultInfo;

import support.RingBufferCallback;

import java.util.ArrayDeque;

public final class ImageRingBuffer {
    public final ArrayDeque<ImageProxy> buffer;
    public final int capacity;
    public final RingBufferCallback listener;
    public final Object lock = new Object();

    public ImageRingBuffer(RingBufferCallback listener) {
        this.capacity = 3;
        this.buffer = new ArrayDeque<>(3);
        this.listener = listener;
    }

    /**
     * Removes from the tail, which holds the oldest frame because new frames are added at the
     * head. ArrayDeque throws NoSuchElementException when empty, and the caller becomes
     * responsible for closing the returned frame.
     */
    public final Object removeOldest() {
        Object removeLast;
        synchronized (this.lock) {
            removeLast = this.buffer.removeLast();
        }
        return removeLast;
    }

    public final void enqueue(ImageProxy image) {
        Object removed = null;
        ImageInfo imageInfo = image.b0();
        CameraCaptureResult captureResult = null;
        // A frame whose ImageInfo carries no capture result leaves captureResult null and is
        // rejected by the check below.
        if (imageInfo instanceof CaptureResultInfo) {
            captureResult = ((CaptureResultInfo) imageInfo).captureResult;
        }
        // Only frames with settled focus, exposure and white balance are kept
        if (captureResult == null || (captureResult.e() != CameraCaptureMetaData$AfState.LOCKED_FOCUSED && captureResult.e() != CameraCaptureMetaData$AfState.PASSIVE_FOCUSED) || captureResult.g() != CameraCaptureMetaData$AeState.CONVERGED || captureResult.f() != CameraCaptureMetaData$AwbState.CONVERGED) {
            // A rejected frame never enters the deque, so it is closed here or nothing would
            // release it.
            image.close();
            return;
        }
        synchronized (this.lock) {
            // With capacity 3, three accepted frames give [f3, f2, f1]. A fourth evicts f1 and
            // leaves [f4, f3, f2].
            if (this.buffer.size() >= this.capacity) {
                removed = removeOldest();
            }
            this.buffer.addFirst(image);
        }
        RingBufferCallback callback = this.listener;
        // The evicted frame is closed after the lock is released. When nothing was evicted there
        // is nothing to close.
        if (removed == null) {
            return;
        }
        ((ImageProxy) removed).close();
    }
}
