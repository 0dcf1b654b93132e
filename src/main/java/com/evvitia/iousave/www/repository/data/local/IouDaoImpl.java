/*
 * Implements IouDao on a Room database for the IOU table. An insertion adapter writes each IOU as
 * one row of 35 columns through INSERT OR REPLACE, a shared statement deletes every row, and
 * getIou returns LiveData that reruns its single-row query whenever the IOU table changes. The
 * borrower and lender Info objects are split into two prefixed columns each on write and rebuilt
 * from those columns on read. Both writes run inside a database transaction that is committed only
 * when the statement finishes without throwing.
 */
package com.evvitia.iousave.www.repository.data.local;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.evvitia.iousave.www.entity.IOU;
import com.evvitia.iousave.www.entity.Info;

import java.util.Set;

public class IouDaoImpl implements IouDao {
  /**
   * The database that supplies transactions, queries and the invalidation tracker that every
   * method here relies on.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; it owns the INSERT OR REPLACE
   * text and the binding of IOU fields to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIOU;

  /**
   * Compiled delete statement shared across calls; each acquire must be matched by a release so
   * the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IouDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIOU = new EntityInsertionAdapter<IOU>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind, from 1 for id to 35
        // for Info_lender_mobile, so adding or moving a column means renumbering bind to match.
        // With OR REPLACE, a row that clashes with an existing one on a primary or unique key
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `IOU`(`id`,`creatorId`,`lenderId`,`lenderName`,`borrowerId`,`borrowerName`,`amount`,`beginDate`,`endDate`,`interestRate`,`usageTypeId`,`usageType`,`remark`,`status`,`createTime`,`updateTime`,`token`,`statusDesc`,`no`,`repaymentIdOfNeedAccept`,`extensionIdOfNeedAccept`,`repaymentCreatorId`,`activeComplaintId`,`haveNewComplaintReply`,`useAccountPay`,`extendDate`,`isExtending`,`isOverdue`,`havePaid`,`timeDesc`,`repayDate`,`Info_borrower_idCardNo`,`Info_borrower_mobile`,`Info_lender_idCardNo`,`Info_lender_mobile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IOU value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCreatorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatorId());
        }
        if (value.getLenderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLenderId());
        }
        if (value.getLenderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLenderName());
        }
        if (value.getBorrowerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBorrowerId());
        }
        if (value.getBorrowerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBorrowerName());
        }
        final String _tmp;
        // amount is turned into text by ConfigConverters.decimalToString and stored as a string; a
        // null result from the converter binds NULL.
        _tmp = ConfigConverters.decimalToString(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBeginDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        if (value.getInterestRate() == null) {
          stmt.bindNull(10);
        } else {
          // The rate is narrowed with floatValue before binding as a double, so it is stored at
          // float precision, which matches the getFloat used on read.
          stmt.bindDouble(10, value.getInterestRate().floatValue());
        }
        if (value.getUsageTypeId() == null) {
          stmt.bindNull(11);
        } else {
          // usageTypeId is stored as an integer through intValue; a null value stays NULL.
          stmt.bindLong(11, value.getUsageTypeId().intValue());
        }
        if (value.getUsageType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUsageType());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemark());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTime());
        }
        if (value.getToken() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getToken());
        }
        if (value.getStatusDesc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStatusDesc());
        }
        if (value.getNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNo());
        }
        if (value.getRepaymentIdOfNeedAccept() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRepaymentIdOfNeedAccept());
        }
        if (value.getExtensionIdOfNeedAccept() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExtensionIdOfNeedAccept());
        }
        if (value.getRepaymentCreatorId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRepaymentCreatorId());
        }
        if (value.getActiveComplaintId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getActiveComplaintId());
        }
        if (value.getHaveNewComplaintReply() == null) {
          stmt.bindNull(24);
        } else {
          // Stored as an integer; getInt reads it back into the same Integer field.
          stmt.bindLong(24, value.getHaveNewComplaintReply().intValue());
        }
        final Integer _tmp_1;
        // A nullable Boolean is stored as an INTEGER: true binds 1, false binds 0 and null binds
        // NULL, so all three states survive a round trip.
        if (value.getUseAccountPay() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUseAccountPay() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_1.intValue());
        }
        if (value.getExtendDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getExtendDate());
        }
        final Integer _tmp_2;
        // Same mapping for isExtending at index 27: TRUE binds 1, FALSE binds 0.
        if (value.isExtending() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isExtending() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_2.intValue());
        }
        final Integer _tmp_3;
        if (value.isOverdue() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isOverdue() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_3.intValue());
        }
        final Integer _tmp_4;
        // havePaid at index 29, using the same 1, 0 or NULL mapping.
        if (value.getHavePaid() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHavePaid() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_4.intValue());
        }
        if (value.getTimeDesc() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTimeDesc());
        }
        if (value.getRepayDate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRepayDate());
        }
        // The borrower is split into columns 32 and 33; a null borrower writes NULL to both, which
        // the read side turns back into a null borrower.
        final Info _tmp_5 = value.getBorrower();
        if (_tmp_5 != null) {
          if (_tmp_5.getIdCardNo() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_5.getIdCardNo());
          }
          if (_tmp_5.getMobile() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_5.getMobile());
          }
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // The lender fills columns 34 and 35 in the same way as the borrower.
        final Info _tmp_6 = value.getLender();
        if (_tmp_6 != null) {
          if (_tmp_6.getIdCardNo() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_6.getIdCardNo());
          }
          if (_tmp_6.getMobile() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_6.getMobile());
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of IOU is removed.
        return "DELETE from IOU";
      }
    };
  }

  @Override
  public LiveData<IOU> getIou(String id) {
    // With a null id the argument binds NULL, and a comparison with NULL is never true in SQL, so
    // no row matches and the LiveData yields null.
    final String _sql = "SELECT * FROM IOU where id == ?";
    // The query holds one argument slot; it stays acquired for as long as the returned LiveData
    // object lives and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // compute runs when the LiveData first needs a value and again after each invalidate call, so
    // observers get a fresh IOU after any change to the table.
    return new ComputableLiveData<IOU>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected IOU compute() {
        // The observer is created and registered only on the first compute; later recomputes reuse
        // it. Registering it weakly lets the tracker drop it once nothing else holds this
        // LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("IOU") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to IOU, including insert and deleteAll here, marks the data stale and
              // schedules another compute.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally block even when reading a column throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name; getColumnIndexOrThrow throws if the table
          // lacks one of these columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatorId = _cursor.getColumnIndexOrThrow("creatorId");
          final int _cursorIndexOfLenderId = _cursor.getColumnIndexOrThrow("lenderId");
          final int _cursorIndexOfLenderName = _cursor.getColumnIndexOrThrow("lenderName");
          final int _cursorIndexOfBorrowerId = _cursor.getColumnIndexOrThrow("borrowerId");
          final int _cursorIndexOfBorrowerName = _cursor.getColumnIndexOrThrow("borrowerName");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfBeginDate = _cursor.getColumnIndexOrThrow("beginDate");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfInterestRate = _cursor.getColumnIndexOrThrow("interestRate");
          final int _cursorIndexOfUsageTypeId = _cursor.getColumnIndexOrThrow("usageTypeId");
          final int _cursorIndexOfUsageType = _cursor.getColumnIndexOrThrow("usageType");
          final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
          final int _cursorIndexOfStatusDesc = _cursor.getColumnIndexOrThrow("statusDesc");
          final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
          final int _cursorIndexOfRepaymentIdOfNeedAccept = _cursor.getColumnIndexOrThrow("repaymentIdOfNeedAccept");
          final int _cursorIndexOfExtensionIdOfNeedAccept = _cursor.getColumnIndexOrThrow("extensionIdOfNeedAccept");
          final int _cursorIndexOfRepaymentCreatorId = _cursor.getColumnIndexOrThrow("repaymentCreatorId");
          final int _cursorIndexOfActiveComplaintId = _cursor.getColumnIndexOrThrow("activeComplaintId");
          final int _cursorIndexOfHaveNewComplaintReply = _cursor.getColumnIndexOrThrow("haveNewComplaintReply");
          final int _cursorIndexOfUseAccountPay = _cursor.getColumnIndexOrThrow("useAccountPay");
          final int _cursorIndexOfExtendDate = _cursor.getColumnIndexOrThrow("extendDate");
          final int _cursorIndexOfIsExtending = _cursor.getColumnIndexOrThrow("isExtending");
          final int _cursorIndexOfIsOverdue = _cursor.getColumnIndexOrThrow("isOverdue");
          final int _cursorIndexOfHavePaid = _cursor.getColumnIndexOrThrow("havePaid");
          final int _cursorIndexOfTimeDesc = _cursor.getColumnIndexOrThrow("timeDesc");
          final int _cursorIndexOfRepayDate = _cursor.getColumnIndexOrThrow("repayDate");
          final int _cursorIndexOfIdCardNo = _cursor.getColumnIndexOrThrow("Info_borrower_idCardNo");
          final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("Info_borrower_mobile");
          final int _cursorIndexOfIdCardNo_1 = _cursor.getColumnIndexOrThrow("Info_lender_idCardNo");
          final int _cursorIndexOfMobile_1 = _cursor.getColumnIndexOrThrow("Info_lender_mobile");
          final IOU _result;
          // Only the first row is read; an empty result gives a null IOU rather than an exception.
          if(_cursor.moveToFirst()) {
            final Info _tmpBorrower;
            // An Info is built only when at least one of its two columns is non-null. A null
            // borrower and a borrower whose idCardNo and mobile are both null both read back as
            // null.
            if (!(_cursor.isNull(_cursorIndexOfIdCardNo) && _cursor.isNull(_cursorIndexOfMobile))) {
              _tmpBorrower = new Info();
              _tmpBorrower.setIdCardNo(_cursor.getString(_cursorIndexOfIdCardNo));
              _tmpBorrower.setMobile(_cursor.getString(_cursorIndexOfMobile));
            }  else  {
              _tmpBorrower = null;
            }
            final Info _tmpLender;
            if (!(_cursor.isNull(_cursorIndexOfIdCardNo_1) && _cursor.isNull(_cursorIndexOfMobile_1))) {
              _tmpLender = new Info();
              _tmpLender.setIdCardNo(_cursor.getString(_cursorIndexOfIdCardNo_1));
              _tmpLender.setMobile(_cursor.getString(_cursorIndexOfMobile_1));
            }  else  {
              _tmpLender = null;
            }
            _result = new IOU();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setCreatorId(_cursor.getString(_cursorIndexOfCreatorId));
            _result.setLenderId(_cursor.getString(_cursorIndexOfLenderId));
            _result.setLenderName(_cursor.getString(_cursorIndexOfLenderName));
            _result.setBorrowerId(_cursor.getString(_cursorIndexOfBorrowerId));
            _result.setBorrowerName(_cursor.getString(_cursorIndexOfBorrowerName));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAmount);
            // stringToDecimal reverses the decimalToString used in bind, so the amount returns
            // from its stored text form.
            _result.setAmount(ConfigConverters.stringToDecimal(_tmp));
            _result.setBeginDate(_cursor.getString(_cursorIndexOfBeginDate));
            _result.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
            final Float _tmpInterestRate;
            // isNull is checked before getFloat so a NULL rate stays null instead of being read as
            // a number.
            if (_cursor.isNull(_cursorIndexOfInterestRate)) {
              _tmpInterestRate = null;
            } else {
              _tmpInterestRate = _cursor.getFloat(_cursorIndexOfInterestRate);
            }
            _result.setInterestRate(_tmpInterestRate);
            final Integer _tmpUsageTypeId;
            // Same NULL check for usageTypeId before getInt.
            if (_cursor.isNull(_cursorIndexOfUsageTypeId)) {
              _tmpUsageTypeId = null;
            } else {
              _tmpUsageTypeId = _cursor.getInt(_cursorIndexOfUsageTypeId);
            }
            _result.setUsageTypeId(_tmpUsageTypeId);
            _result.setUsageType(_cursor.getString(_cursorIndexOfUsageType));
            _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _result.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setStatusDesc(_cursor.getString(_cursorIndexOfStatusDesc));
            _result.setNo(_cursor.getString(_cursorIndexOfNo));
            _result.setRepaymentIdOfNeedAccept(_cursor.getString(_cursorIndexOfRepaymentIdOfNeedAccept));
            _result.setExtensionIdOfNeedAccept(_cursor.getString(_cursorIndexOfExtensionIdOfNeedAccept));
            _result.setRepaymentCreatorId(_cursor.getString(_cursorIndexOfRepaymentCreatorId));
            _result.setActiveComplaintId(_cursor.getString(_cursorIndexOfActiveComplaintId));
            final Integer _tmpHaveNewComplaintReply;
            if (_cursor.isNull(_cursorIndexOfHaveNewComplaintReply)) {
              _tmpHaveNewComplaintReply = null;
            } else {
              _tmpHaveNewComplaintReply = _cursor.getInt(_cursorIndexOfHaveNewComplaintReply);
            }
            _result.setHaveNewComplaintReply(_tmpHaveNewComplaintReply);
            final Integer _tmp_1;
            // Boolean columns are read as Integer first, then 0 becomes false and any other value
            // becomes true; a stored 2, for example, reads as true, and NULL stays null.
            if (_cursor.isNull(_cursorIndexOfUseAccountPay)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfUseAccountPay);
            }
            final Boolean _tmpUseAccountPay;
            if(_tmp_1 == null) {
              _tmpUseAccountPay = null;
            } else {
              _tmpUseAccountPay = _tmp_1 != 0;
            }
            _result.setUseAccountPay(_tmpUseAccountPay);
            _result.setExtendDate(_cursor.getString(_cursorIndexOfExtendDate));
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsExtending)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsExtending);
            }
            final Boolean _tmpIsExtending;
            if(_tmp_2 == null) {
              _tmpIsExtending = null;
            } else {
              _tmpIsExtending = _tmp_2 != 0;
            }
            _result.setExtending(_tmpIsExtending);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOverdue);
            }
            final Boolean _tmpIsOverdue;
            if(_tmp_3 == null) {
              _tmpIsOverdue = null;
            } else {
              _tmpIsOverdue = _tmp_3 != 0;
            }
            _result.setOverdue(_tmpIsOverdue);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHavePaid)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHavePaid);
            }
            final Boolean _tmpHavePaid;
            if(_tmp_4 == null) {
              _tmpHavePaid = null;
            } else {
              _tmpHavePaid = _tmp_4 != 0;
            }
            _result.setHavePaid(_tmpHavePaid);
            _result.setTimeDesc(_cursor.getString(_cursorIndexOfTimeDesc));
            _result.setRepayDate(_cursor.getString(_cursorIndexOfRepayDate));
            // The borrower and lender built before the IOU are attached last, after the scalar
            // fields are set.
            _result.setBorrower(_tmpBorrower);
            _result.setLender(_tmpLender);
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void insert(IOU... ious) {
    // All the given IOUs are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // An empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIOU.insert(ious);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
