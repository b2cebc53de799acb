// Stand-in for RongCloud IM kit (io.rong.imkit): the conversation screen. It shows the messages of the conversation
// named by its Uri (rong://<package>/fragment_conversation/<type name>?targetId=<id>), sends what is typed, offers the
// input extensions registered for the conversation type, and keeps the conversation read while it is on screen.
package io.rong.imkit.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selsavex.zxpt.user.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView listView;
    private EditText inputView;
    private LinearLayout pluginsView;
    private InputProvider pendingProvider;
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fragment_conversation, container, false);
        listView = (ListView) view.findViewById(R.id.rc_list);
        inputView = (EditText) view.findViewById(R.id.rc_input);
        pluginsView = (LinearLayout) view.findViewById(R.id.rc_plugins);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        view.findViewById(R.id.rc_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTypedText();
            }
        });
        bindConversation();
        return view;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        conversationType = uri == null ? null : Conversation.ConversationType.fromName(uri.getLastPathSegment());
        targetId = uri == null ? null : uri.getQueryParameter("targetId");
        bindConversation();
        if (shown && RongIM.getInstance() != null) {
            RongIM.getInstance().onConversationShown(this);
        }
    }

    public Uri getUri() {
        return uri;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().onConversationShown(this);
        }
        refresh();
    }

    @Override
    public void onPause() {
        shown = false;
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().onConversationHidden(this);
        }
        super.onPause();
    }

    /**
     * Reloads the conversation's messages from the connected client.
     */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        messages.clear();
        RongIMClient client = RongIMClient.getInstance();
        if (client != null && conversationType != null) {
            messages.addAll(client.getMessages(conversationType, targetId));
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    /**
     * Starts an activity on behalf of an input extension; the result goes back to it.
     */
    public void startActivityForResult(InputProvider provider, Intent intent, int requestCode) {
        pendingProvider = provider;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InputProvider provider = pendingProvider;
        pendingProvider = null;
        if (provider != null) {
            provider.setCurrentFragment(this);
            provider.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void bindConversation() {
        if (pluginsView == null) {
            return;
        }
        pluginsView.removeAllViews();
        if (conversationType != null) {
            for (final InputProvider.ExtendProvider provider : RongIM.getInputExtensionProviders(conversationType)) {
                Button button = new Button(getContext());
                button.setText(provider.getPluginTitle(getContext()));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        provider.setCurrentFragment(ConversationFragment.this);
                        provider.onPluginClick(v);
                    }
                });
                pluginsView.addView(button);
            }
        }
        refresh();
    }

    private void sendTypedText() {
        String text = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text) || conversationType == null) {
            return;
        }
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            Toast.makeText(getContext(), R.string.rc_not_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        RongIM.getInstance().sendMessage(conversationType, targetId, new TextMessage(text));
        inputView.setText("");
    }

    private String describe(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof RichContentMessage) {
            RichContentMessage rich = (RichContentMessage) content;
            return rich.getTitle() + "\n" + rich.getContent();
        } else if (content instanceof ImageMessage) {
            return getString(R.string.rc_image_message);
        } else if (content instanceof LocationMessage) {
            return getString(R.string.rc_location_message, ((LocationMessage) content).getPoi());
        }
        return String.valueOf(content);
    }

    private void onMessageClick(View view, Message message) {
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if (listener != null && listener.onMessageClick(getContext(), view, message)) {
            return;
        }
        if (message.getContent() instanceof RichContentMessage) {
            String url = ((RichContentMessage) message.getContent()).getUrl();
            if (!TextUtils.isEmpty(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                    // nothing can show the link
                }
            }
        }
    }

    private void onSenderClick(Message message, UserInfo userInfo) {
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if (listener != null) {
            listener.onUserPortraitClick(getContext(), message.getConversationType(), userInfo);
        }
    }

    private final class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
            final Message message = getItem(position);
            boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;
            UserInfo info = RongIM.getInstance() == null ? null : RongIM.getInstance().getUserInfo(message.getSenderUserId());
            final UserInfo userInfo = info != null ? info : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
            ((LinearLayout) view).setGravity(mine ? Gravity.END : Gravity.START);
            TextView senderView = (TextView) view.findViewById(R.id.rc_message_sender);
            // Only the sender's name is shown here and the portrait from UserInfo is never drawn,
            // unlike the RongCloud kit, which shows each sender's portrait beside the message.
            senderView.setText(mine ? getString(R.string.rc_me) : userInfo.getName());
            senderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSenderClick(message, userInfo);
                }
            });
            TextView contentView = (TextView) view.findViewById(R.id.rc_message_content);
            // Image bodies appear as one line of text taken from a string resource, unlike the
            // RongCloud kit, which draws a thumbnail of the image in the message list.
            contentView.setText(describe(message.getContent()));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMessageClick(v, message);
                }
            });
            return view;
        }
    }
}
