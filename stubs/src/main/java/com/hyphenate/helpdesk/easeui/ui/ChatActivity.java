// Stand-in for Easemob Kefu EaseUI's chat screen (not served by Maven Central): with no helpdesk server it shows the service number, the messages sent from this device (a goods card as a card) and what the member types; no agent answers.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.VisitorTrack;

public class ChatActivity extends Activity {
    private String serviceNumber;
    private LinearLayout messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceNumber = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(serviceNumber);
        root.addView(title);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            Message message = Message.createTxtSendMessage(text, serviceNumber);
            ChatClient.getInstance().chatManager().sendMessage(message);
            show(message);
            input.setText("");
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        // Earlier messages come only from ChatClient's in-memory maps, so they are gone once the
        // process ends; no history is fetched from a server.
        for (Message message : ChatClient.getInstance().chatManager().getConversation(serviceNumber).getAllMessages()) show(message);
    }

    private void show(Message message) {
        VisitorTrack track = message.getTrack();
        if (track == null) {
            TextView text = new TextView(this);
            text.setText(message.getText());
            messages.addView(text);
            return;
        }
        LinearLayout card = new LinearLayout(this);
        ImageView image = new ImageView(this);
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        card.addView(image, new LinearLayout.LayoutParams(size, size));
        Glide.with(image).load(track.getImageUrl()).into(image);
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        for (String line : new String[]{track.getTitle(), track.getPrice(), track.getDesc()}) {
            TextView text = new TextView(this);
            text.setText(line);
            texts.addView(text);
        }
        card.addView(texts);
        messages.addView(card);
    }
}
