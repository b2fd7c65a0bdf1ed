/*
 * Gson model whose only field is the Userprofile under the "userprofile" key. The field is null
 * when that key is absent.
 */
package com.torvavia.amis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainResponse {
  @SerializedName("userprofile")
  @Expose
  private Userprofile userprofile;

  public Userprofile getUserprofile() {
    return userprofile;
  }

  public void setUserprofile(Userprofile userprofile) {
    this.userprofile = userprofile;
  }

}
