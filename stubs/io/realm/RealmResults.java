package io.realm;

import java.util.ArrayList;

/** Stand-in for Realm's query results: the matching objects as a list. */
public class RealmResults<T> extends ArrayList<T> {
}
