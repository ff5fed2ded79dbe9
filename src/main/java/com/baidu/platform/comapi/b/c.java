package com.baidu.platform.comapi.b;

import android.os.Message;

/**
 * Passes messages with msg.what == 2000 to the set callback according to msg.arg1, with the
 * result read from the set data source.
 */
class c {

	private final static String a = c.class.getSimpleName();

	private b_2 b = null;
	private d c_3 = null;

	/**
	 * Clears only the data source. The callback set through a(b_2) stays in place.
	 */
	public void a() {
		c_3 = null;
	}

	/**
	 * Only messages with what == 2000 are handled, and only while a callback is set; anything else
	 * is dropped silently.
	 */
	public void a(Message message) {
		if (message.what != 2000 || b == null) {
			return;
		}
		
		if (message.arg2 != 0) {
			// A nonzero arg2 is passed to the callback as an error code, and the data source is
			// never read in that case.
			b.a(message.arg2);
		} 
		else {
			switch (message.arg1) {

			case 7:
				if (message.arg2 == 0) {
					String str = c_3.b(7);
					if (str == null || str.equals("")) {
						b.b(null);
					} else {
						b.b(str);
					}

				}
				break;

			case 11:
			case 21:
				if (message.arg2 == 0) {
					// Both 11 and 21 read the result stored under key 11, so a type 21 result is
					// fetched with key 11.
					String str = c_3.b(11);
					if (str == null || str.equals("")) {
						b.a(null);
					} else {
						b.a(str);
					}
				}
				break;

			case 14:
				if (message.arg2 == 0) {

					String str = c_3.b(message.arg1);

					// Whitespace-only results count as empty here, unlike the equals("") checks in
					// the other cases.
					if (str == null || str.trim().length() <= 0) {
						b.h(null);
					} else {
					b.h(str);					}

				}
				break;

			case 18:
				if (message.arg2 == 0) {
					String str = c_3.b(18);
					if (str == null || str.equals("")) {
						b.j(null);
					} else {
						b.j(str);
					}
				}
				break;

			case 20:
				if (message.arg2 == 0) {
					String str = c_3.b(message.arg1);
					if (str == null || str.equals("")) {
						b.f(null);
					} else {
						b.f(str);
					}
				}
				break;

			case 23:
				if (message.arg2 == 0) {
					String str = c_3.b(23);
					if (str == null || str.equals("")) {
						b.c(null);
					} else {
						b.c(str);
					}
				}
				break;

			case 31:
				if (message.arg2 == 0) {
					String str = c_3.b(message.arg1);
					if (str == null || str.equals("")) {
						b.g(null);
					} else {
						b.g(str);
					}
				}
				break;

			case 35:
				if (message.arg2 == 0) {
					String str = c_3.b(35);
					if (str == null || str.equals("")) {
						b.i(null);
					}else{
						b.i(str);
					}
				}
				break;

			// 35 and 44 both deliver to b.i(String).
			case 44:
				if (message.arg2 == 0) {
					String str = c_3.b(44);
					if (str == null || str.equals("")) {
						b.i(null);
					} else {
						b.i(str);
					}
				}
				break;

			case 45:
				if (message.arg2 == 0) {
					// 45 and 46 pass the result on unchanged, including null or empty. 45 uses the
					// same b.a(String) as 11 and 21.
					String str = c_3.b(45);
					com.baidu.mapapi.utils.c.a(a, "eventNotify: " + str);
					b.a(str);
				}
				break;

			case 46:
				if (message.arg2 == 0) {
					String str = c_3.b(message.arg1);
					b.d(str);
				}
				break;

			case 500:
				if (message.arg2 == 0) {
					String str = c_3.b(message.arg1);
					if (str == null || str.trim().length() <= 0) {
						b.e(null);
					} else {
						b.e(str);
					}

				}

				break;

			case 506:
				if (message.arg2 == 0) {
					String str = c_3.b(506);
					if (str == null || str.equals("")) {
						b.k(null);
					} else {
						b.k(str);
					}
				}
				break;

			default:
				break;
			}
		}
	}

	public void a(b_2 callback) {
		b = callback;
	}

	public void a(d dataSource) {
		c_3 = dataSource;
	}

}
