/*
 * Implements the resource-lock DAO on a RoomDatabase. insert writes an entity through an insertion
 * adapter inside a transaction, and findByResourceId binds one argument and maps the first result
 * row to a ResourceLockInfo. The constructor builds the adapter once, and both methods share the
 * database reference.
 */
package app.ad.slot.adlist.db.ImageLoader;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
public final class ResourceLockDaoImpl implements ResourceLockDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ResourceLockInfo> __insertionAdapterOfResourceLockInfoEntity;

    @Override
    public void insert(ResourceLockInfo info) {
        this.database.assertNotSuspendingTransaction();
        // Without setTransactionSuccessful, the endTransaction call in the finally block rolls the
        // insert back, so an adapter exception leaves nothing written.
        this.database.beginTransaction();

        try {
            this.__insertionAdapterOfResourceLockInfoEntity.insert(info);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public ResourceLockInfo findByResourceId(String resourceId) {
        StringDecoder.jpegQuality("");
        String _sql = StringDecoder.jpegQuality("");
        // The statement is taken from Room's pool with one bind slot, and the release in the
        // finally block returns it to the pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (resourceId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, resourceId);
        }

        this.database.assertNotSuspendingTransaction();
        ResourceLockInfo _result;
        // false means the cursor is not copied, and null means no cancellation signal.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            // Column indexes are looked up by name and throw if the cursor lacks the column.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.jpegQuality(""));
            int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.jpegQuality(""));
            _result = null;
            // Only the first row is read; with no rows the method returns null.
            if (_cursor.moveToFirst()) {
                long id = _cursor.getLong(_cursorIndexOfId);
                String resourceIdValue;
                if (_cursor.isNull(_cursorIndexOfResourceId)) {
                    resourceIdValue = null;
                } else {
                    resourceIdValue = _cursor.getString(_cursorIndexOfResourceId);
                }

                _result = new ResourceLockInfo(id, resourceIdValue);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    public static List<Class<?>> dependencies() {
        // This DAO needs no type converters.
        return Collections.emptyList();
    }

    public ResourceLockDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfResourceLockInfoEntity = new EntityInsertionAdapter<ResourceLockInfo>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.jpegQuality("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResourceLockInfo value) {
                // Slot 1 takes the id and slot 2 the resource id, matching the placeholder order
                // of the adapter's insert statement.
                stmt.bindLong(1, value.getId());
                if (value.getResourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getResourceId());
                }

            }
        };
    }
}
