// Stand-in for the app's server (part of the stand-in server, see StandInServer): its binding
// services (21 send a code, 23 bind, 25 unbind, 29 order the service) and family-network services
// (101 plans, 103 family, 105 members, 107 family create/edit/disband, 109 member add/edit/delete,
// answering JSON).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.StandInServer.Handler;
import standin.StandInServer.Request;

final class Binding {
	static void register(StandInServer s) {
		Map<String, Handler> h = s.handlers;
		h.put("21", r -> {
			if (r.f.length != 2 || !r.f[1].matches("\\d{11}") || !r.f[0].matches("|null|\\d{11}")) {
				return StandInServer.FAIL;
			}
			s.codes.put(r.f[1], r.f[1].substring(7));
			return StandInServer.OK;
		});
		h.put("23", r -> bind(s, r));
		h.put("25", r -> {
			String account = r.f.length == 2 ? s.accountOf(r.f[1]) : null;
			return account != null && s.rows(account, "cards").remove(r.f[1]) ? StandInServer.OK : StandInServer.FAIL;
		});
		h.put("29", r -> order(s, r));
		h.put("101", r -> plans(s));
		h.put("103", r -> family(s, Services.args(r)[0]));
		h.put("105", r -> members(s, Services.args(r)));
		h.put("107", r -> wide(s, Services.args(r)));
		h.put("109", r -> member(s, Services.args(r)));
	}

	/** The code sent to the number, or the 6-digit password of the account. */
	private static String check(StandInServer s, String number, String account, String code) {
		if (code.equals(s.codes.get(number)) || code.length() == 6 && code.equals(s.passwords.get(account))) {
			return null;
		}
		return s.codes.containsKey(number) ? "4" : "5";
	}

	/** child@main@code → 1 fail, 3 not opened, 4 wrong code, 5 no code, 6 bound, 7@card@card full, 100+cards. */
	private static String bind(StandInServer s, Request r) {
		if (r.f.length != 3 || !r.f[0].matches("\\d{11}") || !r.f[1].matches("\\d{11}")) {
			return "1";
		}
		String child = r.f[0], main = r.f[1];
		if (!s.isCard(child)) {
			return "3";
		}
		String wrong = check(s, child, main, r.f[2]);
		if (wrong != null) {
			return wrong;
		}
		s.passwords.putIfAbsent(main, "");
		List<String> cards = s.rows(main, "cards");
		if (cards.contains(child)) {
			return "6";
		}
		if (cards.size() >= 2) {
			return "7@" + cards.get(0) + "@" + cards.get(1);
		}
		if (s.accountOf(child) != null) {
			return "1";
		}
		cards.add(child);
		s.codes.remove(child);
		return Integer.toString(100 + cards.size());
	}

	/** phone@code → "0@message" once the number is opened, else "1@reason". */
	private static String order(StandInServer s, Request r) {
		if (r.f.length != 2 || !r.f[0].matches("\\d{11}")) {
			return "1@号码格式不正确";
		}
		if (s.isCard(r.f[0])) {
			return "1@该号码已开通亲情通业务";
		}
		if (check(s, r.f[0], r.f[0], r.f[1]) != null) {
			return s.codes.containsKey(r.f[0]) ? "1@验证码错误" : "1@验证码已失效，请重新获取";
		}
		s.codes.remove(r.f[0]);
		s.d(r.f[0]).put("card", "2|PG-03|孩子|0");
		s.d(r.f[0]).put("profile", r.f[0] + "@PG-03@正常@学生卡@-@-@-@-@-@-");
		return "0@开通成功";
	}

