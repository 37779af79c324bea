/*
 * Routes keyed tasks to listeners registered under the same key. addListener creates a per-key
 * list on first use and appends to it. submit hands a task to a ten-thread pool, whose worker
 * calls dispatch, which looks up the list and passes it to notifyListeners. Each per-key list is
 * guarded by the interned key string, so adds and snapshots for one key are serialised. A task
 * whose key has no list yet is dropped, so listeners must be added before submitting.
 */
package app.cache.task;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.cache.util.ExecutorFactory;
import app.cache.util.CacheLog;
import app.adapter.list.bind.StringDecoder;

public class TaskQueue {
    /**
     * Ten threads share an unbounded queue, so submit never blocks; idle threads exit after 15
     * seconds.
     */
    public final Executor executor = ExecutorFactory.newFixedPool(10, StringDecoder.jpegQuality(""));

    public final ConcurrentHashMap<String, LinkedList<TaskListener>> listenersByKey = new ConcurrentHashMap<>();

    /**
     * Returns true once the key's listeners were notified, false when no list exists for the key.
     */
    public boolean dispatch(KeyedTask callback) {
        if (CacheLog.debugEnabled) {
            CacheLog.verbose(this, StringDecoder.jpegQuality(""), callback.getKey());
        }

        if (callback != null) {
            String key = callback.getKey();
            LinkedList<TaskListener> copies;
          
            // The lookup is repeated under the key's lock, so a list that addListener is putting
            // in at that moment is still found.
            if ((copies = listenersByKey.get(key)) == null) {
                synchronized (key.intern()) {
                    if ((copies = listenersByKey.get(key)) == null) {
                        if (CacheLog.debugEnabled) {
                            CacheLog.debug(this,
                                    StringDecoder.jpegQuality(""),
                                    key);
                        }
                        return false;
                    }
                }
            }

            notifyListeners(copies, callback);
            return true;
        }

        throw new IllegalArgumentException(StringDecoder.jpegQuality(""));
    }

    public boolean addListener(String key, TaskListener listener) {
        if (CacheLog.debugEnabled) {
            CacheLog.verbose(this,
                    StringDecoder.jpegQuality(""),
                    key);
        }
      
        if (listener != null) {
            LinkedList<TaskListener> listeners = listenersByKey.get(key);
            // Check, lock, then recheck, so only one list is created per key even when two threads
            // register at once.
            if (listeners == null) {
                synchronized (key.intern()) {
                    if ((listeners = listenersByKey.get(key)) == null) {
                        listeners = new LinkedList<>();
                       
                        listenersByKey.put(key, listeners);
                    }
                }
            }
           
            // LinkedList is not thread-safe, so appends take the same interned-key lock that
            // notifyListeners takes for its snapshot.
            synchronized (key.intern()) {
                return listeners.add(listener);
            }
          
        } else {
            throw new IllegalArgumentException(StringDecoder.jpegQuality(""));
        }
    }

    public final void notifyListeners(LinkedList<TaskListener> listeners, KeyedTask callback) {
        // Iterate over a snapshot, taken under the key's lock that adds hold; stop once a listener reports the callback as handled.
        Object[] snapshot;
        synchronized (callback.getKey().intern()) {
            snapshot = listeners.toArray();
        }
        for (Object object : snapshot) {
            TaskListener listener = (TaskListener) object;
           
            if (listener != null) {
               
                if (listener.handle(callback)) {
                    break;
                }
            }
        }

        // Runs on the dispatching thread after the loop, whether or not any listener handled the
        // task.
        if (callback.callback != null) {
            callback.callback.run();
        }
    }
    public void submit(final KeyedTask callback) {
        if (CacheLog.debugEnabled) {
            CacheLog.verbose(this,
                 StringDecoder.jpegQuality(""),
             callback.getKey());
        }
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.jpegQuality(""));
        }

        // dispatch runs on a pool thread and its boolean result is discarded, so a dropped task is
        // not reported to the caller.
        executor.execute(new Runnable() {
            public void run() {

                dispatch(callback);
            }
        });
    }
}
