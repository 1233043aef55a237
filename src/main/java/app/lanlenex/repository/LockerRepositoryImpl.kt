/*
 * Implements LockerRepository on top of a BelbeToApi and an AuthRepository, and receives eight
 * ready-built Pagers. Six cover current and history lists for agile, visitor and permanent
 * lockers; two cover open and resolved feedback.
 */
package app.lanlenex.repository

import androidx.paging.Pager
import app.locker.api.BelbeToApi
import app.locker.paging.LockerRepository
import auth.AuthRepository
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDbEntity
import com.jalletia.one.lanlenex.db.locker.BelbeToInfoDbEntity
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Each Pager is keyed by Int and pages database entities: BelbeToInfoDbEntity for the six locker
 * lists and BelbeToFeedbackInfoDbEntity for the two feedback lists.
 */
class LockerRepositoryImpl(
    private val apiService: BelbeToApi,
    private val authRepository: AuthRepository,
    currentAgileLockersPager: Pager<Int, BelbeToInfoDbEntity>,
    currentVisitorLockersPager: Pager<Int, BelbeToInfoDbEntity>,
    currentPermanentLockersPager: Pager<Int, BelbeToInfoDbEntity>,
    historyAgileLockersPager: Pager<Int, BelbeToInfoDbEntity>,
    historyVisitorLockersPager: Pager<Int, BelbeToInfoDbEntity>,
    historyPermanentLockersPager: Pager<Int, BelbeToInfoDbEntity>,
    openLockerFeedbackPager: Pager<Int, BelbeToFeedbackInfoDbEntity>,
    resolvedLockerFeedbackPager: Pager<Int, BelbeToFeedbackInfoDbEntity>,
) : LockerRepository {

    init {
        KotlinLogging.logger {}
    }

}
