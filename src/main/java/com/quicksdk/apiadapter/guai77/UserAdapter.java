/*
 * Keeps the current QuickSDK user and relays the user actions to NorriRiaManager, whose results
 * come back through the SdkAdapter callback into the Successed, Failed and Canceled methods here.
 * Login and switch-account success build a new UserInfo and pass it to Connect.login with the
 * matching notifier, and logout success clears it. Role reports are copied into a GameRoleData and
 * tagged with an event name. A flag set by login makes the first non-creation role report after a
 * login request the login event.
 */
package com.quicksdk.apiadapter.guai77;

import android.app.Activity;
import android.util.Log;

import com.norriria.usrcck.NorriRiaManager;
import com.norriria.usrcck.model.GameRoleData;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

/**
 * Holds the logged-in user, or null after logout, and forwards login, logout and role reports to
 * NorriRiaManager.
 */
public class UserAdapter implements IUserAdapter {

	/**
	 * Null until loginSuccessed or switchAccountSuccessed runs and again after logoutSuccessed, so
	 * getUserInfo returns null in those states.
	 */
	private UserInfo userInfo = null;
	private String tag = ActivityAdapter.tag;
	/**
	 * Set by each login request and cleared by the first setGameRoleInfo call that is not a role
	 * creation.
	 */
	private boolean enterGame = false;
	
	@Override
	public void login(final Activity activity) {
		Log.d(tag, "login");
		try {
			// Set before the login UI is shown and left set even if login then fails, so the next
			// non-creation role report is still tagged as the login event.
			enterGame = true;
			NorriRiaManager.getInstance().SdkShowLogin();
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.LOGIN);
			loginFailed(ex);
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {
			NorriRiaManager.getInstance().SdkLogout();
			
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.LOGOUT);
			logoutFailed(ex);
		}
	}

	@Override
	public void setGameRoleInfo(final Activity activity, GameRoleInfo gameRole,
			boolean isCreate) {
		Log.d(tag, "setGameRoleInfo");
		CheckGameRoleInfo.setGameRoleInfo(gameRole);
		
		// Each GameRoleInfo field is copied one to one into the channel's GameRoleData.
		GameRoleData gd = new GameRoleData();

		gd.setServerId(gameRole.getServerID());
		gd.setServerName( gameRole.getServerName());
		gd.setRoleId( gameRole.getGameRoleID());
		gd.setRoleName( gameRole.getGameRoleName());
		gd.setRoleLevel( gameRole.getGameRoleLevel());

		gd.setRoleBalance( gameRole.getGameBalance());
		gd.setPartyRoleId(gameRole.getPartyId());
		gd.setRolePower( gameRole.getGameRolePower());
		gd.setVipLevel(gameRole.getVipLevel());
		gd.setRoleGender( gameRole.getGameRoleGender());
		gd.setPartyName(gameRole.getPartyName());
		gd.setProfessionId( gameRole.getProfessionId());
		gd.setProfession( gameRole.getProfession());
		gd.setFriendList(gameRole.getFriendlist());

		// first report after login is the login event, role creation is registration, the rest are level-ups
		String eventType = "升级";
        // Creation wins without touching enterGame, e.g. login() then a create report gives "注册",
        // the next report gives "登录" and clears the flag, and later reports give "升级".
        if (isCreate){
        	eventType = "注册";
		}else if (enterGame){
        	enterGame = false;
			eventType = "登录";
		}
        gd.setEventName(eventType);

		try {
			NorriRiaManager.getInstance().SdkUploadGameRoleInfo(gd);
		} catch (Exception e) {
			// Upload errors are rethrown unchecked to the caller instead of going to a notifier,
			// unlike login and logout.
			throw new RuntimeException(e);
		}
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	public void loginSuccessed(Activity activity, String userID, String userName,
							   String token) {

		Log.d(tag, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(userID);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// No login notifier is called directly here; Connect.login receives the new UserInfo
		// together with QuickSDK's login notifier.
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());
	}

	public void loginFailed(Throwable ex) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(ex);
		if(QuickSDK.getInstance().getLoginNotifier() != null) {
            // Forwards ex.getMessage() unchanged, while the String overload maps a null content to
            // "".
            QuickSDK.getInstance().getLoginNotifier().onFailed(ex.getMessage(), "");
        }
	}

	public void loginFailed(String content) {
		Log.e(tag, "login failed content：" + content);

		if(QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
        }
	}

	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if(QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
	}

	public void switchAccountSuccessed(Activity activity, String userID,
			String userName, String token) {

		Log.d(tag, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(userID);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// Same steps as loginSuccessed, but Connect.login is given the switch-account notifier
		// instead of the login notifier.
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	public void switchAccountFailed(String content) {
		Log.e(tag, "switchAccount failed content：" + content);
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
        }
	}

	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
	}

	public void logoutSuccessed() {
		Log.d(tag, "logout successed");

		// Cleared before the notifier fires, so a listener that calls getUserInfo inside onSuccess
		// already sees null.
		userInfo = null;
		if(QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
	}

	public void logoutFailed(Throwable ex) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(ex);
		if(QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(ex.getMessage(), "");
        }
	}

	public void logoutFailed(String content) {
		Log.e(tag, "logout failed content：" + content);
		if(QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "": content, "");
        }
	}

	public static UserAdapter getInstance(){
		return AdapterHolder.adapter;
	}


	/**
	 * Created on the first getInstance call; SdkAdapter.init captures this same instance in its
	 * callbacks.
	 */
	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}

}
