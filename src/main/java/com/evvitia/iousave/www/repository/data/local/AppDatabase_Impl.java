/*
 * Implements AppDatabase on Room with a version-5 schema of three tables: User, IOU and Cfg. It
 * builds the open helper that creates, drops and checks those tables. It also hands out one lazily
 * built instance of each DAO. RoomOpenHelper drives opening: it calls createAllTables for a new
 * file and compares the stored identity hash on every open. After a migration it calls
 * validateMigration to check each table against the expected column layout. The CREATE statements,
 * the validation maps and the identity hash must stay in step, and the invalidation tracker is
 * given the same three table names so DAO LiveData queries refresh when those tables change.
 */
package com.evvitia.iousave.www.repository.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter; volatile makes the unlocked
   * fast-path read in the getter see a fully built instance.
   */
  private volatile UserDao _userDao;

  private volatile IouDao _iouDao;

  private volatile CfgDao _cfgDao;

  /**
   * Builds the helper the database is opened through: a RoomOpenHelper callback carrying the
   * schema delegate and both hashes, wrapped in a configuration with the context and file name,
   * then created by the configured factory.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) declares schema version 5; when the file holds another version, RoomOpenHelper
    // runs the registered migrations and then validateMigration, or, where no migration path
    // exists and destructive fallback is allowed, dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table is kept, and createAllTables then
        // rewrites its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `IOU`");
        _db.execSQL("DROP TABLE IF EXISTS `Cfg`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must agree with the column maps in
        // validateMigration, or a migrated file will fail validation; booleans are stored as
        // INTEGER and money fields such as amount and needRepayAmount as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `userName` TEXT, `avatarUrl` TEXT, `account` TEXT, `havePwd` INTEGER, `haveReal` INTEGER, `token` TEXT, `mobile` TEXT, `needRepayAmount` TEXT, `needRepayAmountIn7Days` TEXT, `needRepayAmountIn30Days` TEXT, `needCollectAmount` TEXT, `needCollectAmountIn7Days` TEXT, `needCollectAmountIn30Days` TEXT, `haveNotice` INTEGER, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IOU` (`id` TEXT NOT NULL, `creatorId` TEXT, `lenderId` TEXT, `lenderName` TEXT, `borrowerId` TEXT, `borrowerName` TEXT, `amount` TEXT, `beginDate` TEXT, `endDate` TEXT, `interestRate` REAL, `usageTypeId` INTEGER, `usageType` TEXT, `remark` TEXT, `status` TEXT, `createTime` TEXT, `updateTime` TEXT, `token` TEXT, `statusDesc` TEXT, `no` TEXT, `repaymentIdOfNeedAccept` TEXT, `extensionIdOfNeedAccept` TEXT, `repaymentCreatorId` TEXT, `activeComplaintId` TEXT, `haveNewComplaintReply` INTEGER, `useAccountPay` INTEGER, `extendDate` TEXT, `isExtending` INTEGER, `isOverdue` INTEGER, `havePaid` INTEGER, `timeDesc` TEXT, `repayDate` TEXT, `Info_borrower_idCardNo` TEXT, `Info_borrower_mobile` TEXT, `Info_lender_idCardNo` TEXT, `Info_lender_mobile` TEXT, PRIMARY KEY(`id`))");
        // The autoincrement integer key may be bound as NULL to get a fresh id; the Company_
        // columns and the ANDROID_ and IOS_ version columns are filled from Cfg's nested objects
        // by CfgDaoImpl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cfg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `customerHotline` TEXT, `showEditIousBtn` INTEGER, `Company_name` TEXT, `Company_creditCode` TEXT, `ANDROID_version` TEXT, `IOS_version` TEXT)");
        // room_master_table keeps one row under a fixed id, so INSERT OR REPLACE overwrites that
        // row rather than adding one; its hash is what RoomOpenHelper compares with the first hash
        // passed below on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ad1ad0c749a192396daea895feeb3eba\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before callbacks run, so a callback that queries through this
        // database already has an open connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection; DAO LiveData observers rely on it
        // to learn of writes.
        internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callback was registered on the builder, hence the guard;
        // callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs only when the file has just been created, after createAllTables, and passes the new
      // database to each registered callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Checks the tables in the order User, IOU, Cfg and throws IllegalStateException at the
      // first mismatch, with the expected and found layouts in the message. TableInfo.Column takes
      // the name, the type, the NOT NULL flag and the primary-key position, where 0 means the
      // column is not in the key. For example, a migration that created IOU.interestRate as TEXT
      // instead of REAL passes the User check and then fails at IOU.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(15);
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0));
        _columnsUser.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsUser.put("havePwd", new TableInfo.Column("havePwd", "INTEGER", false, 0));
        _columnsUser.put("haveReal", new TableInfo.Column("haveReal", "INTEGER", false, 0));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsUser.put("needRepayAmount", new TableInfo.Column("needRepayAmount", "TEXT", false, 0));
        _columnsUser.put("needRepayAmountIn7Days", new TableInfo.Column("needRepayAmountIn7Days", "TEXT", false, 0));
        _columnsUser.put("needRepayAmountIn30Days", new TableInfo.Column("needRepayAmountIn30Days", "TEXT", false, 0));
        _columnsUser.put("needCollectAmount", new TableInfo.Column("needCollectAmount", "TEXT", false, 0));
        _columnsUser.put("needCollectAmountIn7Days", new TableInfo.Column("needCollectAmountIn7Days", "TEXT", false, 0));
        _columnsUser.put("needCollectAmountIn30Days", new TableInfo.Column("needCollectAmountIn30Days", "TEXT", false, 0));
        _columnsUser.put("haveNotice", new TableInfo.Column("haveNotice", "INTEGER", false, 0));
        // Empty sets mean no foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.evvitia.iousave.www.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsIOU = new HashMap<String, TableInfo.Column>(35);
        _columnsIOU.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsIOU.put("creatorId", new TableInfo.Column("creatorId", "TEXT", false, 0));
        _columnsIOU.put("lenderId", new TableInfo.Column("lenderId", "TEXT", false, 0));
        _columnsIOU.put("lenderName", new TableInfo.Column("lenderName", "TEXT", false, 0));
        _columnsIOU.put("borrowerId", new TableInfo.Column("borrowerId", "TEXT", false, 0));
        _columnsIOU.put("borrowerName", new TableInfo.Column("borrowerName", "TEXT", false, 0));
        _columnsIOU.put("amount", new TableInfo.Column("amount", "TEXT", false, 0));
        _columnsIOU.put("beginDate", new TableInfo.Column("beginDate", "TEXT", false, 0));
        _columnsIOU.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsIOU.put("interestRate", new TableInfo.Column("interestRate", "REAL", false, 0));
        _columnsIOU.put("usageTypeId", new TableInfo.Column("usageTypeId", "INTEGER", false, 0));
        _columnsIOU.put("usageType", new TableInfo.Column("usageType", "TEXT", false, 0));
        _columnsIOU.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsIOU.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsIOU.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsIOU.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0));
        _columnsIOU.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsIOU.put("statusDesc", new TableInfo.Column("statusDesc", "TEXT", false, 0));
        _columnsIOU.put("no", new TableInfo.Column("no", "TEXT", false, 0));
        _columnsIOU.put("repaymentIdOfNeedAccept", new TableInfo.Column("repaymentIdOfNeedAccept", "TEXT", false, 0));
        _columnsIOU.put("extensionIdOfNeedAccept", new TableInfo.Column("extensionIdOfNeedAccept", "TEXT", false, 0));
        _columnsIOU.put("repaymentCreatorId", new TableInfo.Column("repaymentCreatorId", "TEXT", false, 0));
        _columnsIOU.put("activeComplaintId", new TableInfo.Column("activeComplaintId", "TEXT", false, 0));
        _columnsIOU.put("haveNewComplaintReply", new TableInfo.Column("haveNewComplaintReply", "INTEGER", false, 0));
        _columnsIOU.put("useAccountPay", new TableInfo.Column("useAccountPay", "INTEGER", false, 0));
        _columnsIOU.put("extendDate", new TableInfo.Column("extendDate", "TEXT", false, 0));
        _columnsIOU.put("isExtending", new TableInfo.Column("isExtending", "INTEGER", false, 0));
        _columnsIOU.put("isOverdue", new TableInfo.Column("isOverdue", "INTEGER", false, 0));
        _columnsIOU.put("havePaid", new TableInfo.Column("havePaid", "INTEGER", false, 0));
        _columnsIOU.put("timeDesc", new TableInfo.Column("timeDesc", "TEXT", false, 0));
        _columnsIOU.put("repayDate", new TableInfo.Column("repayDate", "TEXT", false, 0));
        _columnsIOU.put("Info_borrower_idCardNo", new TableInfo.Column("Info_borrower_idCardNo", "TEXT", false, 0));
        _columnsIOU.put("Info_borrower_mobile", new TableInfo.Column("Info_borrower_mobile", "TEXT", false, 0));
        _columnsIOU.put("Info_lender_idCardNo", new TableInfo.Column("Info_lender_idCardNo", "TEXT", false, 0));
        _columnsIOU.put("Info_lender_mobile", new TableInfo.Column("Info_lender_mobile", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIOU = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIOU = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIOU = new TableInfo("IOU", _columnsIOU, _foreignKeysIOU, _indicesIOU);
        final TableInfo _existingIOU = TableInfo.read(_db, "IOU");
        if (! _infoIOU.equals(_existingIOU)) {
          throw new IllegalStateException("Migration didn't properly handle IOU(com.evvitia.iousave.www.entity.IOU).\n"
                  + " Expected:\n" + _infoIOU + "\n"
                  + " Found:\n" + _existingIOU);
        }
        final HashMap<String, TableInfo.Column> _columnsCfg = new HashMap<String, TableInfo.Column>(7);
        // Cfg.id is expected with NOT NULL false but key position 1, because the CREATE statement
        // declares the autoincrement key without NOT NULL; User.userId and IOU.id are expected NOT
        // NULL.
        _columnsCfg.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCfg.put("customerHotline", new TableInfo.Column("customerHotline", "TEXT", false, 0));
        _columnsCfg.put("showEditIousBtn", new TableInfo.Column("showEditIousBtn", "INTEGER", false, 0));
        _columnsCfg.put("Company_name", new TableInfo.Column("Company_name", "TEXT", false, 0));
        _columnsCfg.put("Company_creditCode", new TableInfo.Column("Company_creditCode", "TEXT", false, 0));
        _columnsCfg.put("ANDROID_version", new TableInfo.Column("ANDROID_version", "TEXT", false, 0));
        _columnsCfg.put("IOS_version", new TableInfo.Column("IOS_version", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCfg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCfg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCfg = new TableInfo("Cfg", _columnsCfg, _foreignKeysCfg, _indicesCfg);
        final TableInfo _existingCfg = TableInfo.read(_db, "Cfg");
        if (! _infoCfg.equals(_existingCfg)) {
          throw new IllegalStateException("Migration didn't properly handle Cfg(com.evvitia.iousave.www.entity.Cfg).\n"
                  + " Expected:\n" + _infoCfg + "\n"
                  + " Found:\n" + _existingCfg);
        }
      }
    }, "ad1ad0c749a192396daea895feeb3eba", "7245961efeae136573a4c95ddba2c040");
    // The builder passes configuration.name through, and a null name gives an in-memory database
    // under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete SQLite open helper; this method only
    // returns what it creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties the three entity tables in one transaction; the schema and room_master_table stay.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, because the three deletes block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all three deletes: if any of them throws, setTransactionSuccessful
      // is skipped and endTransaction in finally rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `IOU`");
      _db.execSQL("DELETE FROM `Cfg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers subscribe by table name, as getCfg in CfgDaoImpl does for "Cfg", so every table a
    // DAO query observes must be listed here.
    return new InvalidationTracker(this, "User","IOU","Cfg");
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the common case, and the second null
   * check inside the lock stops two threads that both saw null from building two instances, so
   * every caller gets the same DAO.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same once-only construction as getUserDao, giving a single IouDaoImpl per database instance.
   */
  @Override
  public IouDao getIouDao() {
    if (_iouDao != null) {
      return _iouDao;
    } else {
      synchronized(this) {
        if(_iouDao == null) {
          _iouDao = new IouDaoImpl(this);
        }
        return _iouDao;
      }
    }
  }

  /**
   * Same once-only construction as getUserDao, giving a single CfgDaoImpl per database instance.
   */
  @Override
  public CfgDao getCfgDao() {
    if (_cfgDao != null) {
      return _cfgDao;
    } else {
      synchronized(this) {
        if(_cfgDao == null) {
          _cfgDao = new CfgDaoImpl(this);
        }
        return _cfgDao;
      }
    }
  }
}
