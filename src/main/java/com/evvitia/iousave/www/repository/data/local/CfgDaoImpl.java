/*
 * Writes Cfg objects to the Cfg table and exposes the row with the highest rowid as LiveData.
 * insert binds the scalar fields, stores the nested Company in two columns and stores each
 * Device's version list as JSON through ConfigConverters, all inside one transaction. getCfg reads
 * one row, rebuilds the nested objects and recomputes whenever the invalidation tracker reports a
 * write to Cfg. Rows are replaced on id conflict, so a Cfg with an existing id overwrites that
 * row, while a null id lets SQLite assign a new one.
 */
package com.evvitia.iousave.www.repository.data.local;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.evvitia.iousave.www.entity.Cfg;

import java.util.Set;

public class CfgDaoImpl implements CfgDao {
    /**
     * Shared database used for the insert transaction, the query and the invalidation tracker.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfCfg;
    /**
     * Builds the insertion adapter once per DAO; the adapter reuses its compiled INSERT statement,
     * binding each entity in turn.
     */
    public CfgDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCfg = new EntityInsertionAdapter<Cfg>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices 1 to 7 used in bind below.
                return "INSERT OR REPLACE INTO `Cfg`(`id`,`customerHotline`,`showEditIousBtn`,`Company_name`,`Company_creditCode`,`ANDROID_version`,`IOS_version`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Cfg value) {
                // A null id binds NULL, so SQLite assigns the next autoincrement id; an id of 3
                // instead replaces the existing row 3, if there is one.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getCustomerHotline() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCustomerHotline());
                }

                final Integer _tmp;
                // The Boolean has three states: null is stored as NULL, true as 1 and false as 0;
                // the read side turns any nonzero value back into true.
                _tmp = value.getShowEditIousBtn() == null ? null : (value.getShowEditIousBtn() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                final Cfg.Company _tmpCompany = value.getCompany();
                // A null Company writes NULL to both columns. The read side only builds a Company
                // when at least one of the two is non-null, so a Company whose name and credit
                // code are both null comes back as a null Company.
                if (_tmpCompany != null) {

                    if (_tmpCompany.getName() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpCompany.getName());
                    }
                    if (_tmpCompany.getCreditCode() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpCompany.getCreditCode());
                    }
                } else {

                    stmt.bindNull(4);

                    stmt.bindNull(5);
                }
                final Cfg.Device _tmpAndroid = value.getAndroid();
                // A null Device and a Device whose version list converts to null both store NULL,
                // and on reading, NULL yields a null Device.
                String _tmpVersion = null;
                if (_tmpAndroid != null) {
                    final String jsonStr = ConfigConverters.versionsToJson(_tmpAndroid.getVersion());
                    if (jsonStr != null) {
                        _tmpVersion=jsonStr;
                    }
                }
                if (_tmpVersion == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmpVersion);
                }
                // Same handling as the Android device, written to column 7.
                String _tmpVersion_1 = null;
                final Cfg.Device _tmpIos = value.getIos();
                if (_tmpIos != null) {
                    final String jsonStr = ConfigConverters.versionsToJson(_tmpIos.getVersion());
                    if (jsonStr != null) {
                        _tmpVersion_1=jsonStr;
                    }
                }
                if (_tmpVersion_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmpVersion_1);
                }

            }
        };
    }

    @Override
    public void insert(Cfg... cfgs) {
        // The transaction makes several Cfg objects land together or not at all; endTransaction in
        // finally rolls back if the adapter throws.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCfg.insert(cfgs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<Cfg> getCfg() {
        // id is an INTEGER PRIMARY KEY and so is the rowid itself, which makes this the highest id
        // rather than the last one written: with rows 2 and 5, rewriting row 2 still yields row 5.
        final String _sql = "SELECT * FROM Cfg order by _rowid_ desc limit 1";
        // Takes a pooled statement with no bind arguments; it is kept for the LiveData's life and
        // returned in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<Cfg>() {
            // Created on the first compute and held in this field because the tracker keeps only a
            // weak reference, so the observer lives exactly as long as this LiveData.
            private InvalidationTracker.Observer _observer;

            @Override
            protected Cfg compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Cfg") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Marks the value stale so compute runs again and the new row is
                            // emitted to active observers.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // compute runs on the ComputableLiveData background executor, so this blocking
                // query stays off the main thread.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent,
                    // so a table that does not match the expected schema fails here.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfCustomerHotline = _cursor.getColumnIndexOrThrow("customerHotline");
                    final int _cursorIndexOfShowEditIousBtn = _cursor.getColumnIndexOrThrow("showEditIousBtn");

                    final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("Company_name");
                    final int _cursorIndexOfCompanyCreditCode = _cursor.getColumnIndexOrThrow("Company_creditCode");

                    final int _cursorIndexOfAndroidVer = _cursor.getColumnIndexOrThrow("ANDROID_version");
                    final int _cursorIndexOfIosVer = _cursor.getColumnIndexOrThrow("IOS_version");
                    final Cfg _result;
                    // An empty table yields null, which observers receive as the current value.
                    if(_cursor.moveToFirst()) {
                        final Cfg.Company _tmpCompany;
                        // A Company is built when either column is non-null; with a name but no
                        // credit code, it gets that name and a null credit code.
                        if ((_cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfCompanyCreditCode))) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = new Cfg.Company();
                            _tmpCompany.setName(_cursor.getString(_cursorIndexOfCompanyName));
                            _tmpCompany.setCreditCode(_cursor.getString(_cursorIndexOfCompanyCreditCode));
                        }
                        final Cfg.Device _tmpAndroid;
                        if (!_cursor.isNull(_cursorIndexOfAndroidVer)) {
                            _tmpAndroid = new Cfg.Device();
                            _tmpAndroid.setVersion(ConfigConverters.jsonToVersions(_cursor.getString(_cursorIndexOfAndroidVer)));
                        } else {
                            _tmpAndroid = null;
                        }
                        final Cfg.Device _tmpIos;
                        if (!_cursor.isNull(_cursorIndexOfIosVer)) {
                            _tmpIos = new Cfg.Device();
                            _tmpIos.setVersion(ConfigConverters.jsonToVersions(_cursor.getString(_cursorIndexOfIosVer)));
                        } else {
                            _tmpIos = null;
                        }
                        _result = new Cfg();
                        final Integer _tmpId;
                        // The explicit NULL check is needed because getInt returns 0 for NULL,
                        // which would turn a missing id into 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        _result.setCustomerHotline(_cursor.getString(_cursorIndexOfCustomerHotline));
                        final Integer _tmpShowEditIousBtn;
                        if (_cursor.isNull(_cursorIndexOfShowEditIousBtn)) {
                            _tmpShowEditIousBtn = null;
                        } else {
                            _tmpShowEditIousBtn = _cursor.getInt(_cursorIndexOfShowEditIousBtn);
                        }
                        // Any nonzero stored value reads as true and NULL stays null, which
                        // mirrors the 1/0/NULL encoding in bind.
                        _result.setShowEditIousBtn(_tmpShowEditIousBtn == null ? null : _tmpShowEditIousBtn != 0);
                        _result.setCompany(_tmpCompany);
                        _result.setAndroid(_tmpAndroid);
                        _result.setIos(_tmpIos);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor even if a converter or setter throws partway through
                    // building the result.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement once the LiveData wrapper is garbage collected.
                _statement.release();
            }
        }.getLiveData();
    }

}
