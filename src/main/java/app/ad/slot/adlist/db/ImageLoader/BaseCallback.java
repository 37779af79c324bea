/*
 * Records resource ids in the database's resource-id table and checks whether an id is stored. The
 * enqueue methods hand insertOne or insertAll to a bolts background thread and return at once,
 * while exists queries on the caller's thread. Every method reaches the DAO through the shared
 * database instance for the app context and swallows any exception.
 */
package app.ad.slot.adlist.db.ImageLoader;

import android.text.TextUtils;

import app.AppContextHolder;

import bolts.Task;

import com.bramerel.edit.free.resource.database.ResourceDataBase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BaseCallback {
    public static final void enqueueAll(final List<String> resource) {
        // The returned Task is dropped, so callers get no signal of completion or failure.
        Task.callInBackground(new Callable<Unit>() {
            public final Unit call() {
                return insertAll(resource);
            }
        });
    }

    public static final boolean exists(String resourceId) {
        // Null or empty ids return false without opening the database.
        if (TextUtils.isEmpty(resourceId)) {
            return false;
        } else {
            boolean found;
            try {
                found = ResourceDataBase.INSTANCE.CHARSET_NAME(AppContextHolder.getContext())
                    .resourceIds().findByResourceId(resourceId) != null;
            } catch (Exception e) {
                // A database error reads as not found.
                found = false;
            }
            return found;
        }
    }

    public static final Unit insertAll(List resource) {
        try {
            ResourceLockDao dao = ResourceDataBase.INSTANCE
                .CHARSET_NAME(AppContextHolder.getContext()).resourceIds();

            // Ids are inserted one at a time; if one insert throws, the loop stops and the
            // remaining ids are skipped silently.
            for (String it : (List<String>) resource) {
                dao.insert(new ResourceLockInfo(it));
            }
        } catch (Exception e) {
        }

        return Unit.INSTANCE;
    }

    public static final void enqueueOne(final String resourceId) {
        Task.callInBackground(new Callable<Unit>() {
            public final Unit call() {
                return insertOne(resourceId);
            }
        });
    }

    public static final Unit insertOne(String resourceId) {
        try {
            ResourceDataBase.INSTANCE.CHARSET_NAME(AppContextHolder.getContext())
                .resourceIds().insert(new ResourceLockInfo(resourceId));
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
