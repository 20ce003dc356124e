package com.meltarix.portal.ui.maillist;

import static com.meltarix.portal.AppDriver.clickText;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.helper.IntentBuilder;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.MainScreenJobsTest;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The mail list of the signed-in account: opening a mail, pulling the list down for new mail and
 * scrolling to its end for the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class MailListJobsTest {

    @Test
    public void tappingAMailOpensItInTheMailView() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            clickText(host, "Meeting notes");
            Intent started = null;
            for (int i = 0; i < 100 && (started == null || !MailViewActivity.class.getName().equals(started.getComponent().getClassName())); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                started = shadowOf(host).getNextStartedActivity();
            }
            assertNotNull(started);
            assertEquals(MailViewActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void pullingTheListDownShowsNewMail() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            assertFalse(texts(host).contains("Fresh news"));
            server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Ben Kraus <ben.kraus@example.com>", "Fresh news", System.currentTimeMillis());
            SwipeRefreshLayout swipe = host.findViewById(com.meltarix.portal.mail.maillist.R.id.swipe_container);
            pullDown(swipe);
            assertTrue(swipe.isRefreshing());
            List<String> texts = waitFor(host, "Fresh news");
            assertTrue(texts.contains("Fresh news"));
        } finally {
            server.stop();
        }
    }

    /** Scrolling near the end of a folder's list loads its next page from the server. */
    @Test
    public void scrollingToTheEndOfAFolderLoadsItsNextPage() throws Exception {
        MailServer server = startServer();
        try {
            long now = System.currentTimeMillis();
            for (int i = 1; i <= 30; i++) {
                server.getStore().deliver(AppDriver.EMAIL, "F101", "Archive <archive@example.net>", "Old report " + i, now - i * 60_000L);
            }
            HostActivity host = signedInInbox();
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host, IntentBuilder.createIntentOpenFromIntentOrWidget(
                    host, account.getId(), MainScreenJobsTest.folderId(account, "Archiv 2026"), false, false));
            waitFor(host, "Old report 1");
            RecyclerView list = host.findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
            int firstPage = list.getAdapter().getItemCount();
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() == firstPage; i++) {
                list.scrollBy(0, 400);
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            assertTrue(list.getAdapter().getItemCount() > firstPage);
        } finally {
            server.stop();
        }
    }

    /**
     * A finger drags the list down and lets go. Robolectric draws no frames, so the spinner's animation
     * is stepped as frames would step it, and its end is reported to the view as the draw pass does;
     * that end starts the refresh.
     */
    private static void pullDown(ViewGroup view) throws Exception {
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 800; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, 10 + y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 900, MotionEvent.ACTION_UP, x, 810, 0));
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            for (int i = 0; i < view.getChildCount(); i++) {
                Animation animation = view.getChildAt(i).getAnimation();
                if (animation != null && !animation.hasEnded()) {
                    animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
                    if (animation.hasEnded()) {
                        onAnimationEnd.invoke(view.getChildAt(i));
                    }
                }
            }
        }
    }
}
