package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

/** Stand-in for Easemob helpdesk's message kinds (com.hyphenate): plain messages are kind None. */
public class MessageHelper {
    public enum ExtMsgType {
        CustomEmojiMsg, ToCustomServiceMsg, RobotMenuMsg, ArticlesMsg, FormMsg, TrackMsg,
        EvaluationMsg, OrderMsg, GeneralMsg
    }

    public static ExtMsgType getMessageExtType(Message message) {
        return ExtMsgType.GeneralMsg;
    }
}
