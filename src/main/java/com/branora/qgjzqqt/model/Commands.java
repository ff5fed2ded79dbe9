package com.branora.qgjzqqt.model;

import android.app.Activity;

import com.branora.app.CallRecordActivity;
import com.branora.app.tools.PublicMethod;
import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.net.HttpApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;

/**
 * The server requests the screens make. Loads are queries of service 19 ("type@token", paged
 * "type@token@start@end", a card's profile "7@token@card") handed to the model's parser; types the
 * code leaves open: 4 menu, 10 calls, 11 messages, 12 contacts, 13 visited pages, 14 ask the
 * device for fresh records, 16 app use, 18 installed apps, 20 route records. Binding uses services
 * 21, 23, 25, 29 and 40, the family network 101 to 109 (arguments URL-encoded, joined with '@',
 * answered in JSON). Negative results are ErrorMessages codes; -690 when the phone has no network.
 */
public final class Commands {
	/** Set by the record screens when they open: their first load asks the device for fresh records. */
	public static boolean pendingType14;
	private static int failure;

	private static String query(Activity activity, int type) {
		if (!PublicMethod.isNetworkAvailable(activity)) {
			failure = -690;
			return null;
		}
		String reply = HttpApiClient.getInstance().queryRecord(type);
		failure = HttpApiClient.getLastError();
		return reply;
	}

	/** Status reply: 0 or 2 is done (0), another N gives -(600+N). */
	private static int status(String reply) {
		try {
			int n = Integer.parseInt(ResultParser.extractPayload(reply));
			return n == 0 || n == 2 ? 0 : -(600 + n);
		} catch (RuntimeException e) {
			return -2;
		}
	}

	public static int fetchByType(int type, Activity activity) {
		String reply = query(activity, type);
		if (reply == null) {
			return failure;
		}
		try {
			switch (type) {
			case 1:
				return new KeyNumberStore().loadNumbers(reply);
			case 2:
				return new TimerList().loadTimers(reply);
			case 3:
				new TimingPlanner();
				return TimingPlanner.loadPlan(reply);
			case 5:
				return new PlanStore().loadPlans(reply);
			case 6:
				return SlotNames.loadSlotNames(reply);
			case 7:
				AppState.getInstance();
				return AppState.parseRoute(reply);
			case 8:
				new SilentScheduleManager();
				return SilentScheduleManager.parseSchedule(reply);
			case 15:
				new NetworkScheduleManager();
				return NetworkScheduleManager.applySchedule(reply);
			case 17:
				return PeriodSelection.loadSelection(reply);
			default:
				return status(reply);
			}
		} catch (RuntimeException e) {
			return -2;
		}
	}

	/** Rows start to end (1-based) of one record type, after a type-14 request when pendingType14. */
	private static String page(Activity activity, int type, int start, int end) {
		if (pendingType14) {
			String reply = query(activity, 14);
			if (reply == null || (failure = status(reply)) < 0) {
				return null;
			}
			pendingType14 = false;
		}
		if (!PublicMethod.isNetworkAvailable(activity)) {
			failure = -690;
			return null;
		}
		String reply = HttpApiClient.getInstance().queryRecordDetail(type, Integer.toString(start),
				Integer.toString(end));
		failure = HttpApiClient.getLastError();
		return reply;
	}

	/** Messages, or the call records when the activity is the call record screen. */
	public static int loadSms(Activity activity, int start, int end) {
		boolean calls = activity instanceof CallRecordActivity;
		String reply = page(activity, calls ? 10 : 11, start, end);
		if (reply == null) {
			return failure;
		}
		try {
			if (calls) {
				new CallLogManager();
				return CallLogManager.parseCallLog(reply);
			}
			new MessageParser();
			return MessageParser.parseMessages(reply);
		} catch (RuntimeException e) {
			return -2;
		}
	}

	public static int loadContacts(Activity activity, int start, int end) {
		String reply = page(activity, 12, start, end);
		if (reply == null) {
			return failure;
		}
		new ContactStore();
		return ContactStore.loadRecords(reply);
	}

	public static int loadAppUse(Activity activity, int start, int end) {
		String reply = page(activity, 16, start, end);
		if (reply == null) {
			return failure;
		}
		new AppListStore();
		return AppListStore.loadApps(reply, 0);
	}

	public static int loadApps(Activity activity, int start, int end) {
		String reply = page(activity, 18, start, end);
		if (reply == null) {
			return failure;
		}
		new AppListStore();
		return AppListStore.loadApps(reply, 1);
	}

	public static int loadBookmarks(Activity activity, int start, int end) {
		String reply = page(activity, 13, start, end);
		if (reply == null) {
			return failure;
		}
		new DateIndex();
		return DateIndex.buildIndex(reply);
	}

	/**
	 * The route setting and its records on the days from routeQuery to routeFilter ("yyyy-MM-dd",
	 * "" for no limit), replacing those loaded before.
	 */
	public static int loadRoutes(Activity activity, String routeQuery, String routeFilter) {
		if (!PublicMethod.isNetworkAvailable(activity)) {
			return -690;
		}
		String reply = HttpApiClient.getInstance().queryRecordDetail(20, routeQuery, routeFilter);
		if (reply == null) {
			return HttpApiClient.getLastError();
		}
		new RecordManager();
		RecordManager.getState().setRecords(new LinkedHashMap());
		try {
			return RecordManager.loadRecords(reply);
		} catch (RuntimeException e) {
			return -2;
		}
	}

