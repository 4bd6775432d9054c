package com.norriria.usrcck.plugin.channel;

import com.norriria.usrcck.plugin.SDKParams;

/**
 * The Douyin channel's plugin: Douyin's ad attribution is ByteDance's conversion SDK, so it reports
 * as Juliang does, under its own tag.
 */
public class Xiaoshoubing extends Juliang {

    public Xiaoshoubing(SDKParams sdkParams) {
        // Its own sdkParams tag gives it a distinct BstPlugin.<tag> log tag.
        super(sdkParams);
    }
}
