package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One-click newsletter unsubscription (RFC 8058): a POST of "List-Unsubscribe=One-Click" to the
 * newsletter's unsubscribe URL.
 */
public class NewsletterUnsubscribeCommandProvider {

    private final OkHttpClient okHttpClient = new OkHttpClient();

    @Inject
    public NewsletterUnsubscribeCommandProvider() {
    }

    /**
     * The command answers whether the sender accepted the unsubscription (a 2xx answer); without
     * an answer it did not.
     */
    public Command<Boolean> getNewsletterOneClickUnsubscribeCommand(String unsubscribeUrl) {
        return () -> {
            try {
                Request request = new Request.Builder()
                        .url(unsubscribeUrl)
                        .post(new FormBody.Builder().add("List-Unsubscribe", "One-Click").build())
                        .build();
                try (Response response = okHttpClient.newCall(request).execute()) {
                    return response.isSuccessful();
                }
            } catch (IOException e) {
                return false;
            } catch (IllegalArgumentException e) {
                throw new CommandException(e);
            }
        };
    }
}