	static String q(String text) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : String.valueOf(text).toCharArray()) {
			if (c == '"' || c == '\\') {
				b.append('\\').append(c);
			} else if (c < ' ') {
				b.append(String.format("\\u%04x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.append('"').toString();
	}

	static String ok(String data) {
		return "{\"code\":0,\"resp_code\":\"0000\",\"resp_desc\":\"成功\""
				+ (data == null ? "" : ",\"data\":" + data) + "}";
	}

	static String fail(String respCode, String desc) {
		return "{\"code\":1,\"resp_code\":" + q(respCode) + ",\"resp_desc\":" + q(desc) + "}";
	}

	private static String dealName(StandInServer s, String id) {
		for (String[] p : s.plans) {
			if (p[2].equals(id)) {
				return p[3];
			}
		}
		return null;
	}

	private static String deal(StandInServer s, String id) {
		return "[{\"base_deal_id\":" + q(id) + ",\"base_deal_id_name\":" + q(dealName(s, id)) + "}]";
	}

	private static String plans(StandInServer s) {
		List<String> kinds = new ArrayList<>();
		String kind = null;
		List<String> deals = new ArrayList<>();
		for (int i = 0; i <= s.plans.size(); i++) {
			String[] p = i < s.plans.size() ? s.plans.get(i) : null;
			if (kind != null && (p == null || !p[0].equals(kind))) {
				String[] k = s.plans.get(i - 1);
				kinds.add("{\"deal_kind_id\":" + q(k[0]) + ",\"deal_kind_name\":" + q(k[1]) + ",\"deal_info\":["
						+ String.join(",", deals) + "]}");
				deals.clear();
			}
			if (p != null) {
				kind = p[0];
				deals.add("{\"deal_id\":" + q(p[2]) + ",\"deal_name\":" + q(p[3]) + "}");
			}
		}
		return ok("{\"deal_kind_info\":[" + String.join(",", kinds) + "]}");
	}

	private static String family(StandInServer s, String number) {
		String account = s.familyOf(number);
		if (account == null) {
			return fail("1", "该号码尚未加入家庭网");
		}
		String[] f = s.families.get(account);
		return ok("{\"family_info\":[{\"family_account\":" + q(account) + ",\"nick_name\":" + q(f[1])
				+ ",\"address\":" + q(f[2]) + ",\"base_deal_list\":" + deal(s, f[3]) + "}]}");
	}

	private static String members(StandInServer s, String[] a) {
		List<String[]> list = s.members.get(a[1]);
		if (list == null || !a[1].equals(s.familyOf(a[0]))) {
			return fail("2", "该号码不是此家庭网的成员");
		}
		List<String> out = new ArrayList<>();
		for (String[] m : list) {
			out.add("{\"msisdn\":" + q(m[0]) + ",\"name\":" + q(m[1]) + ",\"sex\":" + q(m[2]) + ",\"inure_time\":"
					+ q(m[4]) + ",\"member_short_sid\":" + q(m[5]) + ",\"call_name\":" + q(s.relations.get(m[3]))
					+ ",\"short_sid_list\":" + deal(s, s.families.get(a[1])[3]) + "}");
		}
		return ok("{\"member_info\":[" + String.join(",", out) + "]}");
	}

	/** account, op (1 create, 2 edit, 0 disband or leave), -, owner, nick, address, -, member, …, master flag, …, plan. */
	private static String wide(StandInServer s, String[] a) {
		String[] f = s.families.get(a[0]);
		if ("1".equals(a[1])) {
			if (!a[3].matches("\\d{11}") || dealName(s, a[13]) == null) {
				return fail("2", "请选择套餐并填写正确的号码");
			}
			if (s.familyOf(a[3]) != null) {
				return fail("3", "该号码已加入家庭网");
			}
			s.families.put("F" + a[3], new String[] {a[3], a[4], a[5], a[13]});
			s.addMember("F" + a[3], a[3], a[8].isEmpty() ? a[3] : a[8], a[9], "1");
			return ok(null);
		}
		if (f == null) {
			return fail("2", "家庭网不存在");
		}
		if ("2".equals(a[1]) && f[0].equals(a[3])) {
			f[1] = a[4];
			f[2] = a[5];
			return ok(null);
		}
		if ("0".equals(a[1]) && "1".equals(a[11]) && f[0].equals(a[3])) {
			s.families.remove(a[0]);
			s.members.remove(a[0]);
			return ok(null);
		}
		if ("0".equals(a[1]) && !f[0].equals(a[7]) && s.members.get(a[0]).removeIf(m -> m[0].equals(a[7]))) {
			return ok(null);
		}
		return fail("4", "只有户主可以进行此操作");
	}

	/** -, account, op (1 add, 2 edit, 0 delete), number, name, sex, -, member type (1 owner), relation, …. */
	private static String member(StandInServer s, String[] a) {
		List<String[]> list = s.members.get(a[1]);
		if (list == null) {
			return fail("2", "家庭网不存在");
		}
		String[] m = null;
		for (String[] x : list) {
			m = x[0].equals(a[3]) ? x : m;
		}
		if ("1".equals(a[2])) {
			if (!"1".equals(a[7])) {
				return fail("4", "只有户主可以添加成员");
			}
			if (!a[3].matches("\\d{11}") || !s.relations.containsKey(a[8]) || "1".equals(a[8])) {
				return fail("2", "号码或关系不正确");
			}
			if (s.familyOf(a[3]) != null) {
				return fail("3", "该号码已加入家庭网");
			}
			if (list.size() >= 9) {
				return fail("5", "家庭成员已满");
			}
			s.addMember(a[1], a[3], a[4], a[5], a[8]);
			return ok(null);
		}
		if (m == null) {
			return fail("2", "该号码不是此家庭网的成员");
		}
		if ("2".equals(a[2]) && s.relations.containsKey(a[8])) {
			m[1] = a[4];
			m[2] = a[5];
			m[3] = a[8];
			return ok(null);
		}
		if ("0".equals(a[2]) && "1".equals(a[7]) && !"1".equals(m[3])) {
			list.remove(m);
			return ok(null);
		}
		return fail("4", "只有户主可以删除成员");
	}
}
