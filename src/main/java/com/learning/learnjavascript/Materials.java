/*
 * Shows six cards that each open a fixed web address in whichever app handles viewing it, plus a
 * toolbar with an up arrow. onCreate inflates the layout first, so the toolbar and card lookups
 * can find their views. It then gives each card a click listener that passes that card's address
 * to gotoWeb.
 */
package com.learning.learnjavascript;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public class Materials extends AppCompatActivity {

    Toolbar tbmaterials;
    CardView card1, card2, card3, card4, card5, card6;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials);

        tbmaterials = findViewById(R.id.tbMaterials);
        // Installing the toolbar as the support action bar is what lets getSupportActionBar below
        // return it for the up-arrow settings.
        setSupportActionBar(tbmaterials);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing id yields null, and the setOnClickListener call below would then throw.
        card1 = findViewById(R.id.cardview1);
        card2 = findViewById(R.id.cardview2);
        card3 = findViewById(R.id.cardview3);
        card4 = findViewById(R.id.cardview4);
        card5 = findViewById(R.id.cardview5);
        card6 = findViewById(R.id.cardview6);

        // Each card's handler differs only in the address passed, so adding a card takes one more
        // lookup and one more listener.
        card1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                gotoWeb("https://eloquentjavascript.net/");
            }
        });

        card2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                gotoWeb("https://gitbookio.gitbooks.io/javascript/content/");
            }
        });

        card3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                gotoWeb("http://speakingjs.com/es5/index.html");
            }
        });

        card4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                gotoWeb("https://addyosmani.com/resources/essentialjsdesignpatterns/book/");
            }
        });

        card5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                gotoWeb("https://files.example/wp-content/uploads/2016/08/JavaScript-The-Definitive-Guide-6th-Edition.pdf");
            }
        });

        card6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                gotoWeb("http://index-of.es/Varios/OReilly.Programming.JavaScript.Applications.Jul.2014.ISBN.1491950293.pdf");
            }
        });
    }

    /**
     * Wraps the address in a view intent and starts it. No handler check is made, so if no app can
     * open it, startActivity throws ActivityNotFoundException.
     */
    public void gotoWeb(String url){
        Intent myintent = new Intent(Intent.ACTION_VIEW);
        myintent.setData(Uri.parse(url));
        startActivity(myintent);
    }

}
