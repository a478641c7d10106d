package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Realm query: conditions on field values, kept in the order they are given. */
public class RealmQuery<T> {

    private final Class<T> type;
    private final List<Object[]> equalTo = new ArrayList<>();

    RealmQuery(Class<T> type) {
        this.type = type;
    }

    /** Keeps the objects whose field of that name equals the value. */
    public RealmQuery<T> equalTo(String field, int value) {
        equalTo.add(new Object[]{field, value});
        return this;
    }

    /** The matching objects, in the order they were stored. */
    @SuppressWarnings("unchecked")
    public RealmResults<T> findAll() {
        // A fixed list here, unlike real results, which update as the store changes.
        RealmResults<T> results = new RealmResults<>();
        for (Object object : Realm.objects(type)) {
            boolean match = true;
            for (Object[] condition : equalTo)
                match &= condition[1].equals(Realm.read(object, (String) condition[0]));
            if (match) results.add((T) object);
        }
        return results;
    }
}
