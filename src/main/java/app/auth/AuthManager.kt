package app.auth

import rx.LazyFactory
import domain.AuthUseCase
import app.network.ApiService
import auth.AuthRepository

/**
 * Implements AuthUseCase over the given ApiService and AuthRepository.
 */
class AuthManager(
    private val apiService: ApiService,
    private val authRepository: AuthRepository
) : AuthUseCase {

    init {
        // the lazy value is created here but not kept
        LazyFactory.create {}
    }
}
