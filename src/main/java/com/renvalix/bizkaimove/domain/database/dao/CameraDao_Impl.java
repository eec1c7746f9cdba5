/*
 * Stores Camera records in a Room database and reads them back. Inserts go through an adapter that
 * binds nineteen columns, turning the LatLng and MarkerOptions fields into strings through two
 * converter instances and booleans into 1 or 0. getAllCameras reverses each of these conversions
 * column by column. Deletion and the favourite count both select rows by the exact latitude and
 * longitude strings. Each public method asserts it is not inside a suspending transaction before
 * touching SQL, and the statements and cursors these methods acquire are released in finally
 * blocks.
 */
package com.renvalix.bizkaimove.domain.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvalix.bizkaimove.domain.database.converters.LatLngConverter;
import com.renvalix.bizkaimove.domain.database.converters.MarkerConverter;
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class CameraDao_Impl implements CameraDao {

    // Database that owns the connection; each public method calls assertNotSuspendingTransaction
    // on it before running SQL.
    private final RoomDatabase __db;

    // Supplies the INSERT text and binds one Camera into it per row; used only by insertCameras.
    private final EntityInsertionAdapter<Camera> __insertionAdapterOfCamera;

    // One converter instance per DAO, used both ways: to strings in the insertion binder and from
    // strings in getAllCameras.
    private final LatLngConverter __latLngConverter = new LatLngConverter();

    private final MarkerConverter __markerConverter = new MarkerConverter();

    // Compiled DELETE shared across calls. Each acquire must be paired with a release, as
    // deleteCamera does in its outer finally.
    private final SharedSQLiteStatement __preparedStmtOfDeleteCamera;

    public CameraDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCamera = new EntityInsertionAdapter<Camera>(__db) {

            @Override
            public String createQuery() {
                // The placeholder order fixes the bind indices below: index 1 is title_es through
                // index 19, its_road, which is filled from getRoad. OR ABORT makes a constraint
                // conflict, such as a UNIQUE or primary-key clash, fail with an exception instead
                // of replacing the existing row.
                return "INSERT OR ABORT INTO `Camera` (`title_es`,`title_eu`,`latitude`,`longitude`,`road_start`,`road_destination`,`image`,`zoom`,`lat_lon`,`marker`,`id`,`favorite`,`is_active`,`cdcamera`,`origin`,`direction_es`,`direction_eu`,`pkm`,`its_road`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Camera entity) {
                // Columns 1 to 7, 9 and 10 are bound with bindString and no null check, unlike the
                // optional columns further down. These getters and the two converters are
                // therefore relied on to return non-null values.
                statement.bindString(1, entity.getTitleEs());
                statement.bindString(2, entity.getTitleEu());
                statement.bindString(3, entity.getLatitude());
                statement.bindString(4, entity.getLongitude());
                statement.bindString(5, entity.getRoadStart());
                statement.bindString(6, entity.getRoadDestination());
                statement.bindString(7, entity.getImage());
                // Zoom is a nullable Integer. Null is written as SQL NULL and comes back as null
                // through the isNull check in getAllCameras.
                if (entity.getZoom() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getZoom());
                }
                final String _tmp;
                // LatLng and MarkerOptions are stored as strings. The fromString calls in
                // getAllCameras must accept what these methods produce.
                _tmp = __latLngConverter.latLngToString(entity.getLatLng());
                statement.bindString(9, _tmp);
                final String _tmp_1;
                _tmp_1 = __markerConverter.markerToString(entity.getMarker());
                statement.bindString(10, _tmp_1);
                if (entity.getId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getId());
                }
                final int _tmp_2;
                // Booleans are stored as 1 or 0 and read back as true for any non-zero value, so a
                // stored 2 would also read as true.
                _tmp_2 = entity.getFavorite() ? 1 : 0;
                statement.bindLong(12, _tmp_2);
                final int _tmp_3;
                _tmp_3 = entity.getActive() ? 1 : 0;
                statement.bindLong(13, _tmp_3);
                if (entity.getCdcamera() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getCdcamera());
                }
                if (entity.getOrigin() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getOrigin());
                }
                if (entity.getDirectionEs() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getDirectionEs());
                }
                if (entity.getDirectionEu() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getDirectionEu());
                }
                // pkm is written with bindDouble from a Float and read back with getFloat.
                // Widening a float to double and narrowing it back returns the same value, so 12.5
                // stays 12.5.
                if (entity.getPkm() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, entity.getPkm());
                }
                if (entity.getRoad() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getRoad());
                }
            }
        };
        this.__preparedStmtOfDeleteCamera = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM Camera WHERE latitude = ? AND longitude = ?";
            }
        };
    }

    // All given cameras are inserted in one transaction. If any row throws, for example on an OR
    // ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls back every row
    // of this call.
    @Override
    public void insertCameras(final Camera... camera) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCamera.insert(camera);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCamera(final String latitude, final String longitude) {
        __db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction starts. The outer finally releases the shared
        // statement whether or not the delete or its transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCamera.acquire();
        int _argIndex = 1;
        // Rows match on the stored strings, so a camera saved with latitude "43.260" is not
        // removed by a call passing "43.26". Every row with both values is deleted, not only the
        // first.
        _stmt.bindString(_argIndex, latitude);
        _argIndex = 2;
        _stmt.bindString(_argIndex, longitude);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteCamera.release(_stmt);
        }
    }

    @Override
    public List<Camera> getAllCameras() {
        // SQLite table names are case-insensitive, so the lowercase name reads the same Camera
        // table that the insert writes to.
        final String _sql = "SELECT * FROM camera";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is absent from the result, so a table lacking any of these
            // nineteen columns fails before any row is read.
            final int _cursorIndexOfTitleEs = CursorUtil.getColumnIndexOrThrow(_cursor, "title_es");
            final int _cursorIndexOfTitleEu = CursorUtil.getColumnIndexOrThrow(_cursor, "title_eu");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfRoadStart = CursorUtil.getColumnIndexOrThrow(_cursor, "road_start");
            final int _cursorIndexOfRoadDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "road_destination");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
            final int _cursorIndexOfLatLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lon");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfCdcamera = CursorUtil.getColumnIndexOrThrow(_cursor, "cdcamera");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfDirectionEs = CursorUtil.getColumnIndexOrThrow(_cursor, "direction_es");
            final int _cursorIndexOfDirectionEu = CursorUtil.getColumnIndexOrThrow(_cursor, "direction_eu");
            final int _cursorIndexOfPkm = CursorUtil.getColumnIndexOrThrow(_cursor, "pkm");
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "its_road");
            // Capacity comes from the cursor's row count. An empty table gives an empty list, not
            // null.
            final List<Camera> _result = new ArrayList<Camera>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Camera _item;
                final String _tmpTitleEs;
                // Columns bound without a null check on insert are read directly. The optional
                // ones below are guarded with isNull so that SQL NULL becomes a Java null instead
                // of 0.
                _tmpTitleEs = _cursor.getString(_cursorIndexOfTitleEs);
                final String _tmpTitleEu;
                _tmpTitleEu = _cursor.getString(_cursorIndexOfTitleEu);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                final String _tmpRoadStart;
                _tmpRoadStart = _cursor.getString(_cursorIndexOfRoadStart);
                final String _tmpRoadDestination;
                _tmpRoadDestination = _cursor.getString(_cursorIndexOfRoadDestination);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                final Integer _tmpZoom;
                if (_cursor.isNull(_cursorIndexOfZoom)) {
                    _tmpZoom = null;
                } else {
                    _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
                }
                final LatLng _tmpLatLon;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfLatLon);
                // fromString must accept every string latLngToString produces, or rows saved by
                // insertCameras cannot be read back here.
                _tmpLatLon = __latLngConverter.fromString(_tmp);
                final MarkerOptions _tmpMarker;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMarker);
                _tmpMarker = __markerConverter.fromString(_tmp_1);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final boolean _tmpFavorite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_2 != 0;
                final boolean _tmpActive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_3 != 0;
                final Integer _tmpCdcamera;
                if (_cursor.isNull(_cursorIndexOfCdcamera)) {
                    _tmpCdcamera = null;
                } else {
                    _tmpCdcamera = _cursor.getInt(_cursorIndexOfCdcamera);
                }
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final String _tmpDirectionEs;
                if (_cursor.isNull(_cursorIndexOfDirectionEs)) {
                    _tmpDirectionEs = null;
                } else {
                    _tmpDirectionEs = _cursor.getString(_cursorIndexOfDirectionEs);
                }
                final String _tmpDirectionEu;
                if (_cursor.isNull(_cursorIndexOfDirectionEu)) {
                    _tmpDirectionEu = null;
                } else {
                    _tmpDirectionEu = _cursor.getString(_cursorIndexOfDirectionEu);
                }
                final Float _tmpPkm;
                if (_cursor.isNull(_cursorIndexOfPkm)) {
                    _tmpPkm = null;
                } else {
                    _tmpPkm = _cursor.getFloat(_cursorIndexOfPkm);
                }
                final String _tmpRoad;
                if (_cursor.isNull(_cursorIndexOfRoad)) {
                    _tmpRoad = null;
                } else {
                    _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
                }
                // The arguments follow the Camera constructor's parameter order, which mirrors the
                // INSERT column list rather than the cursor positions.
                _item = new Camera(_tmpTitleEs, _tmpTitleEu, _tmpLatitude, _tmpLongitude, _tmpRoadStart, _tmpRoadDestination, _tmpImage, _tmpZoom, _tmpLatLon, _tmpMarker, _tmpId, _tmpFavorite, _tmpActive, _tmpCdcamera, _tmpOrigin, _tmpDirectionEs, _tmpDirectionEu, _tmpPkm, _tmpRoad);
                _result.add(_item);
            }
            // The finally below closes the cursor and releases the query even if a converter
            // throws mid-loop; the partial list is then discarded.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int isAlreadyFavorite(final String latitude, final String longitude) {
        // COUNT() returns how many rows hold both exact strings, so the result is a number and not
        // a flag. Two stored duplicates give 2 and none give 0, so callers test for a value above
        // zero.
        final String _sql = "SELECT COUNT() FROM Camera WHERE latitude = ? AND longitude = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, latitude);
        _argIndex = 2;
        _statement.bindString(_argIndex, longitude);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate query yields one row, so the else branch returns 0 only if the cursor
            // comes back with no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Returns an empty list: the two converters are created as fields above, so none have to
        // be supplied from outside.
        return Collections.emptyList();
    }
}
