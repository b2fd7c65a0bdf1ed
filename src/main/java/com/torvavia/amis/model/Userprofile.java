/*
 * An immutable Gson model: every field is set once, by the constructor or by Gson using the keys
 * in SerializedName, and read through getters, with no setters. Expose only matters if the Gson
 * instance excludes unexposed fields; every field carries it, so each is read and written either
 * way.
 */
package com.torvavia.amis.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in clerk's profile, as the appdata call returns it and SharedPrefManager stores it.
 */
public class Userprofile {
  /**
   * Primitive, so a reply without id leaves 0, never null.
   */
  @SerializedName("id")
  @Expose
  private int id;
  @SerializedName("full_name")
  @Expose
  private String fullName;
  @SerializedName("username")
  @Expose
  private String username;
  /**
   * Boxed, so it is null when the reply omits it; unboxing it in a caller then throws.
   */
  @SerializedName("trade_point_id")
  @Expose
  private Integer tradePointId;
  @SerializedName("trade_point_name")
  @Expose
  private String tradePointName;
  @SerializedName("country")
  @Expose
  private String country;
  /**
   * Boxed like the trade point id, so it may be null too.
   */
  @SerializedName("country_id")
  @Expose
  private Integer countryId;
  @SerializedName("trade_point_type")
  @Expose
  private String tradePointType;
  @SerializedName("currency")
  @Expose
  private String currency;
  @SerializedName("phone")
  @Expose
  private String phone;
  @SerializedName("email")
  @Expose
  private String email;

  /**
   * Arguments follow field order; tradePointId and countryId accept null.
   */
  public Userprofile(int id, String fullName, String username, Integer tradePointId,
                     String tradePointName, String country, Integer countryId,
                     String tradePointType, String currency, String phone, String email) {
    this.id = id;
    this.fullName = fullName;
    this.username = username;
    this.tradePointId = tradePointId;
    this.tradePointName = tradePointName;
    this.country = country;
    this.countryId = countryId;
    this.tradePointType = tradePointType;
    this.currency = currency;
    this.phone = phone;
    this.email = email;
  }

  public int getId() {
    return id;
  }

  public String getFullName() {
    return fullName;
  }

  public String getUsername() {
    return username;
  }

  public Integer getTradePointId() {
    return tradePointId;
  }

  public String getTradePointName() {
    return tradePointName;
  }

  public String getCountry() {
    return country;
  }

  public Integer getCountryId() {
    return countryId;
  }

  public String getTradePointType() {
    return tradePointType;
  }

  public String getCurrency() {
    return currency;
  }

  public String getPhone() {
    return phone;
  }

  public String getEmail() {
    return email;
  }
}
