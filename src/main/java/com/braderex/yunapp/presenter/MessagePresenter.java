/*
 * Handles the user's messages: a paged list by type, a detail lookup, marking a message read,
 * deleting one or all messages, and fetching a home-screen message count. Each call reads the
 * token with UserUtils.getToken, runs on the IO scheduler, observes on the main thread and reports
 * through the callback field registered by its setter. Every failure handler wraps
 * exception.message in an ErrorMessage built with the constant 2 and also passes 2 as the error
 * code. disposeAll runs the base disposal and then clears all six callback fields.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.HomeMsgCountBean;
import com.braderex.yunapp.ui.mine.MessageDetail;
import com.braderex.yunapp.ui.mine.MessageEntity;
import com.braderex.yunapp.ui.mine.MessageIsReadEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 消息
 */
public class MessagePresenter extends BasePresenter {


    /**
     * Receives only the list pulled out of MessageEntity by getList(), not the entity itself.
     */
    private IDataCallBack<List<MessageEntity.Message>> messageListCallBack;
    /**
     * Raw-typed; loadMessageDetail passes it a non-null MessageDetail.
     */
    private IDataCallBack messageDetailCallBack;
    /**
     * Gets the MessageIsReadEntity from markMessageRead as returned, with no ResponseData wrapper
     * around it.
     */
    private IDataCallBack<MessageIsReadEntity> readCallBack;
    /**
     * Like deleteAllCallBack, its success value is the server's message string from
     * ResponseData.getMessage().
     */
    private IDataCallBack deleteIdCallBack;//删除单个消息
    private IDataCallBack deleteAllCallBack;//清空所有消息

    /**
     * Receives the getData() value of the count response.
     */
    private IDataCallBack<HomeMsgCountBean> homeMsgCountCallBack;//获取首页消息数目

    public void setMessageListCallBack(IDataCallBack<List<MessageEntity.Message>> messageListCallBack) {
        this.messageListCallBack = messageListCallBack;
    }

    public void setReadCallBack(IDataCallBack<MessageIsReadEntity> readCallBack) {
        this.readCallBack = readCallBack;
    }

    public void setDeleteIdCallBack(IDataCallBack deleteIdCallBack) {
        this.deleteIdCallBack = deleteIdCallBack;
    }

    public void setDeleteAllCallBack(IDataCallBack deleteAllCallBack) {
        this.deleteAllCallBack = deleteAllCallBack;
    }

    public void setMessageDetailCallBack(IDataCallBack messageDetailCallBack) {
        this.messageDetailCallBack = messageDetailCallBack;
    }

    public void setHomeMsgCountCallBack(IDataCallBack<HomeMsgCountBean> homeMsgCountCallBack) {
        this.homeMsgCountCallBack = homeMsgCountCallBack;
    }

    @Override
    public void disposeAll() {
        // Base disposal runs first; each callback is then nulled so that guarded handlers
        // receiving late responses deliver nothing.
        super.disposeAll();
        messageListCallBack = null;
        messageDetailCallBack = null;
        readCallBack = null;
        deleteIdCallBack = null;
        deleteAllCallBack = null;

        homeMsgCountCallBack = null;

    }

