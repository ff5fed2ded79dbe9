// Stand-in for the app's server (part of the stand-in server, see StandInServer): its answers to
// each service of the app's protocol.
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import standin.StandInServer.Handler;
import standin.StandInServer.Request;

/**
 * Saves answer a status (0 done, 1 refused payload, 14 unknown card); loads
 * answer what the last save stored, or the seed, or the card's unset setting.
 */
final class Services {
	private static final String OK = StandInServer.OK, FAIL = StandInServer.FAIL;
	private static final String TIME = StandInServer.TIME, RANGE = TIME + "-" + TIME;
	/** What a card with nothing stored loads: a phone card's menu; the week off, every day, no ranges. */
	private static final String PHONE_MENU = "快速定位!精确定位!定时定位!路径查询!区域报警!上课静默!应用查询!亲情号码!呼入号码!网络管理!信息设置!常用短语",
			WEEK_OFF = "0@1!2!3!4!5!6!7";

	/** Applies a save of the card named by the payload's first field; false refuses it. */
	interface Save {
		boolean apply(Map<String, String> card, Request r);
	}

	static void register(StandInServer s) {
		Map<String, Handler> h = s.handlers;
		h.put("1", r -> login(s, r));
		h.put("3", save(s, (c, r) -> r.f.length == 10 && put(c, "keys", r)));
		h.put("5", save(s, (c, r) -> r.f.length == 4 && !r.f[2].isEmpty() && all(r.f[3], "!", RANGE)
				&& callin(s.rows(r.f[0], "callin"), r.f[1] + "@" + r.f[2] + "@" + r.f[3].replace('-', '!'))));
		h.put("27", save(s, (c, r) -> r.f.length == 2 && s.rows(r.f[0], "callin").removeIf(e -> e.split("@", -1)[1].equals(r.f[1]))));
		h.put("83", save(s, (c, r) -> r.f.length == 2 && r.f[1].matches("[01]") && put(c, "callinSwitch", r)));
		h.put("9", save(s, (c, r) -> r.f.length == 2 && (r.f[1].isEmpty() || all(r.f[1], "!", TIME))
				&& r.f[1].split("!").length <= 5 && put(c, "times", r)));
		h.put("13", save(s, (c, r) -> r.f.length == 5 && r.f[1].matches("[1-3]")
				&& r.f[2].matches("-?[\\d.]+!-?[\\d.]+!\\d+") && r.f[3].matches(TIME + "!" + TIME + "![01]")
				&& r.f[4].matches(TIME + "!" + TIME + "![01]") && put(c, "plan" + r.f[1], r)));
		h.put("15", save(s, (c, r) -> r.f.length >= 3 && r.f[1].matches("[1-9]|1[0-6]")
				&& put(c, "phrase" + r.f[1], r.payload.split("@", 3)[2])));
		h.put("33", save(s, (c, r) -> week(r) && put(c, "silence", r)));
		h.put("60", save(s, (c, r) -> week(r) && put(c, "network", r)));
		h.put("64", save(s, (c, r) -> r.f.length == 2 && (r.f[1].isEmpty() || all(r.f[1], "!", "[1-9]|1[0-3]"))
				&& put(c, "msgset", r)));
		h.put("11", save(s, (c, r) -> r.f.length == 4 && r.f[1].matches(TIME + "!" + TIME) && r.f[2].matches("[01]")
				&& r.f[3].matches("[0-2]") && put(c, "route", r.f[1] + "|" + r.f[2] + "|" + r.f[3])
				&& s.rows(r.f[0], "routes").add(today() + " " + r.f[1].replace("!", "!" + today() + " "))));
		h.put("114", save(s, (c, r) -> r.f.length == 2 && s.rows(r.f[0], "routes").remove(r.f[1])));
		h.put("17", r -> profile(s, r));
		h.put("7", r -> r.f.length == 3 && s.isCard(r.f[0]) && r.f[1].matches("[1-3]")
				? (s.d(r.f[0]).getOrDefault("fix", "").contains(r.f[1]) ? s.d(r.f[0]).get("position")
						: "0@0@未能获取到孩子的位置，请稍后再试")
				: "");
		h.put("31", r -> {
			List<String> out = new ArrayList<>();
			for (String t : s.rows(r.f[0], "track")) {
				String time = t.substring(0, t.indexOf('!'));
				if (r.f.length == 3 && time.compareTo(r.f[1]) >= 0 && time.compareTo(r.f[2]) <= 0) {
					out.add(t.substring(time.length() + 1));
				}
			}
			return String.join("@", out);
		});
		h.put("36", r -> r.payload.startsWith("v") ? s.url() + "/version" : "");
		h.put("40", r -> s.isCard(r.payload) ? OK : FAIL);
		h.put("116", r -> r.f.length > 1 && !r.payload.split("@", 2)[1].isEmpty()
				&& s.rows(r.f[0], "reports").add(r.payload.split("@", 2)[1]) ? OK : FAIL);
		Binding.register(s);
		String[][] loads = {{"1", "keys", "@@@@@@@@"}, {"3", "times", ""}, {"4", "menu", PHONE_MENU},
				{"8", "silence", WEEK_OFF}, {"15", "network", WEEK_OFF}, {"17", "msgset", ""}};
		for (String[] l : loads) {
			h.put("19:" + l[0], r -> s.d(r.f[1]).getOrDefault(l[1], l[2]));
		}
		h.put("19:-1", r -> s.isCard(r.f[1]) ? OK : StandInServer.NO_CARD);
		h.put("19:14", h.get("19:-1"));
		h.put("19:2", r -> String.join("@", s.rows(r.f[1], "callin")));
		h.put("19:5", r -> numbered(s.d(r.f[1]), "plan", 3, false, "%d@0!0!0@00:00!00:00!0@00:00!00:00!0"));
		h.put("19:6", r -> numbered(s.d(r.f[1]), "phrase", 16, true, ""));
		h.put("19:7", r -> r.f.length > 2 ? s.d(r.f[2]).getOrDefault("profile", "")
				: s.accountOf(r.f[1]) == null ? "" : s.accountOf(r.f[1]) + "@" + s.d(s.accountOf(r.f[1])).get("info"));
		String[][] pages = {{"10", "calls"}, {"11", "messages"}, {"12", "contacts"}, {"13", "pages"},
				{"16", "useapps"}, {"18", "apps"}};
		for (String[] p : pages) {
			h.put("19:" + p[0], r -> page(s.rows(r.f[1], p[1]), r));
		}
		h.put("19:20", r -> routes(s, r));
	}

