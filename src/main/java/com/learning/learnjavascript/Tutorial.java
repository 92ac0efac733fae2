/*
 * Opens one tutorial page chosen by the starting intent. The list type picks both the title array
 * and the asset file prefix, and the index picks the toolbar title and the page number. The
 * WebView runs scripts and exposes a MyJavaScriptInterface under the name INTERFACE. After each
 * page load it hands the page's visible text to that interface, which fills txtContent. The
 * toolbar's up arrow finishes the activity.
 */
package com.learning.learnjavascript;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows one tutorial. The extra "type" names the list (1 basic_tutorial, 2 advance_tutorial,
 * 3 more) and "uri" the entry's index in it; the page is assets/<list>_<index>.html, and its text
 * reaches txtContent through MyJavaScriptInterface once the page has loaded.
 */
public class Tutorial extends AppCompatActivity {

    Toolbar tbTutorial;
    WebView wvTutorial;
    TextView txtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // Missing extras fall back to the first basic tutorial, and any type other than 2 or 3
        // takes the basic branch.
        int type = getIntent().getIntExtra("type", 1);
        int uri = getIntent().getIntExtra("uri", 0);
        int titles;
        String page;
        switch (type) {
            case 2:
                titles = R.array.advance_tutorial;
                page = "advance";
                break;
            case 3:
                titles = R.array.more;
                page = "more";
                break;
            default:
                titles = R.array.basic_tutorial;
                page = "basic";
        }

        tbTutorial = findViewById(R.id.tbTutorial);
        // uri must be a valid index into the chosen array or this indexing throws; for type 2 and
        // uri 1 the title is advance_tutorial[1].
        tbTutorial.setTitle(getResources().getStringArray(titles)[uri]);
        setSupportActionBar(tbTutorial);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        txtContent = findViewById(R.id.txtContent);
        wvTutorial = findViewById(R.id.wvTutorial);
        wvTutorial.getSettings().setJavaScriptEnabled(true);
        wvTutorial.addJavascriptInterface(new MyJavaScriptInterface(txtContent), "INTERFACE");
        wvTutorial.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // innerText gives the rendered text without markup, and the callback is null
                // because the text arrives through the processContent call instead of as a return
                // value.
                view.evaluateJavascript("window.INTERFACE.processContent(document.body.innerText);", null);
            }
        });
        wvTutorial.loadUrl("file:///android_asset/" + page + "_" + uri + ".html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
