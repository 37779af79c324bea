/*
 * Keeps an in-memory key-value map that mirrors a named persistent store, guarded by a read-write
 * lock. init binds the store and copies every stored entry into memory. The put methods write to
 * disk first, update memory only when the disk write reports success, and skip keys whose
 * in-memory value is already equal. Reads check memory first and fall back to disk. The ForAppId
 * variants append the SDK app id to the key, and the encrypted-string pair encrypts on write and
 * decrypts on read; failures are logged and reported with numeric status codes rather than thrown.
 */
package com.jd.ad.sdk.storage;

import android.text.TextUtils;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.utils.SecurityUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.adapter.list.bind.StringDecoder;

/**
 * 键值存储
 * 组合信息，内存和硬盘操作
 */

public final class KeyValueStore {

    /**
     * Holder for the single shared instance, created on first access to Holder.
     */
    public static final class Holder {
        public static KeyValueStore INSTANCE = new KeyValueStore();

        public static KeyValueStore getInstance() {
            return INSTANCE;
        }
    }

    public static KeyValueStore getInstance() {
        return Holder.getInstance();
    }

    /**
     * Mirrors persisted entries, plus anything added by putInMemory; every access except
     * containsKey goes through lock.
     */
    public Map<String, Object> memoryMap = new HashMap<>();
    public ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Null until init runs or get first falls back to disk; putValue, putString and removeKeys do
     * nothing while it is null.
     */
    public PersistentStorage persistentStorage;

    /**
     * 初始化存储关键
     */
    public void init() {
        /**
         * 初始化硬盘存储
         */
        persistentStorage = PersistentStorage.getInstance(Constants.STORAGE_NAME);
        /**
         * 从存储中加载
         */
        loadFromPersistentStorage();
    }

    /**
     * 判断是否包含
     *
     * @param key 键
     * @return 是否包含
     */
    public boolean containsKey(String key) {
        // Checks memory only and does not take the lock. Before init, or for keys held only on
        // disk, it returns false.
        return memoryMap.containsKey(key);
    }


    public void putForAppId(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The app id is appended, so key "k" with app id "123" is stored under "k123"; each app id
        // keeps its own entries.
        String eventKey = key + JadYunSdk.getAppId();
        putValue(eventKey, value);
    }

    /**
     * 存字符串类型的值，内部是存string
     *
     * @param key   键
     * @param value 值
     */
    public void putStringForAppId(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String eventKey = key + JadYunSdk.getAppId();
        // The value is encrypted, so it must be read back with getStringForAppId, not getForAppId.
        putEncryptedString(eventKey, value);
    }