    /*删除全部消息*/
    public void deleteAllMessages(final Context context) {
        // deleteMessageAll takes only the token, and no message id is sent.
        ApiServiceHolder.getApiServiceApp()
                .deleteMessageAll(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        // Delivers the server's message string; a null response yields no
                        // callback.
                        if (response != null && deleteAllCallBack != null) {
                            deleteAllCallBack.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        if (deleteAllCallBack != null) {
                            // The failure becomes ErrorMessage(exception.message, 2), and its
                            // getErrorMessage() text is forwarded with code 2; every other failure
                            // handler in this class repeats this.
                            ErrorMessage mErrorMessage = new ErrorMessage(exception.message, 2);
                            deleteAllCallBack.onError(2, mErrorMessage.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /*根据id将消息标识为已读*/
    public void markMessageRead(final Context context, String messageId) {
        // The observer is typed on MessageIsReadEntity directly, so the putMessageReaded body is
        // consumed without the ResponseData wrapper used by the other calls.
        ApiServiceHolder.getApiServiceApp()
                .putMessageReaded(UserUtils.getToken(context), messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageIsReadEntity>(context) {

                    @Override
                    public void onResult(MessageIsReadEntity response) {
                        // The entity is forwarded without a check, so a null result reaches
                        // onSuccess as null.
                        if (readCallBack != null) {
                            readCallBack.onSuccess(response);
                        }
                    }


                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        if (readCallBack != null) {
                            ErrorMessage mErrorMessage = new ErrorMessage(exception.message, 2);
                            readCallBack.onError(2, mErrorMessage.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /*删除单个消息*/
    public void deleteMessage(String messageId, final Context context) {
        // Deletes one message by messageId; the parameter order here is id first and context last,
        // the reverse of markMessageRead.
        ApiServiceHolder.getApiServiceApp()
                .deleteMessageId(UserUtils.getToken(context), messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (data != null) {
                            if (deleteIdCallBack != null) {
                                deleteIdCallBack.onSuccess(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        if (deleteIdCallBack != null) {
                            ErrorMessage mErrorMessage = new ErrorMessage(exception.message, 2);
                            deleteIdCallBack.onError(2, mErrorMessage.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /* 前端传入的服务器接口是    messageType为“系统信息”，*/
    public void loadSystemMessages(String current, String size, Context context) {
        // Only fixes messageType; for example, loadSystemMessages("1", "20", ctx) becomes
        // loadMessageList("系统信息", "1", "20", ctx).
        loadMessageList("系统信息", current, size, context);
    }


    /*消息列表
    传入参数	参数说明	参数类型
    messageType	消息类型	String
    current	当前页	String
    size	每页大小	String*/

    public void loadMessageList(String messageType, String current, String size, final Context context) {
        // messageType, current and size are forwarded as unparsed strings after the token.
        ApiServiceHolder.getApiServiceApp()
                .getMessageList(UserUtils.getToken(context), messageType, current, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MessageEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<MessageEntity> response) {
                        MessageEntity messageEntity = response.getData();
                        // Success needs both a response and its data; otherwise the callback gets
                        // code 2 with an empty message rather than a wrapped ErrorMessage.
                        if (response != null && response.getData() != null) {
                            if (messageListCallBack != null) {
                                // Only getList() of the entity reaches the caller.
                                messageListCallBack.onSuccess(messageEntity.getList());
                            }
                        } else if (messageListCallBack != null) {
                            messageListCallBack.onError(2, "");
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        if (messageListCallBack != null) {
                            ErrorMessage mErrorMessage = new ErrorMessage(exception.message, 2);
                            messageListCallBack.onError(2, mErrorMessage.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


    /* 消息详情信息
     */
    public void loadMessageDetail(String id, final Context context) {
        // getMessageDetail takes the id before the token, the reverse of every other call here, so
        // keep that order when editing.
        ApiServiceHolder.getApiServiceApp()
                .getMessageDetail(id, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MessageDetail>>(context) {
                    @Override
                    public void onResult(ResponseData<MessageDetail> response) {
                        // A null response or null data ends silently, with no success and no error
                        // reported.
                        if (response != null) {
                            MessageDetail messageDetail = response.getData();
                            if (messageDetail != null) {
                                if (messageDetailCallBack != null) {
                                    messageDetailCallBack.onSuccess(messageDetail);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        if (messageDetailCallBack != null) {
                            ErrorMessage mErrorMessage = new ErrorMessage(exception.message, 2);
                            messageDetailCallBack.onError(2, mErrorMessage.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    public void loadHomeMsgCount(final Context context) {
        // Fetches the count bean; the only argument sent is the token.
        ApiServiceHolder.getApiServiceApp()
                .getHomeMsgCount(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HomeMsgCountBean>>(context) {
                    @Override
                    public void onResult(ResponseData<HomeMsgCountBean> response) {
                        if (homeMsgCountCallBack != null) {
                            // Delivers getData() of the wrapper as the count bean.
                            homeMsgCountCallBack.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        if (homeMsgCountCallBack != null) {
                            ErrorMessage mErrorMessage = new ErrorMessage(exception.message, 2);
                            homeMsgCountCallBack.onError(2, mErrorMessage.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

}
