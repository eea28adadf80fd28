package com.hyphenate.chat;

import java.util.Hashtable;

/**
 * Stand-in for Easemob helpdesk's chat manager (com.hyphenate): the conversations, by id. There is
 * no chat server: a sent message is kept in its conversation, made on first use for the service
 * account, and no agent answers.
 */
public class ChatManager {
    /** the name of the service account of a conversation made here */
    static final String SERVICE_NAME = "在线客服";

    private final Hashtable<String, Conversation> conversations = new Hashtable<>();

    public Hashtable<String, Conversation> getAllConversations() {
        return conversations;
    }

    public synchronized Conversation getConversation(String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new Conversation(id, new OfficialAccount(SERVICE_NAME, null));
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void sendMessage(Message message) {
        getConversation(message.getTo()).addMessage(message);
    }
}
