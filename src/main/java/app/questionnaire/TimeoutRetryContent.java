/*
 * Restart lambda that replays PhotoPreviewKt.timeoutRetry with the captured section id, the
 * timeout in milliseconds, the coroutine scope, the repository and the Context, on the composer it
 * is given.
 */
package app.questionnaire;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import material.PageActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TimeoutRetryContent implements Function2 {
    public final String $pollingSectionId;
    public final long $timeoutMs;
    /**
     * The scope is held by reference and reused on each replay, so work started in it follows that
     * scope's lifetime, not this lambda's.
     */
    public final CoroutineScope $scope;
    public final PageActions $take5Repository;
    public final Context $context;

    public TimeoutRetryContent(String pollingSectionId, long timeoutMs, CoroutineScope scope, PageActions take5Repository, Context context, int changed) {
        this.$pollingSectionId = pollingSectionId;
        this.$timeoutMs = timeoutMs;
        this.$scope = scope;
        this.$take5Repository = take5Repository;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // Constant flags go through updateChangedFlags. The integer passed to invoke only has to
        // be a non-null Integer.
        PhotoPreviewKt.timeoutRetry(this.$pollingSectionId, this.$timeoutMs, this.$scope, this.$take5Repository, this.$context, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
