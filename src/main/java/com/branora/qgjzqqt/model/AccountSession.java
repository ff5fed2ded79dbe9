/*
 * Keeps the signed-in account, its token and the last status message in static fields that the
 * whole app shares, and checks the account's status with the server. setSession must run before
 * checkStatus, because the request is built from the stored account. A failing status sets an
 * error flag, and while it is set each later request carries an extra suffix, until the account
 * changes.
 */
package com.branora.qgjzqqt.model;

import android.app.Activity;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AccountSession {
  public static String message;
  private static String account;
  private static String token;
  /**
   * Set by checkStatus when the server reports a status other than 0 or 1 with detail; only
   * setSession with a different account clears it.
   */
  private static boolean hasError;
  private static String errorDetail;
  private static String salt = "abcd";
  private AppState client;

  public AccountSession() {
    this.client = AppState.getInstance();
  }

  public static int checkStatus(Activity activity) {
    // Cleared first so that a failed call never leaves behind the message from an earlier call.
    AccountSession.message = "";
    String request;
    if (AccountSession.hasError) {
      request = AccountSession.account + "@" + AccountSession.computeKey() + "@"
          + AccountSession.salt;
    } else {
      request = AccountSession.account + "@" + AccountSession.computeKey() + "@";
    }
    String response;
    if (!(new PreferenceStore(activity).getFlag("isexperience"))) {
      HttpApiClient client = HttpApiClient.getInstance();
      response = client.postWithRetry(1, request);
    } else {
      // canned response used in experience mode
      response = "[201401201219390,2,0@13900000000|2|PG-03|女儿]";
    }
    // With no response, the client's last error code is returned unchanged.
    if (response == null) {
      HttpApiClient.getInstance();
      return HttpApiClient.getLastError();
    }
    String[] fields = response.split(",");
    if (fields.length < 3) {
      return -2;
    }
    String tail = fields[2];
    // The third comma field loses its last character and is split on '@'; the canned response
    // gives status 0 and puts the text after its first '@' into message.
    String[] parts = tail.substring(0, tail.length() - 1).split("@");
    int status;
    try {
      status = Integer.parseInt(parts[0]);
    } catch (Exception e) {
      return -2;
    }
    if (status == 0 || status == 1) {
      if (parts.length > 1) {
        AccountSession.message = parts[1];
      }
      return status;
    }
    if (parts.length > 1) {
      AccountSession.errorDetail = parts[1];
      AccountSession.hasError = true;
    }
    // Any other status maps below -610, e.g. status 2 gives -612.
    return -610 - status;
  }

  public static String getAccount() {
    return AccountSession.account;
  }

  public static void setSession(String account, String token) {
    // Switching to another account drops the error flag, so its requests go out without the
    // suffix.
    if (!account.equals(AccountSession.account)) {
      AccountSession.hasError = false;
    }
    AccountSession.token = token;
    AccountSession.account = account;
  }

  public static String getToken() {
    return AccountSession.token;
  }

  public static String getMessage() {
    return message;
  }

  /** The sign-in SDK's request: the account set by setSession, then its password. */
  public static String getRequestUrl() {
    return AccountSession.account;
  }

  public static String getRequestParams() {
    return AccountSession.token;
  }

  /**
   * MD5 digest of a fixed byte string, turned into a String with the platform's default charset,
   * so every call returns the same value.
   */
  private static String computeKey() {
    byte[] secret = "YOUR_SECRET".getBytes();
    byte[] hash;
    try {
      hash = MessageDigest.getInstance("MD5").digest(secret);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    return new String(hash);
  }
}