    /**
     * 更新数据 更新内存，更新硬盘
     *
     * @param key 键
     * @param value 值
     */
    public void putValue(String key, Object value) {
        // Before init the write is silently dropped.
        if (persistentStorage == null) {
            return;
        }
        /**
         * 获取写锁
         */
        lock.writeLock().lock();
        try {
            /**
             * 内存中没有此值
             */
            if (!memoryMap.containsKey(key)) {
                /**
                 * 将值存储到硬盘
                 */
                boolean boo = StoreHelper.put(persistentStorage, key, value);
                // Memory changes only after the disk write reports success, so a failed disk write
                // leaves memory unchanged.
                if(boo) {
                    /**
                     * 存储在内存中
                     */
                    memoryMap.put(key, value);
                }
            } else {
                /**
                 * 内存中存在此值
                 */
                Object object = memoryMap.get(key);
                /**
                 * 内存值不为空
                 */
                if (object != null) {
                    /**
                     * 内存中的值与传入的值不相同
                     */
                    if (!object.equals(value)) {
                        /**
                         * 存储到硬盘
                         */
                        boolean boo =  StoreHelper.put(persistentStorage, key, value);
                        /**
                         * 替换内存中的值
                         */
                        if(boo) {
                            // Reached only when memory holds a non-null value that differs from
                            // the new one. A key mapped to null, or an equal value, causes no disk
                            // write.
                            memoryMap.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged and reported as status 20015; the unlock below runs after the
            // catch.
            Logger.error(StringDecoder.jpegQuality(""), e.getMessage());
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20015, e.getMessage());
        }
        lock.writeLock().unlock();
    }

    /**
     * 从硬盘存储 如有，放入内存
     */
    private void loadFromPersistentStorage() {
        // Loaded entries overwrite any in-memory entry with the same key; a null or empty map
        // changes nothing. Errors are reported as 20018.
        lock.readLock().lock();
        try {
            Map<String, Object> map = persistentStorage.getAll();
            if (map != null && !map.isEmpty()) {
                memoryMap.putAll(map);
            }
        } catch (Exception e) {
            Logger.debug(StringDecoder.jpegQuality(""), e.getMessage());
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20018, e.getMessage());
        }
        lock.readLock().unlock();
    }

    /**
     * 区分id获取字符串类型
     *
     * @param key 键
     * @return 值
     */
    public String getStringForAppId(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // Decrypts the value stored by putStringForAppId. Returns "" instead of null for an empty
        // key, a missing value or a failed decryption.
        String eventKey = key + JadYunSdk.getAppId();
        String value = getDecryptedString(eventKey);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return "";
    }


    /**
     * 区分id获取值
     *
     * @param key 键
     * @return 值
     */
    public <T> T getForAppId(String key, Class<T> cls) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Returns null for an empty key; otherwise it does the same lookup and conversion as get.
        String eventKey = key + JadYunSdk.getAppId();
        return get(eventKey, cls);
    }

    /**
     * 根据键存值
     *
     * @param key   键
     * @param value 值
     */
    public void putInMemory(String key, Object value) {
        // Memory only: nothing is written to disk here. As in putValue, a key mapped to null is
        // not replaced.
        try {
            lock.writeLock().lock();
            if (!memoryMap.containsKey(key)) {
                memoryMap.put(key, value);
            } else {
                Object object = memoryMap.get(key);
                if (object != null) {
                    if (!object.equals(value)) {
                        memoryMap.put(key, value);
                    }
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 从内存获取值
     */
    @SuppressWarnings("unchecked")
    public <T> T getFromMemory(String key, Class<T> cls) {
        // The cast is unchecked and cls is not used, so a type mismatch shows up as a
        // ClassCastException where the caller uses the result. A missing key and a null value both
        // return null.
        lock.readLock().lock();
        T value = null;
        if (memoryMap.containsKey(key)) {
            value = (T) memoryMap.get(key);
        }
        lock.readLock().unlock();
        return value;
    }

    public List<String> getAllKeys() {
        try {
            lock.readLock().lock();
            // Returns a copy, so callers can iterate while other threads write.
            return new ArrayList<>(memoryMap.keySet());
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 加密后存储字符串
     * @param key 键
     * @param value 值
     */
    public void putEncryptedString(String key, String value) {
        try {
            // Empty keys or values are ignored, and an empty encryption result stores nothing.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                String encryptedValue = SecurityUtils.encrypt(value);

                if (TextUtils.isEmpty(encryptedValue)) {
                    return;
                }
                byte[] encryptedBuffers = encryptedValue.getBytes(Charset.forName(Constants.CHARSET_NAME));
                if(encryptedBuffers == null || encryptedBuffers.length<=0){ return; }
                String encryptedValueString = new String(encryptedBuffers);
                // Stored through putValue, so the same disk-first and skip-if-equal rules apply,
                // and nothing is stored before init.
                getInstance().putValue(key, encryptedValueString);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 移除相关key
     */
    public void removeKeys(String... keys) {
        if (persistentStorage == null) {
            return;
        }

        lock.writeLock().lock();
        try {
            List<String> keyList = new ArrayList<>();
            for (String key : keys) {
                // Only keys present in memory are removed; a key held only on disk stays there.
                if (memoryMap.containsKey(key)) {
                    keyList.add(key);
                }
            }
            if (keyList.size() != 0) {
                for (int i = 0; i < keyList.size(); i++) {
                    // For each key the disk entry is removed before the memory entry; errors are
                    // reported as 20017.
                    persistentStorage.remove(keyList.get(i));
                    memoryMap.remove(keyList.get(i));
                }
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.jpegQuality(""), e.getMessage());
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20017, e.getMessage());
        }
        lock.writeLock().unlock();
    }

    /**
     * 根据key获取value
     */
    @SuppressWarnings("unchecked")
    public  <T> T get(String key, Class<T> cls) {
        T appValue;
        lock.readLock().lock();
        try {
            // Memory is checked first. A value read from disk is converted but not cached in
            // memory, so every such get reads from disk again.
            if (memoryMap.containsKey(key)) {
                appValue = castValue(cls,memoryMap.get(key));
            } else {
                if (persistentStorage == null) {
                    /**
                     * 初始化硬盘存储
                     */
                    persistentStorage = PersistentStorage.getInstance(Constants.STORAGE_NAME);
                }
                // If init has not run, the storage is bound here, but its entries are not loaded
                // into memory.
                T object = (T) StoreHelper.get(persistentStorage, key, cls);
                appValue = castValue(cls,object);
            }
        } catch (Exception e) {
        Logger.debug(StringDecoder.jpegQuality(""), e.getMessage());
        appValue = null;
        // Any failure, including a disk read error, returns null and reports status 20019.
        EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20019, e.getMessage());
    }
        lock.readLock().unlock();
    return appValue;
}

    /**
     * Converts through the string form only for primitive class tokens. With long.class an Integer
     * 5 becomes Long 5, but Long.class falls through to the plain cast. An empty string form
     * returns null, and an unparsable one such as "abc" for int.class is reported as 20019 and
     * returns null. Boolean.valueOf never fails, so "yes" becomes false.
     */
    private <T> T castValue(Class<T> cls,Object value) {
        if (value == null) {
            return null;
        } else {
            try {
                String valueString = String.valueOf(value);
                if (TextUtils.isEmpty(valueString)) { return null;}
                if (cls == String.class) {
                    return (T)valueString;
                } else if (cls == int.class) {
                    return (T) Integer.valueOf(valueString);
                } else if (cls == long.class) {
                    return (T) Long.valueOf(valueString);
                } else if (cls == float.class) {
                    return (T) Float.valueOf(valueString);
                } else if (cls == boolean.class) {
                    return (T) Boolean.valueOf(valueString);
                } else if (cls  == double.class) {
                    return (T) Double.valueOf(valueString);
                }
                return (T) value;
            } catch (Exception e) {
                Logger.debug(StringDecoder.jpegQuality(""), e.getMessage());
                EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20019, e.getMessage());
            }
        }
        return null;
    }

    /**
     * 获取字符串
     *
     * @param key 键
     * @return 获取字符串
     */
    public String getDecryptedString(String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                return "";
            }
            // Reads the stored ciphertext through get, which may fall back to disk; a missing,
            // empty or undecryptable value ends as "".
            String encryptedValue = getInstance().get(key, String.class);
            if (TextUtils.isEmpty(encryptedValue)) {
                return "";
            }
            String value = SecurityUtils.decrypt(encryptedValue);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return "";
        }
        return "";
    }

    /**
     * 直接存储字符串（不加密），更新硬盘和内存
     *
     * @param key   键
     * @param value 值
     */
    public void putString(String key, String value) {
        // Stores plaintext without checking a success result, unlike putValue: memory is updated
        // after putString unless it throws, which is reported as 20016.
        if (persistentStorage == null) {
            return;
        }
        lock.writeLock().lock();
        try {
            if (!memoryMap.containsKey(key)) {
                persistentStorage.putString(key, value);
                memoryMap.put(key, value);
            } else {
                Object object = memoryMap.get(key);
                if (object != null && !object.equals(value)) {
                    persistentStorage.putString(key, value);
                    memoryMap.put(key, value);
                }
            }
        } catch (Exception e) {
            Logger.debug(StringDecoder.jpegQuality(""), e.getMessage());
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20016, e.getMessage());
        }
        lock.writeLock().unlock();
    }

    /**
     * 批量存储：内存中已有相同值的键跳过，值不同的键先移除，再写入硬盘和内存
     */
    public void putAll(Map<String, Object> map) {
        // Changes the caller's map, which must support removal through its iterator. Entries whose
        // in-memory value equals the new one, or is null, are removed from it.
        lock.writeLock().lock();
        List<String> removeKey = new ArrayList<>();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            if (!memoryMap.containsKey(key)) {
                continue;
            }
            Object object = memoryMap.get(key);
            if (object == null) {
                it.remove();
                continue;
            }
            if (!object.equals(value)) {
                // Changed keys are first deleted from disk and memory. removeKeys takes the write
                // lock again, which works because the lock is reentrant.
                removeKey.add(key);
            } else {
                it.remove();
            }
        }
        if (removeKey.size() != 0) {
            removeKeys(removeKey.toArray(new String[removeKey.size()]));
        }
        // Example: with memory {a=1, b=2} and map {a=1, b=3, c=4}, a is dropped, b is removed and
        // then rewritten as 3, and c is new. Each entry reaches memory only when StoreHelper.put
        // reports success.
        if (map.size() != 0) {
            String[] key = new String[map.size()];
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                boolean boo = StoreHelper.put(persistentStorage, entry.getKey(), entry.getValue());
                if(boo) {
                    memoryMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        lock.writeLock().unlock();
    }


}
