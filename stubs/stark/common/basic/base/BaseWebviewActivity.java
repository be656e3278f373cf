// Stand-in for the stark framework's web page screen: the title over a WebView that loads the URL.
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import stark.common.basic.utils.IntentUtil;

public class BaseWebviewActivity extends Activity {

    public static void open(Context context, String url, String title) {
        context.startActivity(IntentUtil.getIntent(context, BaseWebviewActivity.class)
                .putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(getIntent().getStringExtra("title"));
        WebView web = new WebView(this);
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        root.addView(title);
        root.addView(web, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
