/*
 * Gson model for a response carrying a message and a RealmList of BorderPriceData under the key
 * "Data". Keys are case-sensitive, and data stays null when "Data" is absent.
 */
package com.torvavia.amis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.kotlin.types.RealmList;

public class BorderPricesResponse {
  @SerializedName("message")
  @Expose
  private String message;
  @SerializedName("Data")
  @Expose
  private RealmList<BorderPriceData> data = null;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public RealmList<BorderPriceData> getData() {
    return data;
  }

  public void setData(RealmList<BorderPriceData> data) {
    this.data = data;
  }
}
