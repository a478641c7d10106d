/*
 * Shared base for the screens that gives subclasses one ready-made screen: a read-only list of
 * text rows under a toolbar, with a single finish button whose action the caller supplies.
 */
package pelviro.absworkout.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import pelviro.absworkout.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Shows layout activity_workout_list: the toolbar, whose up arrow finishes the screen, the
     * rows, and the button, which runs done.
     */
    protected void showWorkoutList(List<String> rows, View.OnClickListener done) {
        // This replaces any content view, so call it once from onCreate after super.onCreate.
        setContentView(R.layout.activity_workout_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The caller's listener receives the finish button as its view.
        findViewById(R.id.finish).setOnClickListener(done);
    }
}
