/*
 * Keeps the running Application in a static field and initialises Realm at start-up, before any
 * screen opens the default Realm.
 */
package pelviro.absworkout;

import android.app.Application;

import io.realm.Realm;

public class AbsApplication extends Application {

    private static AbsApplication instance;

    public static AbsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
    }
}
