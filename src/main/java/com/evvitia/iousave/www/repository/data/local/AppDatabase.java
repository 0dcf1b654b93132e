/*
 * Abstract Room database that gives access to one DAO each for users, IOUs and configuration.
 */
package com.evvitia.iousave.www.repository.data.local;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
    public abstract IouDao getIouDao();
    public abstract CfgDao getCfgDao();
}
