/*
 * Builds the gym repository's local QR code access. At construction it creates a PopToListLogger
 * through LazyFactory and keeps the database's qrCodeDao.
 */
package gym.repository

import android.content.SharedPreferences
import app.config.InitializationRepository
import auth.AuthRepository
import com.jalletia.one.qr.db.QrCodeDatabase
import com.jalletia.one.view.fragment.fm.calnolor.PopToListLogger
import gymapi.GymApiService
import rx.LazyFactory

class GymRepository(
    database: QrCodeDatabase,
    private val gymApiService: GymApiService,
    private val authRepository: AuthRepository,
    private val configRepository: InitializationRepository,
    sharedPreferences: SharedPreferences
) : gymdomain.GymRepository {

    init {
        // The created value is not stored. init runs before qrCodeDao is read, following
        // declaration order.
        LazyFactory.create(PopToListLogger(1))
    }

    private val qrCodeDao = database.qrCodeDao()
}