	/** The current card's menu ("快速定位!精确定位…") into its profile's menu codes. */
	public static int loadMenu(Activity activity) {
		String reply = query(activity, 4);
		if (reply == null) {
			return failure;
		}
		AppState state = AppState.getInstance();
		try {
			((UserProfile) state.getResults().get(state.getSelectedIndex()))
					.parseMenu(ResultParser.extractPayload(reply));
		} catch (RuntimeException e) {
			return -2;
		}
		return 0;
	}

	public static int loadProfile(Activity activity, int index) {
		if (!PublicMethod.isNetworkAvailable(activity)) {
			return -690;
		}
		UserProfile card = (UserProfile) AppState.getInstance().getResults().get(index);
		String reply = HttpApiClient.getInstance().queryByKey(card.getUserId());
		if (reply == null) {
			return HttpApiClient.getLastError();
		}
		try {
			return card.parseProfile(reply);
		} catch (RuntimeException e) {
			return -2;
		}
	}

	/** loadProfile, then the card becomes the selected one. */
	public static int loadEntryAt(Activity activity, int index) {
		int result = loadProfile(activity, index);
		if (result >= 0) {
			AppState.getInstance().setSelectedIndex(index);
		}
		return result;
	}

	public static void resetFlags() {
		pendingType14 = false;
		AppState.getInstance().enabled = true;
	}

	/** Number reply of a binding service, or the network error. */
	private static String post(int service, String payload) {
		String reply = HttpApiClient.getInstance().postWithRetry(service, payload);
		return reply == null ? null : ResultParser.extractPayload(reply);
	}

	private static int number(String payload) {
		if (payload == null) {
			return HttpApiClient.getLastError();
		}
		try {
			return Integer.parseInt(payload.split("@")[0]);
		} catch (RuntimeException e) {
			return -2;
		}
	}

	/** Sends a verification code to the child number: 0 sent, 1 failed. main may be null. */
	public static int sendBindCode(String main, String child) {
		return number(post(21, main + "@" + child));
	}

	/**
	 * Binds child to main: 1 failed, 3 service not opened, 4 wrong code, 5 expired code, 6 already
	 * bound, 7 main already has two cards (they fill cards), above 100 done.
	 */
	public static int bindCard(String child, String main, String code, String[] cards) {
		String payload = post(23, child + "@" + main + "@" + code);
		int result = number(payload);
		if (result == 7 && payload.split("@").length > 2) {
			String[] fields = payload.split("@");
			cards[0] = fields[1];
			cards[1] = fields[2];
		}
		return result;
	}

	/** Unbinds card to make room for child: 0 done, -8 refused. */
	public static int unbindCard(String child, String card) {
		int result = number(post(25, child + "@" + card));
		return result > 0 ? -8 : result;
	}

	/** Orders the service for phone with the code sent to it: "status@message", 0 done. */
	public static String orderService(String phone, String code) {
		String payload = post(29, phone + "@" + code);
		if (payload == null || payload.indexOf('@') < 0) {
			return "1@" + ErrorMessages.getErrorMessage(payload == null ? HttpApiClient.getLastError() : -2);
		}
		return payload;
	}

	/** The current card's device sync: 0 synced, 1 not. */
	public static int readSyncStatus() {
		HttpApiClient client = HttpApiClient.getInstance();
		return client.requestStatus(40, client.getToken());
	}

	private static String json(int service, String... args) {
		StringBuilder payload = new StringBuilder();
		try {
			for (int i = 0; i < args.length; i++) {
				payload.append(i == 0 ? "" : "@").append(args[i] == null ? "" : URLEncoder.encode(args[i], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		return HttpApiClient.getInstance().postWithRetry(service, payload.toString());
	}

	/** The family-network plans by kind. */
	public static String queryDealKinds(String sessionId) {
		return json(101, sessionId);
	}

	/** The family network the number belongs to. */
	public static String queryFamilyInfo(String mobile, String type) {
		return json(103, mobile, type);
	}

	/** The members of a family network. */
	public static String queryFamilyMembers(String mobile, String familyAccount, String type) {
		return json(105, mobile, familyAccount, type);
	}

	/** Creates ("1"), edits ("2") or disbands ("0") a family network. */
	public static String editFamilyNet(String familyAccount, String operation, String a3, String owner,
			String nickName, String address, String a7, String member, String memberName, String sex,
			String a11, String masterFlag, String relation, String dealId) {
		return json(107, familyAccount, operation, a3, owner, nickName, address, a7, member, memberName, sex,
				a11, masterFlag, relation, dealId);
	}

	/** Adds ("1"), edits ("2") or deletes ("0") a family member. */
	public static String editFamilyMember(String sessionId, String familyAccount, String operation,
			String mobile, String name, String sex, String a7, String memberType, String relation,
			String reverseType, String a11, String a12, String baseDealId) {
		return json(109, sessionId, familyAccount, operation, mobile, name, sex, a7, memberType, relation,
				reverseType, a11, a12, baseDealId);
	}
}
