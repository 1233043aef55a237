/*
 * Builds a new ApiPagingSource on each invoke from the repository's communityApi and
 * authRepository plus the stored flag. Every call returns a fresh instance, never a cached one.
 */
package app.chat.sync;

import app.cart.service.ApiPagingSource;

import kotlin.jvm.functions.Function0;

public final class LoginDataSupplier implements Function0 {
    public final ChatRepositoryImpl repository;
    public final boolean flag;

    public LoginDataSupplier(ChatRepositoryImpl chatRepositoryImpl, boolean flag) {
        this.repository = chatRepositoryImpl;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        ChatRepositoryImpl chatRepositoryImpl = this.repository;
        return new ApiPagingSource(chatRepositoryImpl.communityApi, chatRepositoryImpl.authRepository, this.flag);
    }
}