	static Handler save(StandInServer s, Save save) {
		return r -> !s.isCard(r.f[0]) ? StandInServer.NO_CARD : save.apply(s.d(r.f[0]), r) ? OK : FAIL;
	}

	/** Stores the payload after the card number. */
	static boolean put(Map<String, String> card, String name, Request r) {
		return put(card, name, r.payload.substring(r.f[0].length() + 1));
	}

	static boolean put(Map<String, String> card, String name, String value) {
		card.put(name, value);
		return true;
	}

	static boolean all(String list, String sep, String regex) {
		for (String item : list.split(sep, -1)) {
			if (!item.matches(regex)) {
				return false;
			}
		}
		return true;
	}

	private static boolean week(Request r) {
		return r.f.length == 4 && r.f[1].matches("[01]") && all(r.f[2], "!", "[1-7]") && all(r.f[3], "!", RANGE);
	}

	/** A call-in entry replaces the one with its number, or goes first; at most 15. */
	private static boolean callin(List<String> list, String entry) {
		String number = entry.split("@", -1)[1];
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).split("@", -1)[1].equals(number)) {
				list.set(i, entry);
				return true;
			}
		}
		if (list.size() >= 15) {
			return false;
		}
		list.add(0, entry);
		return true;
	}

	/** Slots 1 to count, each the stored value or the unset one (its %d the slot's number). */
	private static String numbered(Map<String, String> card, String name, int count, boolean withNumber, String unset) {
		List<String> out = new ArrayList<>();
		for (int i = 1; i <= count; i++) {
			out.add((withNumber ? i + "@" : "") + card.getOrDefault(name + i, String.format(unset, i)));
		}
		return String.join("@", out);
	}

	/** Rows start to end (1-based, inclusive of both), each numbered: "n!row@n!row". */
	private static String page(List<String> list, Request r) {
		int start = Math.max(Integer.parseInt(r.f[2]), 1), end = Math.min(Integer.parseInt(r.f[3]), list.size());
		List<String> out = new ArrayList<>();
		for (int i = start; i <= end; i++) {
			out.add(i + "!" + list.get(i - 1));
		}
		return String.join("@", out);
	}

	/** The route setting and its registrations on days from f[2] to f[3] (either may be empty). */
	private static String routes(StandInServer s, Request r) {
		List<String> out = new ArrayList<>();
		out.add(s.d(r.f[1]).getOrDefault("route", "00:00!00:00|0|0"));
		for (String reg : s.rows(r.f[1], "routes")) {
			String day = reg.substring(0, 10);
			if ((r.f.length < 3 || r.f[2].isEmpty() || day.compareTo(r.f[2]) >= 0)
					&& (r.f.length < 4 || r.f[3].isEmpty() || day.compareTo(r.f[3]) <= 0)) {
				out.add(reg);
			}
		}
		return String.join("@", out);
	}

	/** account@key@[salt] → 0@card|flag|model|relation|status!…, or 4 for an unknown account. */
	private static String login(StandInServer s, Request r) {
		if (!s.passwords.containsKey(r.f[0]) || r.f.length < 2 || r.f[1].isEmpty()) {
			return "4";
		}
		List<String> cards = new ArrayList<>();
		for (String c : s.rows(r.f[0], "cards")) {
			cards.add(c + "|" + s.d(c).get("card"));
		}
		return "0@" + String.join("!", cards);
	}

	/**
	 * card@0@phone@expire@plan@level@quota saves a card's profile fields 5 to 9;
	 * account@1@name@job@address@phone@email@desc saves the account's my info (its email stored with
	 * '#' for '@', as the load sends it).
	 */
	private static String profile(StandInServer s, Request r) {
		String[] f = r.f;
		if (f.length == 7 && "0".equals(f[1]) && s.d(f[0]).containsKey("profile")) {
			String[] p = s.d(f[0]).get("profile").split("@", 10);
			System.arraycopy(f, 2, p, 5, 5);
			return put(s.d(f[0]), "profile", String.join("@", p)) ? OK : FAIL;
		}
		if (f.length == 8 && "1".equals(f[1]) && s.passwords.containsKey(f[0])) {
			String[] old = s.d(f[0]).getOrDefault("info", "@@@@@@").split("@", 7);
			s.d(f[0]).put("info", String.join("@", f[2], old[1], f[6], f[3], f[4], f[5], f[7]));
			return OK;
		}
		return f.length > 1 && ("0".equals(f[1]) || "1".equals(f[1])) ? StandInServer.NO_CARD : FAIL;
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static String[] args(Request r) {
		String[] a = new String[r.f.length];
		for (int i = 0; i < a.length; i++) {
			a[i] = URLDecoder.decode(r.f[i], StandardCharsets.UTF_8);
		}
		return a;
	}
}
