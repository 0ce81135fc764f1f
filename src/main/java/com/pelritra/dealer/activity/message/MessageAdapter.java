package com.pelritra.dealer.activity.message;

import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.utils.DateUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.MessageUser;

/**
 * Rows of the message list: title, send time and a dot while the message is unread.
 */
public class MessageAdapter extends RecyclerViewAdapter<MessageUser> implements Trash {

    public MessageAdapter() {
        super(R.layout.message_list_item_layout);
    }

    @Override
    protected RecyclerViewHolder<MessageUser> createViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    private class MessageViewHolder extends RecyclerViewHolder<MessageUser> {

        TextView messageTitle;
        TextView messageTime;
        View unreadDot;

        public MessageViewHolder(View itemView) {
            super(itemView);

            messageTitle = (TextView) itemView.findViewById(R.id.message_title);
            messageTime = (TextView) itemView.findViewById(R.id.message_time);
            unreadDot = itemView.findViewById(R.id.unread_dot);
        }

        @Override
        protected void renderView(MessageUser data, int position) {
            // Set on every bind, because the row may have shown an unread message before.
            unreadDot.setVisibility(data.getIsRead() ? View.GONE : View.VISIBLE);
            if (data.getSysMsg() != null) {
                messageTitle.setText(data.getSysMsg().getMsgTitle());
                messageTime.setText(DateUtils.transformDate("yyyy-MM-dd HH:mm:ss", data.getSysMsg().getSendTime()));
            }
        }
    }
}
