package com.garrivio.novelenders.okhttp;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request builder OkHttpRequestManager hands out for every request it starts.
 */
public class TaskDispatcher<TranscodeType> extends RequestBuilder<TranscodeType> {
    public TaskDispatcher(RequestManager requestManager, Class<TranscodeType> transcodeClass) {
        super(requestManager, transcodeClass);
    }
}
