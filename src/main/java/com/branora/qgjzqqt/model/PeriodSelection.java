/*
 * Holds which of the periods numbered 1 to 13 are selected, spread over five static flag arrays,
 * and moves that selection to and from the server. loadSelection fills the flags from a reply;
 * submitSelection sends the selected numbers outside experience mode.
 */
package com.branora.qgjzqqt.model;

import android.app.Activity;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

public final class PeriodSelection {
  public static boolean[] periods1To4 = new boolean[4];
  public static boolean[] periods5To7 = new boolean[3];
  public static boolean[] periods8To9 = new boolean[2];
  public static boolean[] periods10To11 = new boolean[2];
  public static boolean[] periods12To13 = new boolean[2];

  public static int submitSelection(Activity activity) {
    int result = 0;
    if (!(new PreferenceStore(activity).getFlag("isexperience"))) {
      // Numbers go out in ascending order joined by '!', e.g. periods1To4[1] and periods8To9[0]
      // set give '2!8'; with nothing set an empty query is sent.
      String query = "";
      for (int i = 0; i < PeriodSelection.periods1To4.length; ++i) {
        if (PeriodSelection.periods1To4[i]) {
          query = query + (i + 1) + "!";
        }
      }
      for (int i = 0; i < PeriodSelection.periods5To7.length; ++i) {
        if (PeriodSelection.periods5To7[i]) {
          query = query + (i + 5) + "!";
        }
      }
      for (int i = 0; i < PeriodSelection.periods8To9.length; ++i) {
        if (PeriodSelection.periods8To9[i]) {
          query = query + (i + 8) + "!";
        }
      }
      for (int i = 0; i < PeriodSelection.periods10To11.length; ++i) {
        if (PeriodSelection.periods10To11[i]) {
          query = query + (i + 10) + "!";
        }
      }
      for (int i = 0; i < PeriodSelection.periods12To13.length; ++i) {
        if (PeriodSelection.periods12To13[i]) {
          query = query + (i + 12) + "!";
        }
      }
      if (!query.equals("")) {
        query = query.substring(0, query.length() - 1);
      }
      int status = HttpApiClient.getInstance().requestStatus(64, query);
      // Only negative statuses are passed on; positive ones and experience mode return 0.
      if (status < 0) {
        result = status;
      }
    }
    return result;
  }

  public static int loadSelection(String response) {
    int result = 0;
    // All thirteen flags are cleared first, so an empty reply leaves nothing selected and returns
    // -1.
    PeriodSelection.periods1To4[0] = false;
    PeriodSelection.periods1To4[1] = false;
    PeriodSelection.periods1To4[2] = false;
    PeriodSelection.periods1To4[3] = false;
    PeriodSelection.periods5To7[0] = false;
    PeriodSelection.periods5To7[1] = false;
    PeriodSelection.periods5To7[2] = false;
    PeriodSelection.periods8To9[0] = false;
    PeriodSelection.periods8To9[1] = false;
    PeriodSelection.periods10To11[0] = false;
    PeriodSelection.periods10To11[1] = false;
    PeriodSelection.periods12To13[0] = false;
    PeriodSelection.periods12To13[1] = false;
    String payload = ResultParser.extractPayloadStrict(response);
    if (!("".equals(payload))) {
      // Each id sets the flag at its offset within its group, e.g. '3!9!12' sets periods1To4[2],
      // periods8To9[1] and periods12To13[0]; ids above 13 are ignored.
      String[] ids = payload.split("!");
      for (int i = 0; i < ids.length; ++i) {
        int value = Integer.parseInt(ids[i]);
        if (value <= 4) {
          PeriodSelection.periods1To4[value - 1] = true;
        } else if (value >= 5 && value <= 7) {
          PeriodSelection.periods5To7[value - 5] = true;
        } else if (value >= 8 && value <= 9) {
          PeriodSelection.periods8To9[value - 8] = true;
        } else if (value >= 10 && value <= 11) {
          PeriodSelection.periods10To11[value - 10] = true;
        } else if (value >= 12 && value <= 13) {
          PeriodSelection.periods12To13[value - 12] = true;
        }
      }
    } else {
      result = -1;
    }
    return result;
  }
}
