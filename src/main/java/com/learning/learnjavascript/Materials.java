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
    CardView car1, car2, car3, car4, car5, car6;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials);

        tbmaterials = findViewById(R.id.tbMaterials);
        setSupportActionBar(tbmaterials);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        car1 = findViewById(R.id.cardview1);
        car2 = findViewById(R.id.cardview2);
        car3 = findViewById(R.id.cardview3);
        car4 = findViewById(R.id.cardview4);
        car5 = findViewById(R.id.cardview5);
        car6 = findViewById(R.id.cardview6);

        car1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String Url = "https://eloquentjavascript.net/";
                gotoWeb(Url);
            }
        });

        car2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String Url = "https://gitbookio.gitbooks.io/javascript/content/";
                gotoWeb(Url);
            }
        });

        car3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String Url = "http://speakingjs.com/es5/index.html";
                gotoWeb(Url);
            }
        });

        car4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String Url = "https://addyosmani.com/resources/essentialjsdesignpatterns/book/";
                gotoWeb(Url);
            }
        });

        car5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String Url = "https://files.example/wp-content/uploads/2016/08/JavaScript-The-Definitive-Guide-6th-Edition.pdf";
                gotoWeb(Url);
            }
        });

        car6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String Url = "http://index-of.es/Varios/OReilly.Programming.JavaScript.Applications.Jul.2014.ISBN.1491950293.pdf";
                gotoWeb(Url);
            }
        });
    }

    public void gotoWeb(String Url){
        Intent myintent = new Intent(Intent.ACTION_VIEW);
        myintent.setData(Uri.parse(Url));
        startActivity(myintent);
    }

}
