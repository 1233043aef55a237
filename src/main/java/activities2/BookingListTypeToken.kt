/*
 * Keeps the full List<ActivityEventBooking> type at runtime so Gson can deserialize that list.
 */
package activities2

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.ActivityEventBooking

class BookingListTypeToken :
    TypeToken<List<ActivityEventBooking>>()
