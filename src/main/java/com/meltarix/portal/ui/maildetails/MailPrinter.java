package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Prints a mail: a header with subject, sender, recipients and date above the body, laid out by a
 * WebView and handed to the system print service.
 */
public class MailPrinter {

    /** Held until its page has loaded: a WebView nothing refers to may be collected before. */
    private WebView printWebView;

    @Inject
    public MailPrinter() {
    }

    /**
     * @param bodyUri file URI of the stored HTML body
     */
    public void startPrintJob(String bodyUri, String subject, String from, String to, String timestamp,
            Context context) {
        String body;
        try {
            String path = Uri.parse(bodyUri).getPath();
            body = path == null ? "" : new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Timber.e(e, "Mail body for printing not readable");
            return;
        }
        String header = "<p><b>" + escape(subject) + "</b><br>" + escape(from) + "<br>" + escape(to) + "<br>"
                + escape(timestamp) + "</p><hr>";

        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setBlockNetworkLoads(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                if (printManager != null) {
                    String jobName = TextUtils.isEmpty(subject) ? "Mail" : subject;
                    printManager.print(jobName, view.createPrintDocumentAdapter(jobName),
                            new PrintAttributes.Builder().build());
                }
                printWebView = null;
            }
        });
        printWebView = webView;
        webView.loadDataWithBaseURL(null, header + body, "text/html", "utf-8", null);
    }

    private static String escape(String text) {
        return text == null ? "" : Html.escapeHtml(text);
    }
}
