/*
 * Kotlin one-argument handler with two behaviours chosen by a kind fixed at construction. Kind 0
 * reacts to each Resource from MainActivity's initialization fetch, posting log suppliers to the
 * activity's action queue by status and then running a profile check. Any other kind takes a
 * tapped image index from an event details fragment and navigates to a photo gallery with the
 * event's banner paths. Casts of target and secondary happen inside invoke, so wrong types fail
 * only when called.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.one.config.model.InitializationResponse;
import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.system.model.SystemFile;
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;
import com.jalletia.one.view.fragment.community.events.PhotoGalleryRoute;
import com.jalletia.one.view.fragment.community.events.ViewImageLogMessage;
import rx.EventChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;

public final class ResourceStateHandler implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    /**
     * Second captured object, a ProfileCheckAction for kind 0 and a NavHostController for any
     * other kind.
     */
    public final Object secondary;

    public ResourceStateHandler(int kind, Object target, Object secondary) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                EventChannel eventChannel = mainActivity.getActionQueue();
                ProfileCheckAction profileCheckAction = (ProfileCheckAction) secondary;
                Resource resource = (Resource) obj;
                int actionBarHeight = BaseActivity.actionBarHeight;
                Status status = resource.getStatus();
                // Switching on a null status throws NullPointerException, so the resource must
                // carry one.
                switch (status) {
                    case LOADING:
                        // Loading only logs and does not run the profile check.
                        eventChannel.post(new InitializationFetchLog(0));
                        break;
                    case SUCCESS: {
                        // Reads the stored initialization response and account info straight from
                        // the repositories at success time and logs each.
                        InitializationResponse response = mainActivity.getConfigViewModel().configRepository.getInitializationResponse();
                        eventChannel.post(new ScreenActionFunction(response, 0));
                        AccountInfo info = mainActivity.getProfileViewModel().profileRepository.getAccountInfo();
                        eventChannel.post(new AccountLogSupplier(info, 0));
                        // Runs after the logs, so success and failure both end with one profile
                        // check.
                        profileCheckAction.invoke();
                        break;
                    }
                    // Every status other than LOADING and SUCCESS is logged through postError.
                    default:
                        eventChannel.postError(new LazyLogMessage(resource, 0));
                        profileCheckAction.invoke();
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                CommunityEventDetailsFragment communityEventDetailsFragment = (CommunityEventDetailsFragment) target;
                NavHostController navController = (NavHostController) secondary;
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                // The tapped index is logged before the paths are resolved.
                communityEventDetailsFragment.eventChannel.post(new ViewImageLogMessage(num.intValue()));
                List<String> bannerImageFilePaths = communityEventDetailsFragment.getEventDetails().getBannerImageFilePaths();
                // Prefers the ready-made path list; only when it is null are paths rebuilt from
                // the banner file objects.
                if (bannerImageFilePaths == null) {
                    List bannerImageFiles = communityEventDetailsFragment.getEventDetails().getBannerImageFiles();
                    if (bannerImageFiles != null) {
                        Iterable<SystemFile> iterable = (Iterable) bannerImageFiles;
                        ArrayList<String> fullPaths = new ArrayList<>();
                        // Files whose full path is null are skipped, so three files with one null
                        // path give a list of two.
                        for (SystemFile file : iterable) {
                            String fullPath = file.getFullPath();
                            if (fullPath != null) {
                                fullPaths.add(fullPath);
                            }
                        }
                        bannerImageFilePaths = fullPaths;
                    } else {
                        bannerImageFilePaths = null;
                    }
                    // With neither list present the gallery gets an empty list rather than null.
                    if (bannerImageFilePaths == null) {
                        bannerImageFilePaths = CollectionsKt.emptyList();
                    }
                }
                // The index is passed unchanged and not checked against the list size.
                navController.navigate(new PhotoGalleryRoute(intValue, bannerImageFilePaths));
                return Unit.INSTANCE;
            }
        }
    }
}
