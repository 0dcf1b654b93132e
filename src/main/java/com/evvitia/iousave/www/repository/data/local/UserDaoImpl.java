/*
 * Persists User entities in a Room-managed SQLite table and reads them back, mapping each entity
 * field to one of fifteen columns. Writes go through three reusable statements built once in the
 * constructor: an insert-or-replace adapter, an update adapter keyed on userId, and a delete-all
 * statement. Each write runs inside its own transaction on the shared RoomDatabase. Reads use
 * pooled queries: findById returns one User synchronously, while getUserLiveData yields an
 * observable value that is recomputed whenever Room reports a change to the User table, including
 * changes made by the write methods here. BigDecimal amounts pass through ConfigConverters as
 * text, and nullable Booleans are stored as 0/1 integers with NULL kept distinct.
 */
package com.evvitia.iousave.www.repository.data.local;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.evvitia.iousave.www.entity.User;

import java.math.BigDecimal;
import java.util.Set;

/**
 * User dao
 */
public class UserDaoImpl implements UserDao {
    /**
     * Database that owns every statement below; all transactions and queries in this class are
     * opened on it, and its invalidation tracker drives the live query.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter built once per DAO; its compiled statement is reused across insert calls,
     * binding each User in turn.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUser;

    /**
     * Update adapter keyed on userId; it rewrites all fifteen columns of the matching row,
     * including userId itself.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

    /**
     * Parameterless delete statement shared between deleteAll calls; it must be acquired before
     * use and released afterwards so the compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds the three write statements; the SQL text of each is compiled when that statement
     * is first acquired, not here.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict SQLite deletes the existing row and inserts the new
                // one, so inserting a User whose key already exists overwrites every column
                // instead of failing. The reinserted row normally gets a rowid above all remaining
                // rows, which makes it the row getUserLiveData reports.
                return "INSERT OR REPLACE INTO `User`(`userId`,`userName`,`avatarUrl`,`account`,`havePwd`,`haveReal`,`token`,`mobile`,`needRepayAmount`,`needRepayAmountIn7Days`,`needRepayAmountIn30Days`,`needCollectAmount`,`needCollectAmountIn7Days`,`needCollectAmountIn30Days`,`haveNotice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds parameters in the exact order of the column list above, 1 through 15;
            // reordering either the SQL or these calls would store values in the wrong columns
            // without any error.
            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // Each nullable reference is bound as SQL NULL when absent, so missing values are
                // stored as NULL rather than handed to bindString.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserName());
                }
                if (value.getAvatarUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvatarUrl());
                }
                final String _tmp;
                // Monetary amounts are stored as text produced by
                // ConfigConverters.decimalToString; whenever that converter returns null, the
                // column is stored as NULL.
                _tmp = ConfigConverters.decimalToString(value.getAccount());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // A nullable Boolean becomes 1 for true, 0 for false and NULL when unset, so all
                // three states survive a round trip; for example Boolean.FALSE binds 0, not NULL.
                final Integer _tmp_1;
                if (value.getHavePwd() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getHavePwd() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final Integer _tmp_3;
                if (value.getHaveReal() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getHaveReal() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                if (value.getToken() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getToken());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMobile());
                }
                // Same text conversion as account, repeated for each of the six repay and collect
                // amounts in parameters 9 to 14.
                final String _tmp_5;
                _tmp_5 = ConfigConverters.decimalToString(value.getNeedRepayAmount());
                if (_tmp_5 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = ConfigConverters.decimalToString(value.getNeedRepayAmountIn7Days());
                if (_tmp_6 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = ConfigConverters.decimalToString(value.getNeedRepayAmountIn30Days());
                if (_tmp_7 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = ConfigConverters.decimalToString(value.getNeedCollectAmount());
                if (_tmp_8 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = ConfigConverters.decimalToString(value.getNeedCollectAmountIn7Days());
                if (_tmp_9 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_9);
                }
                final String _tmp_10;
                _tmp_10 = ConfigConverters.decimalToString(value.getNeedCollectAmountIn30Days());
                if (_tmp_10 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_10);
                }
                // haveNotice uses the same three-state encoding as havePwd and haveReal and fills
                // the last parameter, 15.
                final Integer _tmp_11;
                if (value.getHaveNotice() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = value.getHaveNotice() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_11);
                }
            }
        };
        // Update adapter: its bind repeats the insert binding for parameters 1 to 15 and adds the
        // WHERE key as parameter 16.
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement; because
                // update() marks its transaction successful only afterwards, the whole batch is
                // then rolled back. A User whose userId matches no row changes nothing and raises
                // no error.
                return "UPDATE OR ABORT `User` SET `userId` = ?,`userName` = ?,`avatarUrl` = ?,`account` = ?,`havePwd` = ?,`haveReal` = ?,`token` = ?,`mobile` = ?,`needRepayAmount` = ?,`needRepayAmountIn7Days` = ?,`needRepayAmountIn30Days` = ?,`needCollectAmount` = ?,`needCollectAmountIn7Days` = ?,`needCollectAmountIn30Days` = ?,`haveNotice` = ? WHERE `userId` = ?";
            }

            // Parameters 1 to 15 must stay in step with the SET list and 16 with the WHERE clause;
            // the same userId is bound at 1 and 16, so an update never moves a row to a different
            // key.
            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserName());
                }
                if (value.getAvatarUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvatarUrl());
                }
                final String _tmp;
                _tmp = ConfigConverters.decimalToString(value.getAccount());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final Integer _tmp_1;
                if (value.getHavePwd() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getHavePwd() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final Integer _tmp_3;
                if (value.getHaveReal() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getHaveReal() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                if (value.getToken() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getToken());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMobile());
                }
                final String _tmp_5;
                _tmp_5 = ConfigConverters.decimalToString(value.getNeedRepayAmount());
                if (_tmp_5 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = ConfigConverters.decimalToString(value.getNeedRepayAmountIn7Days());
                if (_tmp_6 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = ConfigConverters.decimalToString(value.getNeedRepayAmountIn30Days());
                if (_tmp_7 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = ConfigConverters.decimalToString(value.getNeedCollectAmount());
                if (_tmp_8 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = ConfigConverters.decimalToString(value.getNeedCollectAmountIn7Days());
                if (_tmp_9 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_9);
                }
                final String _tmp_10;
                _tmp_10 = ConfigConverters.decimalToString(value.getNeedCollectAmountIn30Days());
                if (_tmp_10 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_10);
                }
                final Integer _tmp_11;
                if (value.getHaveNotice() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = value.getHaveNotice() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_11);
                }
                // WHERE key. When userId is null this binds NULL, and since `userId = NULL` is
                // never true in SQL, such a User updates no row.
                if (value.getUserId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUserId());
                }
            }
        };
        // The delete statement takes no parameters, so nothing is bound before it executes.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row unconditionally; once this commits, the getUserLiveData query
                // finds no row and its value becomes null.
                return "DELETE from User";
            }
        };
    }

    /**
     * Inserts all given users in one transaction, so either every row is written or, if any insert
     * throws, none are kept. An empty array still opens and commits an empty transaction.
     */
    @Override
    public void insert(User... users) {
        __db.beginTransaction();
        try {
            // The adapter acquires its shared statement, binds and executes it once per user in
            // array order, then releases it.
            __insertionAdapterOfUser.insert(users);
            // Reached only if every insert succeeded; endTransaction in the finally block commits
            // when this flag is set and rolls back otherwise.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction opens and released in the
        // finally block after it ends, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of removed rows returned here is not used; an empty table simply deletes
            // zero rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Updates each given user by userId within one transaction, so a failure on any element rolls
     * back the earlier ones too.
     */
    @Override
    public void update(User... users) {
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the update once per element and returns the total of
            // affected rows, which is not passed on to the caller.
            __updateAdapterOfUser.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns an observable holding the newest User row, or null when the table is empty. The
     * query runs inside the LiveData's compute step, off the caller's thread, and runs again
     * whenever the User table is invalidated.
     */
    @Override
    public LiveData<User> getUserLiveData() {
        // Newest is decided by the implicit rowid, not by any column: if rows with rowids 3 and 7
        // exist, the one at rowid 7 is returned, and LIMIT 1 drops the rest.
        final String _sql = "SELECT * FROM User order by _rowid_ desc limit 1";
        // The pooled query is held for the LiveData's whole lifetime because compute may run many
        // times; it goes back to the pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<User>() {
            // Created on the first compute and kept in this field because the invalidation tracker
            // holds observers only weakly; this strong reference keeps it alive as long as the
            // LiveData wrapper.
            private InvalidationTracker.Observer _observer;

            @Override
            protected User compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("User") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any change to User marks the value stale, which makes
                            // ComputableLiveData run compute again and publish the fresh result.
                            invalidate();
                        }
                    };
                    // Registered only once, from inside compute, so tracking starts when the value
                    // is first computed.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // A fresh cursor per computation; it is closed in the finally block, while the
                // statement itself stays acquired for the next run.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name instead of being assumed from SELECT
                    // *, and getColumnIndexOrThrow throws if the table lacks any of these columns.
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
                    final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
                    final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
                    final int _cursorIndexOfHavePwd = _cursor.getColumnIndexOrThrow("havePwd");
                    final int _cursorIndexOfHaveReal = _cursor.getColumnIndexOrThrow("haveReal");
                    final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
                    final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    final int _cursorIndexOfNeedRepayAmount = _cursor.getColumnIndexOrThrow("needRepayAmount");
                    final int _cursorIndexOfNeedRepayAmountIn7Days = _cursor.getColumnIndexOrThrow("needRepayAmountIn7Days");
                    final int _cursorIndexOfNeedRepayAmountIn30Days = _cursor.getColumnIndexOrThrow("needRepayAmountIn30Days");
                    final int _cursorIndexOfNeedCollectAmount = _cursor.getColumnIndexOrThrow("needCollectAmount");
                    final int _cursorIndexOfNeedCollectAmountIn7Days = _cursor.getColumnIndexOrThrow("needCollectAmountIn7Days");
                    final int _cursorIndexOfNeedCollectAmountIn30Days = _cursor.getColumnIndexOrThrow("needCollectAmountIn30Days");
                    final int _cursorIndexOfHaveNotice = _cursor.getColumnIndexOrThrow("haveNotice");
                    final User _result;
                    // moveToFirst is false on an empty result, in which case the value is null
                    // rather than an empty User.
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _result.setUserId(_tmpUserId);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _result.setUserName(_tmpUserName);
                        final String _tmpAvatarUrl;
                        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                        _result.setAvatarUrl(_tmpAvatarUrl);
                        final BigDecimal _tmpAccount;
                        // Text read from each amount column is turned back into a BigDecimal by
                        // ConfigConverters.stringToDecimal, the reverse of the conversion used
                        // when binding.
                        _tmpAccount = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfAccount));
                        _result.setAccount(_tmpAccount);
                        final Boolean _tmpHavePwd;
                        final Integer _tmp;
                        // isNull is checked before getInt because an int cannot carry NULL;
                        // without the check an unset flag could not be told apart from a stored
                        // number.
                        if (_cursor.isNull(_cursorIndexOfHavePwd)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHavePwd);
                        }
                        // Any nonzero value reads as true: a stored 1 or 2 gives true, 0 gives
                        // false, and NULL gives null.
                        _tmpHavePwd = _tmp == null ? null : _tmp != 0;
                        _result.setHavePwd(_tmpHavePwd);
                        final Boolean _tmpHaveReal;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHaveReal)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfHaveReal);
                        }
                        _tmpHaveReal = _tmp_1 == null ? null : _tmp_1 != 0;
                        _result.setHaveReal(_tmpHaveReal);
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        _result.setToken(_tmpToken);
                        final String _tmpMobile;
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        _result.setMobile(_tmpMobile);
                        final BigDecimal _tmpNeedRepayAmount;
                        _tmpNeedRepayAmount = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedRepayAmount));
                        _result.setNeedRepayAmount(_tmpNeedRepayAmount);
                        final BigDecimal _tmpNeedRepayAmountIn7Days;
                        _tmpNeedRepayAmountIn7Days = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedRepayAmountIn7Days));
                        _result.setNeedRepayAmountIn7Days(_tmpNeedRepayAmountIn7Days);
                        final BigDecimal _tmpNeedRepayAmountIn30Days;
                        _tmpNeedRepayAmountIn30Days = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedRepayAmountIn30Days));
                        _result.setNeedRepayAmountIn30Days(_tmpNeedRepayAmountIn30Days);
                        final BigDecimal _tmpNeedCollectAmount;
                        _tmpNeedCollectAmount = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedCollectAmount));
                        _result.setNeedCollectAmount(_tmpNeedCollectAmount);
                        final BigDecimal _tmpNeedCollectAmountIn7Days;
                        _tmpNeedCollectAmountIn7Days = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedCollectAmountIn7Days));
                        _result.setNeedCollectAmountIn7Days(_tmpNeedCollectAmountIn7Days);
                        final BigDecimal _tmpNeedCollectAmountIn30Days;
                        _tmpNeedCollectAmountIn30Days = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedCollectAmountIn30Days));
                        _result.setNeedCollectAmountIn30Days(_tmpNeedCollectAmountIn30Days);
                        final Boolean _tmpHaveNotice;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfHaveNotice)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHaveNotice);
                        }
                        _tmpHaveNotice = _tmp_2 == null ? null : _tmp_2 != 0;
                        _result.setHaveNotice(_tmpHaveNotice);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on every path, including an exception while mapping columns, so a
                    // failed compute leaves no open cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query only when the LiveData wrapper is garbage-collected,
                // since compute can still need it until then.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Looks up one user by key on the calling thread and returns null when no row matches.
     */
    @Override
    public User findById(String userId) {
        // When more than one row matches, only the first row the cursor yields is mapped.
        final String _sql = "SELECT * FROM User WHERE userId == ?";
        // Pooled query sized for exactly one argument; it must be released after use, which the
        // finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId is bound as NULL, and since `userId == NULL` is never true in SQLite, the
        // lookup returns null even if a row with a null key exists.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Same name-based column mapping as in getUserLiveData; the two mappings must be
            // changed together whenever User gains or loses a stored field.
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfAvatarUrl = _cursor.getColumnIndexOrThrow("avatarUrl");
            final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
            final int _cursorIndexOfHavePwd = _cursor.getColumnIndexOrThrow("havePwd");
            final int _cursorIndexOfHaveReal = _cursor.getColumnIndexOrThrow("haveReal");
            final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final int _cursorIndexOfNeedRepayAmount = _cursor.getColumnIndexOrThrow("needRepayAmount");
            final int _cursorIndexOfNeedRepayAmountIn7Days = _cursor.getColumnIndexOrThrow("needRepayAmountIn7Days");
            final int _cursorIndexOfNeedRepayAmountIn30Days = _cursor.getColumnIndexOrThrow("needRepayAmountIn30Days");
            final int _cursorIndexOfNeedCollectAmount = _cursor.getColumnIndexOrThrow("needCollectAmount");
            final int _cursorIndexOfNeedCollectAmountIn7Days = _cursor.getColumnIndexOrThrow("needCollectAmountIn7Days");
            final int _cursorIndexOfNeedCollectAmountIn30Days = _cursor.getColumnIndexOrThrow("needCollectAmountIn30Days");
            final int _cursorIndexOfHaveNotice = _cursor.getColumnIndexOrThrow("haveNotice");
            final User _result;
            // No matching row leaves the result null instead of producing an empty User.
            if(_cursor.moveToFirst()) {
                _result = new User();
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
                final String _tmpAvatarUrl;
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                _result.setAvatarUrl(_tmpAvatarUrl);
                final BigDecimal _tmpAccount;
                _tmpAccount = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfAccount));
                _result.setAccount(_tmpAccount);
                final Boolean _tmpHavePwd;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHavePwd)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHavePwd);
                }
                // Same three-state decoding as in getUserLiveData: nonzero gives true, 0 gives
                // false, NULL gives null.
                _tmpHavePwd = _tmp == null ? null : _tmp != 0;
                _result.setHavePwd(_tmpHavePwd);
                final Boolean _tmpHaveReal;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHaveReal)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHaveReal);
                }
                _tmpHaveReal = _tmp_1 == null ? null : _tmp_1 != 0;
                _result.setHaveReal(_tmpHaveReal);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _result.setToken(_tmpToken);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _result.setMobile(_tmpMobile);
                final BigDecimal _tmpNeedRepayAmount;
                _tmpNeedRepayAmount = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedRepayAmount));
                _result.setNeedRepayAmount(_tmpNeedRepayAmount);
                final BigDecimal _tmpNeedRepayAmountIn7Days;
                _tmpNeedRepayAmountIn7Days = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedRepayAmountIn7Days));
                _result.setNeedRepayAmountIn7Days(_tmpNeedRepayAmountIn7Days);
                final BigDecimal _tmpNeedRepayAmountIn30Days;
                _tmpNeedRepayAmountIn30Days = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedRepayAmountIn30Days));
                _result.setNeedRepayAmountIn30Days(_tmpNeedRepayAmountIn30Days);
                final BigDecimal _tmpNeedCollectAmount;
                _tmpNeedCollectAmount = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedCollectAmount));
                _result.setNeedCollectAmount(_tmpNeedCollectAmount);
                final BigDecimal _tmpNeedCollectAmountIn7Days;
                _tmpNeedCollectAmountIn7Days = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedCollectAmountIn7Days));
                _result.setNeedCollectAmountIn7Days(_tmpNeedCollectAmountIn7Days);
                final BigDecimal _tmpNeedCollectAmountIn30Days;
                _tmpNeedCollectAmountIn30Days = ConfigConverters.stringToDecimal(_cursor.getString(_cursorIndexOfNeedCollectAmountIn30Days));
                _result.setNeedCollectAmountIn30Days(_tmpNeedCollectAmountIn30Days);
                final Boolean _tmpHaveNotice;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHaveNotice)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHaveNotice);
                }
                _tmpHaveNotice = _tmp_2 == null ? null : _tmp_2 != 0;
                _result.setHaveNotice(_tmpHaveNotice);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, so the pooled object is
            // never reused while it still backs an open cursor.
            _cursor.close();
            _statement.release();
        }
    }
}
