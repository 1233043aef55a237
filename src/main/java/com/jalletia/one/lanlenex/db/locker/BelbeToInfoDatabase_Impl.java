package com.jalletia.one.lanlenex.db.locker;

import androidx.room.RoomDatabase;

/** The locker-request store (BelbeToInfoDatabase.db) under the name Room's compiler gives it; BelbeToInfoDaoImpl serves it. */
public abstract class BelbeToInfoDatabase_Impl extends RoomDatabase {
}
