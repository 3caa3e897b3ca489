/*
 * Opens the URL passed as the "url" extra in a white, focusable WebView that is added at runtime
 * to the layout's root frame. The root is padded so the content stays clear of the system bars
 * while drawing edge-to-edge.
 */
package dsgo.pro.player.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import dsgo.pro.player.R;
import dsgo.pro.player.android.views.WebView;

public class WebActivity extends AppCompatActivity {
    private WebView _web;
    private FrameLayout _root;

    public static Intent createIntent(Context context, String url) {
        Intent i = new Intent(context, WebActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("url", url);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_web);

        _root = (FrameLayout) findViewById(R.id.main);

        // With edge-to-edge on, content would draw under the status and navigation bars. Padding
        // the root by the bar insets keeps the web view inside them, and the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Set by createIntent under the same key.
        String url = getIntent().getStringExtra("url");
        _web = new WebView(this, null, null);
        _web.setBackgroundColor(Color.WHITE);
        _web.loadUrl(url);
        _web.setFocusable(true);
        _root.addView(_web);
    }
}
