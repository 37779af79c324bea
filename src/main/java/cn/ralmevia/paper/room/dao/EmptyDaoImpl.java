/*
 * Implements the empty DAO and reports an empty, immutable list of DAO classes.
 */
package cn.ralmevia.paper.room.dao;

import java.util.Collections;
import java.util.List;

public final class EmptyDaoImpl implements EmptyDao {
    
    public static List<Class<?>> getDaoClasses() {
        return Collections.emptyList();
    }
}
