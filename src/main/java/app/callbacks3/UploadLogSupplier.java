/*
 * Returns one of two log strings when invoked. Kind 0 prints a SystemFile upload payload; any
 * other kind reads the brightness slider value from a CardBinding.
 */
package app.callbacks3;

import com.jalletia.one.system.model.SystemFile;

import kotlin.jvm.functions.Function0;

import ui.binding.CardBinding;

public final class UploadLogSupplier implements Function0 {
    public final int kind;
    public final Object subject;

    public UploadLogSupplier(Object subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "uploadPictureToBackend: data = " + ((SystemFile) this.subject);
            default:
                // The slider value is read at invoke time, so the line shows the value current at
                // that moment.
                return "updateDetails: sliderBrightness.value = " + ((CardBinding) this.subject).getSliderBrightness().getValue();
        }
    }
}
