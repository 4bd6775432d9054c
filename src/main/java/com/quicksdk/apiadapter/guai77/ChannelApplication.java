/*
 * Channel Application class that takes all its behavior from BstApp unchanged.
 */
package com.quicksdk.apiadapter.guai77;

import com.norriria.usrcck.BstApp;

public class ChannelApplication extends BstApp {

}
