package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Realm database, whose native core does not load on the JVM: a small in-memory
 * store of objects by class, kept for the life of the app, with the members the app calls under
 * the names it calls them.
 */
public class Realm {

    private static Map<Class<?>, List<Object>> store = new HashMap<>();
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Starts an empty store; AbsApplication calls it once as the app starts. */
    public static void init(Context context) {
        store = new HashMap<>();
    }

    /** An instance over the app's one store. */
    public static Realm getDefaultInstance() {
        // Never throws here; the real one throws when Realm.init has not been called.
        return new Realm();
    }

    static List<Object> objects(Class<?> type) {
        List<Object> objects = store.get(type);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(type, objects);
        }
        return objects;
    }

    /** A query over every stored object of the class. */
    public <T> RealmQuery<T> where(Class<T> type) {
        return new RealmQuery<>(type);
    }

    /** Creates one object of the class and stores it. */
    public <T> T createObject(Class<T> type) {
        // Works outside a transaction here; the real Realm throws unless a write transaction is
        // open.
        try {
            T object = type.getDeclaredConstructor().newInstance();
            objects(type).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Stores the object itself, where real Realm stores and returns a managed copy.
     */
    public <T> T copyToRealm(T object) {
        objects(object.getClass()).add(object);
        return object;
    }

    public <T> void copyToRealm(Iterable<T> objects) {
        for (T object : objects) copyToRealm(object);
    }

    /** Deletes every object of the class. */
    public void delete(Class<?> type) {
        objects(type).clear();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /** Begins a transaction: the store is in memory, so there is nothing to prepare. */
    public void beginTransaction() {
    }

    /** Commits: every change is already in the store. */
    public void commitTransaction() {
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    static Object read(Object object, String field) {
        try {
            Field f = object.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(field, e);
        }
    }
}
