/*
 * Lets page script set a TextView's text through processContent, which the annotation exposes to
 * script.
 */
package com.learning.learnjavascript;

import android.webkit.JavascriptInterface;
import android.widget.TextView;

public class MyJavaScriptInterface {
    private TextView contentView;

    public MyJavaScriptInterface(TextView aContentView) {
        this.contentView = aContentView;
    }

    @JavascriptInterface
    public void processContent(final String content) {
        // Script calls arrive off the main thread, so the update is posted to the view's thread.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                contentView.setText(content);
            }
        });
    }
}
