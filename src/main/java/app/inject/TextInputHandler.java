/*
 * Receives a picked avatar path: logs it through an AvatarPathLogSupplier, stores it on the edit
 * fragment and loads the avatar when the path is non-empty.
 */
package app.inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextInputHandler implements Function1 {
    public final ProfileEditFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String path = (String) obj;
        ProfileEditFragment profileEditFragment = this.fragment;
        profileEditFragment.getResultHolder().log(new AvatarPathLogSupplier(path, 0));
        profileEditFragment.setPhotoPath(path);
        // Null or empty paths are still logged and stored, but nothing is loaded.
        if (path != null && path.length() != 0) {
            profileEditFragment.loadAvatar(path);
        }
        return Unit.INSTANCE;
    }

    public TextInputHandler(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }
}
