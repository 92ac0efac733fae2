/*
 * Builds the start screen and binds each of its four buttons to one screen. A click starts a new
 * Intent from this activity to that screen's class, and nothing is kept between clicks.
 */
package com.learning.learnjavascript;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: four buttons that open the three tutorial lists and the reading materials.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.btnBasic, Basic.class);
        open(R.id.btnAdvance, Advance.class);
        open(R.id.btnExpress, Express.class);
        open(R.id.btnMaterials, Materials.class);
    }

    /**
     * The screen class is captured as final so the anonymous listener can start it on every later
     * click.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
