/*
 * Asks the server for the coordinates of an address on behalf of the selected user, and keeps the
 * parsed longitude, latitude and address. queryAddress sends the request and hands the reply to
 * applyResponse, which fills the fields.
 */
package com.branora.qgjzqqt.model;

import com.branora.qgjzqqt.net.HttpApiClient;

public final class LocationInfo {
  protected double longitude;
  protected double latitude;
  protected String address;
  private AppState client;

  public LocationInfo() {
    this.client = AppState.getInstance();
  }

  private int applyResponse(String response) {
    int result = -2;
    String payload = ResultParser.extractPayload(response);
    if (payload != null && !"".equals(payload)) {
      // Payload is 'longitude@latitude@address' in degrees, stored times one million, e.g.
      // 119.304281 becomes 119304281.0; a missing field or bad number returns -2 but keeps any
      // fields already set.
      String[] fields = payload.split("@");
      try {
        this.longitude = Double.parseDouble(fields[0]) * 1000000.0;
        this.latitude = Double.parseDouble(fields[1]) * 1000000.0;
        this.address = fields[2];
        result = 0;
      } catch (Exception e) {
        // malformed coordinates fall through to the default error
      }
    }
    return result;
  }

  public final void resetLongitude() {
    this.longitude = 119304281.0;
  }

  public final void setAddress(String address) {
    this.address = address;
  }

  public final int queryAddress(String companyAddress) {
    HttpApiClient securityClient = HttpApiClient.getInstance();
    UserProfile selectedUser = (UserProfile) this.client.getResults()
        .get(this.client.getSelectedIndex());
    // Request is 'userId@address@sessionId' for the user at the selected index.
    String request = selectedUser.getUserId() + "@" + companyAddress + "@"
        + this.client.getSessionId();
    String response = securityClient.postRawWithRetry(7, request);
    if (response == null) {
      return -2;
    }
    return this.applyResponse(response);
  }

  public final void resetLatitude() {
    this.latitude = 26097175.0;
  }

  public final double getLongitude() {
    return this.longitude;
  }

  public final double getLatitude() {
    return this.latitude;
  }

  public final String getAddress() {
    return this.address;
  }
}
