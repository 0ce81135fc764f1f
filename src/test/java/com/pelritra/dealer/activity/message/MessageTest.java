package com.pelritra.dealer.activity.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.launch.MainActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {

    /** The message tab asks a logged-out user to log in, then lists the messages, newest first. */
    @Test
    public void listsMessagesAfterLogin() {
        MainActivity main = startApp();
        RecyclerView list = messages(main);
        View first = list.getChildAt(0);
        assertEquals("新订单提醒", texts(first).get(0));
        assertEquals(View.VISIBLE, first.findViewById(R.id.unread_dot).getVisibility());
        click(first);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.unread_dot).getVisibility());
        assertEquals(301L, shadowOf(main).getNextStartedActivity().getLongExtra(MessageDetailActivity.MESSAGE_ID, 0));
    }

    /** The detail shows the message and links its order number to the order, its phone number to a call. */
    @Test
    public void detailLinksOrderAndPhone() {
        MainActivity main = startApp();
        click(messages(main).getChildAt(0));
        MessageDetailActivity detail = next(main);
        await(() -> text(detail, R.id.message_title).equals("新订单提醒"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        TextView content = detail.findViewById(R.id.content_text);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("N24120100001", shadowOf(detail).getNextStartedActivity().getStringExtra("orderNo"));
        links[1].onClick(content);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("13600000601"));
    }

    /** A call answered 401 signs out and opens the login; logging in again reloads the screen. */
    @Test
    public void endedSessionSignsOutAndReloadsAfterLogin() throws Exception {
        MainActivity main = startApp();
        RecyclerView list = messages(main);
        HttpURLConnection logout = (HttpURLConnection) new URL(server.baseUrl() + "logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("token", AppContext.getInstance().getUserSession().getAccessToken());
        assertEquals(200, logout.getResponseCode());
        click(list.getChildAt(0));
        MessageDetailActivity detail = next(main);
        await(() -> !AppContext.getInstance().isLogged());
        returnResult(detail, logIn(detail));
        await(() -> text(detail, R.id.message_title).equals("新订单提醒"));
    }

    /** Opens the message tab, logs in from its prompt and waits for the list. */
    static RecyclerView messages(MainActivity main) {
        click(main, R.id.message_bar);
        click(dialog().findViewById(R.id.dialog_ok));
        logIn(main);
        RecyclerView list = main.findViewById(R.id.recyler_view);
        await(() -> list.getChildCount() == 3);
        return list;
    }
}
