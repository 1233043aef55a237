package roomsupport

/** The open delegate of the hand-written Room databases: Room's own. */
typealias RoomOpenCallback = androidx.room.RoomOpenDelegate
