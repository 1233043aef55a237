package activities2

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.ActivityEventBooking

/**
 * Type token for deserializing nested maps of activity event booking lists
 */
class ActivityBookingsTypeToken :
    TypeToken<Map<String, Map<String, List<ActivityEventBooking>>>>()
