/*
 * Bridges a channel SDK to QuickSDK: init hands NorriRiaManager one callback object, and its
 * events are turned into calls on the shared UserAdapter and PayAdapter singletons or on
 * QuickSDK's init and exit notifiers. Login and init success are posted to the activity's UI
 * thread, and the login payload is reduced to a uid first. Recharge results are forwarded only
 * while PayAdapter reports a payment in progress. Every notifier call is skipped when QuickSDK has
 * no notifier of that kind, and exit reports success at once without showing any channel dialog.
 */
package com.quicksdk.apiadapter.guai77;

import android.app.Activity;
import android.util.Log;

import com.norriria.usrcck.NorriRiaManager;
import com.norriria.usrcck.units.GCallback;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that binds the NorriRiaManager callbacks to the QuickSDK init, login, logout and exit
 * notifiers. One instance per process, created lazily by AdapterHolder.
 */
public class SdkAdapter implements ISdkAdapter {
	/**
	 * Static so that the static printThrowableInfo can log under the same tag as the instance
	 * methods.
	 */
	private static String TAG = ActivityAdapter.tag;
	/**
	 * Nothing in this class sets it to true, so isShowExitDialog returns false.
	 */
	private boolean channelHasExitDialog = false;

	@Override
	public void init(final Activity activity) {
		Log.d(TAG, "init1");
		try {
			// Captured by the anonymous callback below, so every login, logout and relogin event
			// reaches this same UserAdapter singleton.
			final UserAdapter userAdapter = UserAdapter.getInstance();
			PayAdapter.getInstance();
			NorriRiaManager.getInstance().init(activity, new GCallback() {

				@Override
				public void sdk_init_success() {
					// Init success is posted to the UI thread, while sdk_init_fail calls
					// initFailed on whatever thread delivers the callback.
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							initSuccessed();
						}
					});
				}

				@Override
				public void sdk_init_fail() {
					initFailed("");
				}

				@Override
				public void sdk_login_success(String user_id) {
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// the SDK may deliver either a JSON object with a "uid" field or the raw uid
							String str_uid = user_id;
							try {
								// If user_id is not JSON, the exception is logged and str_uid keeps
								// the raw value. For example, "12345" stays "12345", while
								// {"uid":"12345"} becomes "12345".
								JSONObject jo = new JSONObject(user_id);
								// A JSON object with no "uid" key also throws JSONException here,
								// so str_uid again keeps the raw user_id string.
								str_uid = jo.getString("uid");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							Log.d(TAG, "sdk_login_success: uid == " + str_uid);
							// User name and token are passed as empty strings, so the uid is the
							// only identity handed on.
							userAdapter.loginSuccessed(activity, str_uid, "",
									"");
						}
					});
				}

				@Override
				public void sdk_login_fail(int code, String exception) {
					// The message joins both values with a tab, e.g. code 3 and "timeout" give
					// "code : 3\tmsg : timeout".
					userAdapter.loginFailed("code : " + code + "	msg : "
							+ exception);
				}

				@Override
				public void sdk_logout() {
					userAdapter.logoutSuccessed();
				}

				// The recharge page's result is the payment's outcome, reported once per payment.
				@Override
				public void sdk_recharge_success(String info) {
					PayAdapter payAdapter = PayAdapter.getInstance();
					// The flag is cleared before notifying, so a repeated success or fail callback
					// for the same payment finds isPaying false and is dropped, as is any callback
					// arriving when no payment was started.
					if (payAdapter.isPaying()) {
						payAdapter.setPaying(false);
						payAdapter.paySuccessed();
					}
				}

				@Override
				public void sdk_recharge_fail(int code, String exception) {
					PayAdapter payAdapter = PayAdapter.getInstance();
					if (payAdapter.isPaying()) {
						payAdapter.setPaying(false);
						payAdapter.payFailed("code : " + code + "	msg : " + exception);
					}
				}

				// This and the following window and webview callbacks only log; none of them
				// reaches QuickSDK.
				@Override
				public void show_sdk_webview() {
					Log.d(TAG, "show_sdk_webview: ");
				}

				@Override
				public void show_sdk_webview_width(int ratio) {
					Log.d(TAG, "show_sdk_webview_width: " + ratio);
				}

				@Override
				public void js_create_order_success_callback(String orderid) {
					Log.d(TAG, "js_create_order_success_callback: " + orderid);
				}

				@Override
				public void close_sdk_rechargewindow() {
					Log.d(TAG, "close_sdk_rechargewindow: ");
				}

				@Override
				public void hide_sdk_loginwindow() {
					Log.d(TAG, "hide_sdk_loginwindow: ");
				}

				@Override
				public void show_float_view(String isShow) {
					Log.d(TAG, "show_float_view: ");
				}

				@Override
				public void exit_app() {
					exitSuccessed();
				}

				@Override
				public void relogin() {
					// A relogin request is handled as a logout, which clears the stored user and
					// fires the logout notifier.
					userAdapter.logoutSuccessed();
					return;
				}
			});

		} catch (Exception ex) {
			// Any exception while setting up init is reported and turned into an init failure
			// carrying the exception's message.
			ExCollector.reportError(ex, ExNode.INIT);
			initFailed(ex);
		}
	}

	@Override
	public void exit(final Activity activity) {
		Log.d(TAG, "exit");
		try {
			// Exit is reported as successful straight away; if that throws, the catch logs and
			// calls exitSuccessed again rather than exitFailed.
			exitSuccessed();
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.EXIT);
			Log.e(TAG, "ex " + ex.toString());
			exitSuccessed();
		}
	}

	/**
	 * 是否显示渠道的退出框
	 * 
	 * @return true 显示
	 */
	@Override
	public boolean isShowExitDialog() {
		return channelHasExitDialog;
	}

	/**
	 * 子渠道版本号
	 * 
	 * @return 子渠道版本号
	 */
	@Override
	public String getSdkSubVersion() {
		return "1";
	}

	/**
	 * 子渠道SDK版本号
	 * 
	 * @return 渠道SDK版本号
	 */
	@Override
	public String getChannelSdkVersion() {
		return "4.7.1";
	}

	@Override
	public void checkUpdate(Activity activity) {
	}

	public void initSuccessed() {
		Log.d(TAG, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
	}

	public void initFailed(Throwable ex) {
		Log.e(TAG, "init failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
            // Passes ex.getMessage() as it is, while the String overload below maps a null content
            // to "".
            QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
        }
	}

	public void initFailed(String content) {
		Log.e(TAG, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(content == null ? "": content, "");
        }
	}

	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
	}

	public void exitFailed(Throwable ex) {
		Log.e(TAG, "exit failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
        }
	}

	public void exitFailed(String content) {
		Log.e(TAG, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "": content, "");
        }
	}

	/**
	 * Prints the stack trace into a StringWriter so the whole trace goes out as one error log
	 * entry between the begin and end markers.
	 */
	public static void printThrowableInfo(Throwable ex) {
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		ex.printStackTrace(printWriter);
		String errInfo = stringWriter.toString();
		Log.e(TAG, errInfo);
		Log.e(TAG, "====printThrowableInfo end====");
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	/**
	 * The holder class is initialised only on the first getInstance call, and class initialisation
	 * runs once, so every caller gets the same SdkAdapter.
	 */
	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}
}
