package com.telmeno.core.statistics.cache.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The local cache of statistics events (a Room database, table "stat") until they are uploaded. */
public final class StatRepository {

    /**
     * Renaming the file starts a new database; events in the old file are no longer read.
     */
    private static final String DB_NAME = "telmeno_stat.db";
    private static final String TABLE = "stat";
    /** Events taken for one upload. */
    private static final int BATCH_SIZE = 20;
    /** Events older than this are dropped unsent. */
    private static final long EXPIRE_MILLIS = TimeUnit.DAYS.toMillis(7);

    /**
     * volatile for the double-checked locking in getInstance().
     */
    private static volatile StatRepository instance;

    private final StatDatabase database;

    private StatRepository(Context context) {
        database = new StatDatabase();
        // No migrations are registered here; version changes go only through the open helper's
        // callback.
        database.init(new DatabaseConfiguration(context, DB_NAME, new FrameworkSQLiteOpenHelperFactory(),
                new RoomDatabase.MigrationContainer(), null, false, RoomDatabase.JournalMode.TRUNCATE,
                Executors.newSingleThreadExecutor(), false, null));
    }

    public static StatRepository getInstance() {
        if (instance == null) {
            synchronized (StatRepository.class) {
                if (instance == null) {
                    instance = new StatRepository(ServiceManager.getService(IModuleSceneAdService.class).getApplication());
                }
            }
        }
        return instance;
    }

    public static RoomDatabase getDatabase() {
        return getInstance().database;
    }

    private SupportSQLiteDatabase db() {
        // The first call opens or creates the file and runs onCreate, so it can do disk work.
        return database.getOpenHelper().getWritableDatabase();
    }

    public void insert(Stat stat) {
        ContentValues values = new ContentValues();
        values.put("session_id", stat.sessionId);
        values.put("event_name", stat.eventName);
        values.put("content", stat.content);
        values.put("stat_cache_time", stat.statCacheTime);
        values.put("upload_enable", stat.uploadEnable ? 1 : 0);
        values.put("upload_success", stat.uploadSuccess ? 1 : 0);
        // CONFLICT_REPLACE: a second event with the same session_id overwrites the row instead of
        // failing.
        db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    public int count() {
        try (Cursor cursor = db().query("SELECT COUNT(*) FROM " + TABLE)) {
            // COUNT(*) always returns one row, 0 for an empty table; the fallback only covers a
            // missing row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The oldest events, at most one batch. */
    public List<Stat> queryBatch() {
        List<Stat> stats = new ArrayList<>();
        try (Cursor cursor = db().query("SELECT session_id, event_name, content, stat_cache_time, upload_enable, upload_success FROM "
                + TABLE + " ORDER BY stat_cache_time LIMIT ?", new Object[]{BATCH_SIZE})) {
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.sessionId = cursor.getString(0);
                stat.eventName = cursor.getString(1);
                stat.content = cursor.getString(2);
                stat.statCacheTime = cursor.getLong(3);
                // Booleans are stored as 0 or 1.
                stat.uploadEnable = cursor.getInt(4) != 0;
                stat.uploadSuccess = cursor.getInt(5) != 0;
                stats.add(stat);
            }
        }
        return stats;
    }

    public void deleteBySessionIds(List<String> sessionIds) {
        SupportSQLiteDatabase db = db();
        for (String id : sessionIds) {
            // One delete per id with no transaction: if one fails, the earlier deletes stay done.
            db.delete(TABLE, "session_id = ?", new Object[]{id});
        }
    }

    /** Deletes the events with these ids (the ids the server confirmed). */
    public void deleteEvents(List<?> ids) {
        SupportSQLiteDatabase db = db();
        for (Object id : ids) {
            // Ids of any type are compared as strings, so the number 12 matches the session id
            // "12".
            db.delete(TABLE, "session_id = ?", new Object[]{String.valueOf(id)});
        }
    }

    public void clearAll() {
        // Removes every row but keeps the table.
        db().delete(TABLE, null, null);
    }

    /** Drops the events that waited too long to be sent. */
    public void cleanUp() {
        // An event cached at time T goes once now passes T + 604800000 ms (7 days).
        db().delete(TABLE, "stat_cache_time < ?", new Object[]{System.currentTimeMillis() - EXPIRE_MILLIS});
    }

    /** The Room database of the table (written by hand: the project builds without room-compiler). */
    static final class StatDatabase extends RoomDatabase {

        @Override
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                    .name(config.name)
                    .callback(new SupportSQLiteOpenHelper.Callback(1) {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            // session_id is the primary key that CONFLICT_REPLACE in insert()
                            // relies on.
                            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (session_id TEXT NOT NULL PRIMARY KEY, "
                                    + "event_name TEXT, content TEXT, stat_cache_time INTEGER NOT NULL, "
                                    + "upload_enable INTEGER NOT NULL, upload_success INTEGER NOT NULL)");
                        }

                        @Override
                        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        }

                        @Override
                        public void onOpen(SupportSQLiteDatabase db) {
                            // Room needs this to track changes to the table.
                            internalInitInvalidationTracker(db);
                        }
                    })
                    .build());
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            // Only the stat table is tracked.
            return new InvalidationTracker(this, TABLE);
        }

        @Override
        public void clearAllTables() {
            // The database holds this one table, so this clears everything.
            getOpenHelper().getWritableDatabase().delete(TABLE, null, null);
        }
    }
}
