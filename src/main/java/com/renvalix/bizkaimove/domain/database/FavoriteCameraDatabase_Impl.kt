/*
 * Implements FavoriteCameraDatabase on Room. createOpenHelper builds a RoomOpenHelper delegate
 * that creates, drops, validates and opens the Camera table at schema version 5, then passes it to
 * the configured SQLite helper factory. The identity string written to room_master_table is the
 * same one given to the helper, so a stored file can be matched to this schema. onOpen records the
 * database and starts the invalidation tracker, which watches only Camera. The DAO is built lazily
 * and reused.
 */
package com.renvalix.bizkaimove.domain.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.renvalix.bizkaimove.domain.database.dao.CameraDao
import com.renvalix.bizkaimove.domain.database.dao.CameraDao_Impl

@Suppress("UNCHECKED_CAST")
class FavoriteCameraDatabase_Impl : FavoriteCameraDatabase() {
  /**
   * Built on the first cameraDao() call and reused for the life of this database object.
   */
  private val _cameraDao: Lazy<CameraDao> = lazy {
    CameraDao_Impl(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so both maps stay empty and only Camera changes are
    // tracked.
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Camera")
  }

  override fun clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Camera`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Checkpointing the log and vacuuming shrink the file. VACUUM is skipped while an outer
      // transaction is still open, because SQLite refuses it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 5 must equal the @Database version, since Room compares it with the stored version
    // to decide on migrations.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(5) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Nine TEXT columns plus favorite and is_active are NOT NULL, and id has no NOT NULL.
        // onValidateSchema expects exactly this.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Camera` (`title_es` TEXT NOT NULL, `title_eu` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `road_start` TEXT NOT NULL, `road_destination` TEXT NOT NULL, `image` TEXT NOT NULL, `zoom` INTEGER, `lat_lon` TEXT NOT NULL, `marker` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `favorite` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `cdcamera` INTEGER, `origin` TEXT, `direction_es` TEXT, `direction_eu` TEXT, `pkm` REAL, `its_road` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity string passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a55567d4a417f543424ba5f19afd052')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Camera`")
        // Callbacks hear of the destructive migration after the table is gone.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database and tracker are set up before user onOpen callbacks run.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expects 19 columns with no defaults. The fourth argument is the primary-key position, so
        // only id has 1.
        val _columnsCamera: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(19)
        _columnsCamera.put("title_es", TableInfo.Column("title_es", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("title_eu", TableInfo.Column("title_eu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("latitude", TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("longitude", TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("road_start", TableInfo.Column("road_start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("road_destination", TableInfo.Column("road_destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("image", TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("zoom", TableInfo.Column("zoom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("lat_lon", TableInfo.Column("lat_lon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("marker", TableInfo.Column("marker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("cdcamera", TableInfo.Column("cdcamera", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("direction_es", TableInfo.Column("direction_es", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("direction_eu", TableInfo.Column("direction_eu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("pkm", TableInfo.Column("pkm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCamera.put("its_road", TableInfo.Column("its_road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCamera: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCamera: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // No foreign keys or indices are expected, so an extra stored index also fails validation.
        val _infoCamera: TableInfo = TableInfo("Camera", _columnsCamera, _foreignKeysCamera, _indicesCamera)
        val _existingCamera: TableInfo = TableInfo.read(db, "Camera")
        // Example: if the stored pkm column is TEXT instead of REAL, equals fails and the message
        // shows both definitions.
        if (!_infoCamera.equals(_existingCamera)) {
          return RoomOpenHelper.ValidationResult(false, "Camera(com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera).\n Expected:\n" + _infoCamera + "\n Found:\n" + _existingCamera)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1a55567d4a417f543424ba5f19afd052", "4739549642344cf135a9d47ae9544f36")
    // Uses Room's context and file name with the delegate above as callback.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are declared, so this list and the spec set below are empty.
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // Lists the converter classes CameraDao_Impl reports needing, keyed by DAO.
    _typeConvertersMap.put(CameraDao::class.java, CameraDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override fun cameraDao(): CameraDao = _cameraDao.value
}
